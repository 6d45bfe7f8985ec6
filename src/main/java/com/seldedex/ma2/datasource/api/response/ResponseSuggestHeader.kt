package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * レスポンスヘッダモデル
 */
data class ResponseSuggestHeader(
    @SerializedName("status")
    val status: String,
    @SerializedName("QTime")
    val qTime: String?,
    @SerializedName("message")
    val message: String?
)
