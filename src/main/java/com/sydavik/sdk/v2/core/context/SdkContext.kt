/*
 * Describes a context bundling navigation, scope and named conditions and actions, plus two
 * methods that yield a context with one list replaced.
 */
package com.sydavik.sdk.v2.core.context

import com.sydavik.sdk.v2.core.navigator.Navigator
import com.sydavik.sdk.v2.core.scope.Scope
import com.sydavik.sdk.v2.model.NamedAction
import com.sydavik.sdk.v2.model.NamedCondition

interface SdkContext {

    val navigator: Navigator

    val scope: Scope

    val namedConditions: List<NamedCondition>

    val namedActions: List<NamedAction>

    fun withActions(namedActions: List<NamedAction>): SdkContext

    fun withConditions(namedConditions: List<NamedCondition>): SdkContext

}
