/*
 * Maps a config file's top-level JSON object, with its schema and config versions and its entry
 * list, through Moshi field names.
 */
package com.seldedex.ma2.config.internal

import com.squareup.moshi.Json

internal data class LocalConfigFile_Version01(
        @Json(name = "schema_version")
        override val schemaVersion: Int,

        @Json(name = "config_version")
        override val configVersion: Int,

        @Json(name = "app_name")
        val appName: String,

        @Json(name = "shop_account_app_id")
        val shopAccountAppId: Int,

        @Json(name = "config_values")
        val configValues: List<LocalConfigFileValue_Version01>
) : LocalConfigFile {

    /**
     * Returns configValues itself under the interface element type, without filtering, so invalid
     * entries stay in the list.
     */
    override val values: List<LocalConfigFileValue>
        get() = configValues
}
