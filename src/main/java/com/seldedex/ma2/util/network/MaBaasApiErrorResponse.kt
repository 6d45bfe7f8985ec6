package com.seldedex.ma2.util.network

/**
 * Body of an error answer of the platform API.
 */
interface MaBaasApiErrorResponse {
    val date: String
    val errorMessage: String
    val errorCode: Int
}
