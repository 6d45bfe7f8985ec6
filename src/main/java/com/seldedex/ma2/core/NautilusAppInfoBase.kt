/*
 * Forwards the carrier and locale interfaces' members to the given NautilusDeviceInfo through
 * delegation.
 */
package com.seldedex.ma2.core

open class NautilusAppInfoBase(internal val deviceInfo: NautilusDeviceInfo) :
    NautilusCarrierInfo by deviceInfo,
    NautilusLocaleInfo by deviceInfo
