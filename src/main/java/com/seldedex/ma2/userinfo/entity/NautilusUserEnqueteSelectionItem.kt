/*
 * Pairs a selectable option's id with its name, and either one may be null.
 */
package com.seldedex.ma2.userinfo.entity

data class NautilusUserEnqueteSelectionItem(
    val id: Int?,
    val name: String?
)
