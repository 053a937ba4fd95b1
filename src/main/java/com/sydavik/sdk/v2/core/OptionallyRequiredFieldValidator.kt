/*
 * Blank input passes unless required, non-blank input goes to the underlying validator, and
 * required follows a watched boolean spec.
 */
package com.sydavik.sdk.v2.core

import java.lang.ref.WeakReference

internal class OptionallyRequiredFieldValidator(
    requiredSpec: ValueSpec<Boolean>?,
    private val underlying: Validator
) : Validator {
    fun finalize() {
        subscriptionMultiplexer.unsubscribe();
    }

    private var required = false
    override fun validate(value: String): Boolean {
        val isBlank = value.trim().isEmpty()
        // Whitespace-only input counts as blank, so "  " fails when required and passes otherwise.
        return if (isBlank && required) {
            false
        } else if (isBlank && !required) {
            true
        } else {
            underlying.validate(value)
        }
    }

    /**
     * This is declared before init because initializers run in textual order.
     */
    val subscriptionMultiplexer = SubscriptionMultiplexer()

    init {
        if (requiredSpec != null) {
            // Seeds required from the spec's current value, and null leaves it false.
            val specValue = requiredSpec.value()
            if (specValue != null)
                required = specValue
            // The weak reference stops the subscription from keeping this validator alive.
            val self = WeakReference(this)
            subscriptionMultiplexer.watch(requiredSpec) { self.get()?.required = it }
        }
    }
}
