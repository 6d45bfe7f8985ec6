package com.seldedex.ma2.view.config

import android.graphics.Color
import com.seldedex.ma2.config.NautilusConfig

/**
 * The view module's configuration values (moduleapps-ui-components.json).
 */
class NautilusUiConfig(private val config: NautilusConfig) {

    /**
     * A colour written as "#RRGGBB" or "#AARRGGBB"; read on each call, so it follows activation
     * and reloads.
     */
    internal fun getColor(key: String, defaultValue: String): Int =
        Color.parseColor(config.getValueForKey(key, defaultValue).stringValue)
}
