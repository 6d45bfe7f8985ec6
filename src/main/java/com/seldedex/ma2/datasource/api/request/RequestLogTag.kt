/*
 * Holds the values of one request log entry, covering the user, the screen and referrer URLs, the
 * search inputs, the search result counts and fallback details.
 */
package com.seldedex.ma2.datasource.api.request

/**
 * Only uID, newID and count lack defaults, so every caller must pass them, and count must be given
 * even when it is null; display falls back to "Android", and any other omitted field stays null.
 */
data class RequestLogTag(
    /**
     * ユーザーを一意に識別するID
     */
    val uID: String,

    val newID: Int,

    /**
     * ユーザーがログインしているかどうかのフラグ
     */
    val loginID: Int? = null,

    /**
     * 画面URL
     */
    val reqURL: String? = null,

    /**
     * リファラーURL
     */
    val refURL: String? = null,

    /**
     * 画面を表示する端末
     */
    val display: String = "Android",

    val count: Int?,

    val numHit: Int? = null,

    val numDisp: Int? = null,

    val numPage: Int? = null,

    /**
     * 検索結果
     */
    val searchResult: String? = null,

    /**
     * 検索したい単語の指定
     */
    val word: String? = null,

    /**
     * 検索に複数ヒットした場合，このカテゴリ指定で絞り込む。
     */
    val category: String? = null,

    /**
     * 検索に複数ヒットした場合，属性による絞り込み値をカンマ併記で指定する。
     */
    val filter: String? = null,

    val p1ReqID: String? = null,

    /**
     * フォールバックタイプ
     */
    val fallbackType: String? = null,

    /**
     * 検索KW
     */
    val fallbackWord: String? = null,

    val fallbackCat: String? = null,

    val item: String? = null,

    val pageType: String? = null,
)
