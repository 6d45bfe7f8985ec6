/*
 * Pairs an event id with a count. Two items are equal only when both fields match.
 */
package com.seldedex.ma2.messaging.view

data class NautilusInAppMessageViewConditionGroupItem(
    val eventId: String,
    val eventCount: Int
) {
    override fun equals(other: Any?): Boolean {
        return if (other is NautilusInAppMessageViewConditionGroupItem) {
            eventId == other.eventId && eventCount == other.eventCount
        } else {
            false
        }
    }

    /**
     * Combines both fields with multiplier 31. For example, an eventId hashing to 2 with count 3
     * gives 31*2+3 = 65.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + eventCount
        return result
    }
}
