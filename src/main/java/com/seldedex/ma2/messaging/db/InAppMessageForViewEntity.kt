/*
 * Immutable value of one in-app message's fields. imagePath, message, endDate and deepLink default
 * to null, but transitionUrl and transitionParameter must still be passed, even when null.
 */
package com.seldedex.ma2.messaging.db

data class InAppMessageForViewEntity(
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
    val repeat: Boolean
)
