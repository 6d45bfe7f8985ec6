package com.seldedex.ma2.tools.logging

/**
 * Log output level. A level also lets every level above it in this list through.
 */
enum class LogLevel {
    None,
    Error,
    Warn,
    Debug,
    Verbose
}
