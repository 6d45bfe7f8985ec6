/*
 * Exception whose only data is its message; equal messages compare equal.
 */
package com.seldedex.ma2.datasource.api.exception

data class NoInternetException(override val message: String): Exception(message)
