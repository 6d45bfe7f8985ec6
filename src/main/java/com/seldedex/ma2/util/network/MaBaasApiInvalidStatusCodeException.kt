package com.seldedex.ma2.util.network

import retrofit2.HttpException

/**
 * The platform API answered with an error status: [errorResponse] holds its error body, or is
 * null when the body could not be read (the HttpException is then the cause).
 */
class MaBaasApiInvalidStatusCodeException : Exception {
    val errorResponse: MaBaasApiErrorResponse?

    constructor(errorResponse: MaBaasApiErrorResponse) : super(errorResponse.errorMessage) {
        this.errorResponse = errorResponse
    }

    constructor(exception: HttpException) : super(exception.message, exception) {
        errorResponse = null
    }
}
