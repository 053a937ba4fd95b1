package com.sydavik.sdk.v2.core

/**
 * Operators is an enum class that provides all the types of operator needed for the
 * conditional operations to be performed
 * @param value actual operator of this operator type
 */
internal enum class Operators(val value: Operator<*>) {
    /**
     * Entries hold Operator<*>, so callers must cast to the matching type. Each instance is
     * shared.
     */
    AND(And()),
    OR(Or()),
    EQUALS(Equals()),
    GREATER_THAN(GreaterThan()),
    GREATER_THAN_EQUALS(GreaterThanEquals()),
    LESS_THAN(LessThan()),
    LESS_THAN_EQUALS(LessThanEquals()),
    IS_NULL(IsNull()),
    COMPARE(Compare())
}
