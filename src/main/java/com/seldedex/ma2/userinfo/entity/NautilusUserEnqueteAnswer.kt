/*
 * Keeps one enquete's id, title and alias together with a replaceable list of answer items that
 * callers can only read.
 */
package com.seldedex.ma2.userinfo.entity

data class NautilusUserEnqueteAnswer(
    val enqueteId: Int,
    val enqueteTitle: String,
    val alias: String
) {
    /**
     * The list is declared in the body, so equals, hashCode, toString and copy ignore it, and a
     * copy starts with no items.
     */
    private val _items: MutableList<NautilusUserEnqueteAnswerItem> = mutableListOf()
    val items : List<NautilusUserEnqueteAnswerItem>
        get() = _items

    fun updateEnqueteItems(enqueteItems: List<NautilusUserEnqueteAnswerItem>) {
        _items.clear()
        _items.addAll(enqueteItems)
    }
}
