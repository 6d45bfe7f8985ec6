package com.seldedex.ma2.core.datetime

/**
 * A date-time text does not match the expected format.
 */
class NautilusDateTimeParseException(cause: Throwable) : Exception(cause.message, cause)
