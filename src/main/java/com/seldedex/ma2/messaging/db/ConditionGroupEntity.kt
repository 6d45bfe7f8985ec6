/*
 * Room entity for a condition group row keyed by groupId; messageId is indexed so groups are found
 * per message.
 */
package com.seldedex.ma2.messaging.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ma2_message_condition_group"
)
internal data class ConditionGroupEntity(
    @PrimaryKey
    val groupId: Int,
    @ColumnInfo(index = true)
    val messageId: Int
)
