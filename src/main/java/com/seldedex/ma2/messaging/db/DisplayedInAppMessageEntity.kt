/*
 * Room entity with at most one row per messageId, since that is the key, storing its last display
 * date as a Long.
 */
package com.seldedex.ma2.messaging.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ma2_displayed_in_app_message"
)
internal data class DisplayedInAppMessageEntity(
    @PrimaryKey
    val messageId: Int,
    val lastDisplayDate: Long
)
