package com.seldedex.ma2.code_reader

/**
 * コードリーダーカスタム画面に特化した設定
 *
 * @param title カスタム画面タイトル
 * @param usageText カスタム画面説明文章
 * @param codeFormat カスタム画面受け付け形式
 */
data class NautilusCodeReaderSetting(
    val title: String,
    val usageText: String,
    val codeFormat: NautilusCodeFormat
)
