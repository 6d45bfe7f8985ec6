/*
 * Pairs one in-app message entity with its list of condition groups, visible only within the
 * module.
 */
package com.seldedex.ma2.messaging.db

internal data class InAppMessageWithConditionAndConditionItems(
    val inAppMessage: InAppMessageEntity,
    val groups: List<ConditionGroupWithGroupItems>
)
