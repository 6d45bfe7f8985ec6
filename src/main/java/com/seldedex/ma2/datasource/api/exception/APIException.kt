/*
 * Exception that carries a status string alongside its message text.
 */
package com.seldedex.ma2.datasource.api.exception

data class APIException(val status: String, override val message:String): Exception(message)
