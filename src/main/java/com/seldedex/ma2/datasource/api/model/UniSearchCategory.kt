/*
 * Recursive category tree node: each node holds an optional count and its own list of child
 * categories.
 */
package com.seldedex.ma2.datasource.api.model

data class UniSearchCategory(
    val id: String,
    val name: String,
    val count: Int?,
    val children: List<UniSearchCategory>
)
