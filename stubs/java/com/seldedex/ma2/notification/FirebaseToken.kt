/*
 * Stand-in for FirebaseMessaging.getInstance().token: there is no FCM here (Robolectric, and no
 * call may reach Google's servers), so the device's push token is generated, one for the run.
 */
package com.seldedex.ma2.notification

import java.util.UUID

private val token = "stand-in-" + UUID.randomUUID()

internal fun firebaseToken(): String = token
