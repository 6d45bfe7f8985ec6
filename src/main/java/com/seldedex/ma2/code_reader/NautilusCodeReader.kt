package com.seldedex.ma2.code_reader

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * How a code reader screen is started and answers: the setting goes in as extras; the code read
 * comes back in EXTRA_CODE with RESULT_OK.
 */
object NautilusCodeReader {
    const val EXTRA_CODE = "nautilus_code_reader_code"
    private const val EXTRA_TITLE = "nautilus_code_reader_title"
    private const val EXTRA_USAGE_TEXT = "nautilus_code_reader_usage_text"
    private const val EXTRA_CODE_FORMAT = "nautilus_code_reader_code_format"

    fun createIntent(context: Context, activity: Class<out Activity>, setting: NautilusCodeReaderSetting): Intent =
        Intent(context, activity)
            .putExtra(EXTRA_TITLE, setting.title)
            .putExtra(EXTRA_USAGE_TEXT, setting.usageText)
            .putExtra(EXTRA_CODE_FORMAT, setting.codeFormat.name)

    /** The setting of createIntent; a QR code reader without a title when the intent has none. */
    fun getSetting(intent: Intent) = NautilusCodeReaderSetting(
        intent.getStringExtra(EXTRA_TITLE) ?: "",
        intent.getStringExtra(EXTRA_USAGE_TEXT) ?: "",
        NautilusCodeFormat.valueOf(intent.getStringExtra(EXTRA_CODE_FORMAT) ?: NautilusCodeFormat.QR_CODE.name)
    )
}
