/*
 * Holds a navigator, a scope and lists of named conditions and actions. Each with method builds a
 * new context that swaps in one list and passes the other three fields through unchanged.
 */
package com.sydavik.sdk.v2.core.context

import com.sydavik.sdk.v2.core.navigator.Navigator
import com.sydavik.sdk.v2.core.scope.Scope
import com.sydavik.sdk.v2.model.NamedAction
import com.sydavik.sdk.v2.model.NamedCondition

class DefaultSdkContext(
    override val navigator: Navigator,
    override val scope: Scope,
    override val namedConditions: List<NamedCondition>,
    override val namedActions: List<NamedAction>
) : SdkContext {

    /**
     * Leaves this instance unchanged; the result shares the navigator, scope and conditions and
     * differs only in its action list.
     */
    override fun withActions(namedActions: List<NamedAction>): SdkContext {
        return DefaultSdkContext(navigator, scope, namedConditions, namedActions)
    }

    override fun withConditions(namedConditions: List<NamedCondition>): SdkContext {
        return DefaultSdkContext(navigator, scope, namedConditions, namedActions)
    }

}
