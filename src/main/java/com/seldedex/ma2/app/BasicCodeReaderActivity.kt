/*
 * Reads the title, usage text and wanted format from the launching intent, then accepts camera
 * reads until one qualifies and returns it to the caller.
 */
package com.seldedex.ma2.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.code_reader.NautilusCodeFormat
import com.seldedex.ma2.code_reader.NautilusCodeReader
import com.seldedex.ma2.code_reader.databinding.FragmentNautilusCodeReaderBinding
import com.seldedex.ma2.stubs.device.CodeCamera

/**
 * Reads a code through the camera and returns it (NautilusCodeReader.EXTRA_CODE) as its result.
 * A barcode reader takes digits only.
 */
class BasicCodeReaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val setting = NautilusCodeReader.getSetting(intent)
        val binding = FragmentNautilusCodeReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = setting.title
        binding.toolbar.setNavigationIcon(R.drawable.ic_ph_back)
        // Leaving through the toolbar sets no result, so the caller sees the activity as canceled.
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.nautilusCodeReaderDescription.text = setting.usageText
        // A rejected read sets no result and keeps the screen open. For a barcode, "4901234567894"
        // is accepted but "AB12" is not. An empty code passes the digit test because all() is true
        // when there are no characters.
        CodeCamera.start(binding.nautilusCodeReaderDetector) { code ->
            if (setting.codeFormat == NautilusCodeFormat.QR_CODE || code.all(Char::isDigit)) {
                setResult(RESULT_OK, Intent().putExtra(NautilusCodeReader.EXTRA_CODE, code))
                finish()
            }
        }
    }
}
