package com.seldedex.ma2.config.internal

/**
 * A configuration file of the assets, whatever its schema version.
 */
internal interface LocalConfigFile {
    val schemaVersion: Int
    val configVersion: Int
    val values: List<LocalConfigFileValue>
}
