/*
 * Models the answer to one enquete item as a closed set of variants. Each variant carries only the
 * field that matches its kind and fixes the other answer fields to null. Because of this, callers
 * can read any field without first checking the variant.
 */
package com.seldedex.ma2.userinfo.entity

sealed class NautilusUserEnqueteAnswerItem {
    abstract val enqueteItemId: Int
    abstract val inputText: String?
    abstract val selectedOptionId: Int?
    abstract val selectedOptionIds: List<Int>?

    /**
     * 単一選択の回答
     */
    data class SingleSelectAnswerItem(
        override val enqueteItemId: Int,
        override val selectedOptionId: Int?
    ) : NautilusUserEnqueteAnswerItem() {
        // A null here does not identify the variant on its own, because selectedOptionId itself
        // may also be null.
        override val inputText: String? = null
        override val selectedOptionIds: List<Int>? = null
    }
    /**
     * 複数選択の回答
     */
    data class MultiSelectAnswer(
        override val enqueteItemId: Int,
        override val selectedOptionIds: List<Int>?
    ) : NautilusUserEnqueteAnswerItem() {
        override val inputText: String? = null
        override val selectedOptionId: Int? = null
    }
    /**
     * フリーテキストの回答
     */
    data class FreeTextAnswer(
        override val enqueteItemId: Int,
        override val inputText: String?
    ) : NautilusUserEnqueteAnswerItem() {
        override val selectedOptionId: Int? = null
        override val selectedOptionIds: List<Int>? = null
    }
    /**
     * 未知のタイプの回答
     */
    data class UnknownTypeAnswer(
        override val enqueteItemId: Int
    ) : NautilusUserEnqueteAnswerItem() {
        /**
         * Only the item id is kept, and every answer field reads as null.
         */
        override val inputText: String? = null
        override val selectedOptionId: Int? = null
        override val selectedOptionIds: List<Int>? = null
    }
}
