/*
 * Pairs a condition group with its items: Room loads into groupItems every item whose groupId
 * equals the embedded group's groupId, giving an empty list when none match.
 */
package com.seldedex.ma2.messaging.db

import androidx.room.Embedded
import androidx.room.Relation

internal data class ConditionGroupWithGroupItems(
    @Embedded
    val conditionGroup: ConditionGroupEntity,
    @Relation(
        parentColumn = "groupId",
        entityColumn = "groupId",
        entity = ConditionGroupItemEntity::class
    )
    val groupItems: List<ConditionGroupItemEntity>
)
