package com.seldedex.ma2.datasource.api

/**
 * Holds either a successful value or the exception of a failed call.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

}
