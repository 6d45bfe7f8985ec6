package com.seldedex.ma2.code_reader

/**
 * The kind of code a code reader screen accepts.
 */
enum class NautilusCodeFormat {
    /** A product barcode (EAN/JAN: digits only). */
    BARCODE,
    QR_CODE
}
