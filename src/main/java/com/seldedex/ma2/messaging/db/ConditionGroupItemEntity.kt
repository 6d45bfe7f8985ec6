/*
 * Room entity for a condition group item, linked to its group through the indexed groupId column.
 */
package com.seldedex.ma2.messaging.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ma2_message_condition_group_item"
)
/**
 * Only firedCount is mutable, and it starts at 0 unless given.
 */
internal data class ConditionGroupItemEntity(
    @PrimaryKey
    val groupItemId: Int,
    @ColumnInfo(index = true)
    val groupId: Int,
    val eventId: String,
    val eventCount: Int,
    var firedCount: Int = 0
)
