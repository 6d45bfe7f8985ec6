package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * 型番サジェストレスポンスModel ( Detail )
 */
data class ResponseUniModelNumberDocs(
    @SerializedName("item")
    val item: List<ResponseUniModelNumberItemSuggest>
)
