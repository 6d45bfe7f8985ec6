package com.seldedex.ma2.core

interface NautilusCarrierInfo {
    /** Carrier name of the device ("Unknown" without one). */
    val carrierName: String
}
