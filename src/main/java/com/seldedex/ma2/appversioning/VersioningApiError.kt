/*
 * Bundles one versioning API failure: its time, message and error code, with an optional pId.
 */
package com.seldedex.ma2.appversioning

import com.seldedex.ma2.core.NautilusErrorCode
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

/**
 * Being a data class, two errors with equal fields compare equal.
 */
data class VersioningApiError(
        val date: NautilusZonedDateTime,
        val errorMessage: String,
        val errorCode: NautilusErrorCode,
        val pId: String?
)
