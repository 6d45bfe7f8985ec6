/*
 * Holds shared constants: result-code strings, date and length bounds, brand codes and names,
 * separators used to build or split strings, search-history keys, and error codes paired with
 * their message text.
 */
package com.seldedex.ma2.utils

object Constants {

    const val DEFAULT_ONE = 1
    /**
     * Result codes are compared as strings, so "0" and the integer 0 are not interchangeable here.
     */
    const val SUCCESSCODE = "0"
    const val ERRORCODE = "1"
    const val MIN_YEAR = 1900
    const val MAX_MONTH = 12
    const val MIN_MONTH = 1
    const val MAX_OF_PRODUCTS = 4000
    const val POSTCODE_LENGTH = 7
    const val NO_DATA_DAISO = "nodata.daiso"
    const val DEFAULT_FOUR = 4
    const val TP_NAME = "THREEPPY"
    const val LEADING_ZERO = "0"
    /**
     * This is one less than BARCODE_LENGTH, so one LEADING_ZERO added to a 12-character code gives
     * 13 characters.
     */
    const val BARCODE_LEADING_ZERO_LENGTH = 12
    const val DEFAULT_ZERO = 0
    const val SP_NAME = "StandardProducts"
    const val ANDROID = "Android"
    const val APP_UID: String = "YOUR_APP_UID"
    const val DAISO_NAME: String = "ダイソー"
    /**
     * The regex matches one or more digits followed by ".daiso": "123.daiso" matches, but
     * NO_DATA_DAISO ("nodata.daiso") does not.
     */
    const val DATA_DAISO: String = "^\\d+\\.daiso$"
    const val NEW_PRODUCT: String = "1"
    const val NONE_NEW_PRODUCT: String = ""
    const val THREEPPY_BRAND_CODE: String = "00115"
    const val STANDARD_PRODUCT_BRAND_CODE: String = "00116"
    const val EMPTY_STRING: String = ""
    /**
     * -1 is the same value that Kotlin's indexOf returns when nothing is found.
     */
    const val NO_ELEMENT: Int = -1
    const val SUGGEST_SUCCESS: String = "0"
    const val SEARCH_SUCCESS: Int = 0
    const val CATEGORY_ID: String = "CATEGORY_ID"
    const val NOT_KNOWN: String = "-"
    const val COLON_SIGN = ":"
    const val DAISO: String = "daiso"
    const val COMMA_SIGN: String = ","
    /**
     * This is the percent-encoded form of COMMA_SIGN, for use in URLs.
     */
    const val COMMA_HEX_SIGN = "%2C"
    const val OR_SIGN: String = "|"
    const val MAX_SEARCH_HISTORY_SIZE = 20
    const val SEARCH_STRING = "search"
    const val WORD_DELETE = "word_delete"
    const val CATEGORY_STRING = "category"
    /**
     * This has the same value, "category", as CATEGORY_STRING.
     */
    const val CATEGORY_DELETE = "category"
    const val PRODUCT_STRING = "product"
    /**
     * The separator is a non-printing control character rather than visible punctuation.
     */
    const val CATEGORY_CODE_SPLIT_SIGN = "\u0005"
    const val GREATER_THAN_SIGN: String = " > "
    const val BARCODE_LENGTH = 13
    const val LOADING_THRESHOLD = 5
    /**
     * Each numeric code string is followed by a _MESSAGE constant with its text. The codes are
     * grouped by leading digit: 1xx for request problems, 2xx for search engine internals, 3xx for
     * internal settings.
     */
    const val INVALID_REQUEST_PARAMS: String = "101"
    const val INVALID_REQUEST_PARAMS_MESSAGE: String = "リクエストパラメータの指定が不正です"
    const val INVALID_DATA_FORMAT: String = "102"
    const val INVALID_DATA_FORMAT_MESSAGE: String = "データフォーマットの指定が不正です"
    const val INTERNAL_PARAM_PROCESSING: String = "202"

    const val INTERNAL_PARAM_PROCESSING_MESSAGE: String =
        "検索エンジンの内部パラメータ処理でエラーが発生しました"
    const val INTERNAL_SEARCH_DATA: String = "201"
    const val INTERNAL_SEARCH_DATA_MESSAGE: String = "検索エンジンの内部データが破損しました"
    const val INTERNAL_PARAM_INDEXING: String = "203"
    const val INTERNAL_PARAM_INDEXING_MESSAGE: String = "検索エンジンの内部のインデックス処理でエラーが発生しました"
    const val DEFECT_IN_INTERNAL_SETTING: String = "302"
    const val DEFECT_IN_INTERNAL_SETTING_MESSAGE: String = "内部用設定に不備があります"
    const val INTERNAL_SETTING_NOT_EXIST: String = "301"
    const val INTERNAL_SETTING_NOT_EXIST_MESSAGE: String = "内部用設定が存在していません"
    /**
     * The inventory result codes use the same "0" success and "1" failure values as SUCCESSCODE
     * and ERRORCODE.
     */
    const val ZAIKO_SUCCESS: String = "0"
    const val ZAIKO_FAILED: String = "1"
    const val FAILED_TO_COMMUNICATE_INVENTORY_INFORMATION = "在庫情報の通信に失敗しました"
}
