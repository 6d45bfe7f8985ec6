package com.seldedex.ma2.util.network

/**
 * @param timeoutTime time limit of a whole call in seconds (0 = none)
 */
data class NetworkClientSettings(val timeoutTime: Long)
