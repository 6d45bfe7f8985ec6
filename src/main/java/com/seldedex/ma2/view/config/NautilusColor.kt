package com.seldedex.ma2.view.config

/**
 * The colours of the shared views, from the view module's configuration.
 */
class NautilusColor(private val config: NautilusUiConfig) {
    val primary: Int get() = config.getColor("ui_color_primary", "#FF6200EE")
    val foundation: Int get() = config.getColor("ui_color_foundation", "#FFFFFFFF")
    val onFoundation: Int get() = config.getColor("ui_color_on_foundation", "#FF212121")
    val onFoundationModestText: Int get() = config.getColor("ui_color_on_foundation_modest_text", "#FF757575")
}
