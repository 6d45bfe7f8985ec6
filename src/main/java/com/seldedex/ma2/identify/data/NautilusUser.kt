package com.seldedex.ma2.identify.data

import org.json.JSONObject

/**
 * ユーザー: anonymous until the member is known.
 */
interface NautilusUser {
    val userId: String
    val pId: String
    val manageCode: String?
    val externalId: String?
    val externalIdType: Int
    val isAnonymous: Boolean

    fun toJsonObject(): JSONObject?
}
