package com.seldedex.ma2.datasource.api.response

/*
 * URレスポンスModel
 */
data class ResponseUniSearch(
    val responseHeader: ResponseHeader?,
    val response: ResponseUniSearchData,
    val facet: ResponseUniSearchFacet
)
