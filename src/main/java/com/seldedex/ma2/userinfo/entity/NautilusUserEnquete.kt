/*
 * Holds a date string together with a nullable list of enquete groups.
 */
package com.seldedex.ma2.userinfo.entity

data class NautilusUserEnquete(
    val date: String,
    val enqueteGroupList: List<NautilusUserEnqueteGroup>?
)
