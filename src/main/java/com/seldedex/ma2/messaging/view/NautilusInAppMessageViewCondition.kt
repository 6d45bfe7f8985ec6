/*
 * Holds the condition groups of a message. equals and hashCode compare the array by content,
 * because a data class compares arrays by reference.
 */
package com.seldedex.ma2.messaging.view

data class NautilusInAppMessageViewCondition(
    val groups: Array<NautilusInAppMessageViewConditionGroup>
) {
    override fun equals(other: Any?): Boolean {
        return if (other is NautilusInAppMessageViewCondition) {
            groups.contentEquals(other.groups)
        } else {
            false
        }
    }

    override fun hashCode(): Int = groups.contentHashCode()
}
