/*
 * Room entity for an in-app message row keyed by messageId, holding display content, trigger
 * event, a start and end date stored as strings, and an optional repeat interval.
 */
package com.seldedex.ma2.messaging.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ma2_message"
)
/**
 * transitionUrl and transitionParameter are nullable but have no default, so every constructor
 * call must pass them.
 */
internal data class InAppMessageEntity(
    @PrimaryKey
    val messageId: Int,
    val viewType: Int,
    val imagePath: String? = null,
    val message: String? = null,
    val transitionUrl: String?,
    val transitionParameter: String?,
    val triggerEventId: String,
    val sortNumber: Int,
    val startDate: String,
    val endDate: String? = null,
    val deepLink: String? = null,
    val repeat: Boolean,
    val intervalType: Int? = null,
    val intervalCount: Int? = null
)
