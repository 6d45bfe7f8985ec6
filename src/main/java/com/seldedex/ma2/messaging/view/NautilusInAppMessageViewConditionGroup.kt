/*
 * Holds the items of one condition group. equals and hashCode use the array's content, not its
 * reference as a data class would.
 */
package com.seldedex.ma2.messaging.view

data class NautilusInAppMessageViewConditionGroup(
    val items: Array<NautilusInAppMessageViewConditionGroupItem>
) {
    override fun equals(other: Any?): Boolean {
        return if (other is NautilusInAppMessageViewConditionGroup) {
            items.contentEquals(other.items)
        } else {
            false
        }
    }

    override fun hashCode(): Int = items.contentHashCode()
}
