package com.seldedex.ma2.core

/**
 * Error code (error_code) of an error answer of the platform API.
 */
data class NautilusErrorCode(val code: Int)
