package com.seldedex.ma2.content

import com.seldedex.ma2.core.NautilusErrorCode
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

/**
 * Error answer of the content API. Prefer errorCode over the deprecated raw errorCodeString.
 */
data class ContentApiError(
    val date: NautilusZonedDateTime,
    val errorMessage: String,
    val errorCode: NautilusErrorCode,
    @Deprecated(
        message = "エラーコードの生文字列ではなく、エラーコードの定数を利用するようにしてください"
    )
    val errorCodeString: String,
    val pId: String?
)
