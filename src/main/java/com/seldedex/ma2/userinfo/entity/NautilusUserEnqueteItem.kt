/*
 * Models one survey question and the user's answer as a sealed hierarchy with four variants: free
 * text, single selection, multiple selection and unknown type. Each variant fixes its
 * enqueteAnswerType and keeps at most one answer in a private var, changed only through that
 * variant's update method; its other two answer properties are always null. Readers can branch on
 * the subtype or on enqueteAnswerType and read just the matching answer property. Every answer
 * starts as null until an update call.
 */
package com.seldedex.ma2.userinfo.entity

/**
 * ユーザーアンケート項目
 *
 */
sealed class NautilusUserEnqueteItem {
    /**
     * アンケートID
     */
    abstract val enqueteItemId: Int

    /**
     * アンケートタイトル
     */
    abstract val enqueteItemTitle: String

    /**
     * アンケート説明
     */
    abstract val enqueteItemDescription: String?

    /**
     * 回答必須かどうか
     */
    abstract val isRequired: Boolean

    /**
     * データ更新するかどうか
     */
    abstract val isUpdatable: Boolean

    /**
     * 回答形式
     */
    abstract val enqueteAnswerType: NautilusUserEnqueteAnswerType

    /**
     * 表示順番
     */
    abstract val displayIndex: Int

    /**
     * 選択項目
     * 	フリーテキスト形式の場合は 、選択項目なし
     */
    abstract val selectionItems: List<NautilusUserEnqueteSelectionItem>?

    /**
     * ユーザー回答 / 単一選択用
     */
    abstract val selectedItem: Int?

    /**
     * ユーザー回答 / 複数選択用
     */
    abstract val selectedItems: List<Int>?

    /**
     * ユーザー回答 / フリーテキスト形式用
     */
    abstract val inputText: String?

    /**
     * フリーテキスト項目
     */
    data class FreeTextEnqueteItem(
        override val enqueteItemId: Int,
        override val enqueteItemTitle: String,
        override val enqueteItemDescription: String?,
        override val isRequired: Boolean,
        override val isUpdatable: Boolean,
        override val displayIndex: Int
    ) : NautilusUserEnqueteItem() {
        /**
         * 回答形式
         */
        override val enqueteAnswerType = NautilusUserEnqueteAnswerType.FREE_TEXT

        /**
         * ユーザー回答
         */
        private var _inputText : String? = null
        // Read-only view of the answer. Because _inputText is declared in the class body, not the
        // constructor, it takes no part in the data class equals, hashCode, toString or copy, so
        // copy() returns an item with no text.
        override val inputText:String?
            get() {
                return _inputText
            }

        /**
         * ユーザーの回答を更新
         */
        fun updateInputText(text:String?) {
            // Stores the text as given, with no length check; null clears the answer, and an empty
            // string stays an empty string.
            _inputText = text
        }

        /**
         * 選択項目
         * 	フリーテキスト形式の場合は 、選択項目なし
         */
        override val selectionItems: List<NautilusUserEnqueteSelectionItem>? = null
        /**
         * ユーザー回答 / 単一選択用
         */
        override val selectedItem: Int? = null
        /**
         * ユーザー回答 / 複数選択用
         */
        override val selectedItems: List<Int>? = null
    }

    /**
     * 単一選択アンケート項目
     */
    data class SingleSelectEnqueteItem(
        override val enqueteItemId: Int,
        override val enqueteItemTitle: String,
        override val enqueteItemDescription: String?,
        override val isRequired: Boolean,
        override val isUpdatable: Boolean,
        override val displayIndex: Int,
        override val selectionItems: List<NautilusUserEnqueteSelectionItem>?
    ) : NautilusUserEnqueteItem() {
        /**
         * 回答形式
         */
        override val enqueteAnswerType = NautilusUserEnqueteAnswerType.SINGLE_SELECTION

        /**
         * ユーザー回答
         */
        private var _selectedItem : Int? = null
        /**
         * Holds the chosen selection item ID. As a body property it is ignored by equals and
         * dropped by copy().
         */
        override val selectedItem : Int?
            get() {
                return _selectedItem
            }

        /**
         * ユーザーの回答を更新
         */
        fun updateSelectItemId(selectItemId:Int?) {
            // The ID is not checked against selectionItems, so any Int is accepted. For example,
            // choosing 3 and then passing null leaves selectedItem null again.
            _selectedItem = selectItemId
        }

        /**
         * ユーザー回答 / フリーテキスト形式用
         */
        override val inputText : String? = null
        /**
         * ユーザー回答 / 複数選択用
         */
        override val selectedItems: List<Int>? = null
    }

    /**
     * 複数選択アンケート項目
     */
    data class MultiSelectEnqueteItem(
        override val enqueteItemId: Int,
        override val enqueteItemTitle: String,
        override val enqueteItemDescription: String?,
        override val isRequired: Boolean,
        override val isUpdatable: Boolean,
        override val displayIndex: Int,
        override val selectionItems: List<NautilusUserEnqueteSelectionItem>?
    ) : NautilusUserEnqueteItem() {
        /**
         * 回答形式
         */
        override val enqueteAnswerType = NautilusUserEnqueteAnswerType.MULTIPLE_SELECTION

        /**
         * ユーザー回答
         */
        private var _selectedItems : List<Int>? = null
        /**
         * Holds the chosen IDs; an empty list and null stay distinct values.
         */
        override val selectedItems: List<Int>?
            get() {
                return _selectedItems
            }
        /**
         * ユーザーの回答を更新
         */
        fun updateSelectItemIds(selectItemIds:List<Int>?) {
            // Keeps the passed list without copying, sorting or removing duplicates, so [2, 2, 5]
            // is stored as-is.
            _selectedItems = selectItemIds
        }

        /**
         * ユーザー回答 / フリーテキスト形式用
         */
        override val inputText : String? = null
        /**
         * ユーザー回答 / 単一選択用
         */
        override val selectedItem : Int? = null
    }

    /**
     * 未知の形式
     */
    data class UnknownTypeEnqueteItem(
        override val enqueteItemId: Int,
        override val enqueteItemTitle: String,
        override val enqueteItemDescription: String?,
        override val isRequired: Boolean,
        override val isUpdatable: Boolean,
        override val displayIndex: Int,
        override val selectionItems: List<NautilusUserEnqueteSelectionItem>?
    ): NautilusUserEnqueteItem() {
        /**
         * This variant has no update method, so all three answer properties stay null; only the
         * question data, including selectionItems, is carried.
         */
        override val enqueteAnswerType = NautilusUserEnqueteAnswerType.UNKNOWN

        /**
         * ユーザー回答 / フリーテキスト形式用
         */
        override val inputText : String? = null
        /**
         * ユーザー回答 / 単一選択用
         */
        override val selectedItem : Int? = null
        /**
         * ユーザー回答 / 複数選択用
         */
        override val selectedItems: List<Int>? = null
    }
}
