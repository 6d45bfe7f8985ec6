/*
 * Bundles a message and its condition groups with one displayed-message entity, visible only
 * within the module.
 */
package com.seldedex.ma2.messaging.db

internal data class InAppMessageWithConditionAndConditionItemsAndDisplayedInAppMessageEntity(
    val inAppMessageWithConditionAndConditionItems: InAppMessageWithConditionAndConditionItems,
    val displayedInAppMessage: DisplayedInAppMessageEntity
    )
