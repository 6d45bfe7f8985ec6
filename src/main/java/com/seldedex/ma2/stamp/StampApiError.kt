/*
 * Holds one error from the stamp API: its time, message, error code as a constant and as raw text,
 * and an optional pId.
 */
package com.seldedex.ma2.stamp

import com.seldedex.ma2.core.NautilusErrorCode
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

data class StampApiError(
    val date: NautilusZonedDateTime,
    val errorMessage: String,
    val errorCode: NautilusErrorCode,
    @Deprecated(
        message = "エラーコードの生文字列ではなく、エラーコードの定数を利用するようにしてください"
    )
    val errorCodeString: String,
    val pId: String?
)
