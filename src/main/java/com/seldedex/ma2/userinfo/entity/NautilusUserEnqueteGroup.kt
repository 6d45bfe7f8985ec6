/*
 * Describes one enquete: its id, title, alias, publish time, optional expiry time, display
 * position and question items. A null expireDate is allowed.
 */
package com.seldedex.ma2.userinfo.entity

import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

data class NautilusUserEnqueteGroup(
    val enqueteId: Int,
    val enqueteTitle: String,
    val alias: String,
    val publishDate: NautilusZonedDateTime,
    val expireDate: NautilusZonedDateTime?,
    val displayIndex: Int,
    val items: List<NautilusUserEnqueteItem>
)
