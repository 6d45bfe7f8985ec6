/*
 * Represents an anonymous user as an immutable NautilusUser value and turns it into an org.json
 * JSONObject by having a shared Moshi adapter write a JSON string, then parsing that string; any
 * failure is logged and yields null.
 */
package com.seldedex.ma2.identify.data

import com.seldedex.ma2.tools.logging.Plank
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

/**
 * 匿名ユーザーを表現するデータクラス
 */
data class NautilusAnonymousUser(
    @Json(name = "userId") override val userId: String = DEFAULT_USER_ID,
    @Json(name = "pId") override val pId: String,
    @Json(name = "manageCode") override val manageCode: String? = null,
    @Json(name = "externalId") override val externalId: String? = null,
    @Json(name = "externalIdType") override val externalIdType: Int = Int.MIN_VALUE,
    @Json(name = "isAnonymous") override val isAnonymous: Boolean = true
): NautilusUser {
    companion object {
        const val DEFAULT_USER_ID = "__anonymous__"

        val moshiAdapter: JsonAdapter<NautilusAnonymousUser> =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(NautilusAnonymousUser::class.java)
    }

    /**
     * [JSONObject]に変換する。失敗時はnullを返す
     */
    override fun toJsonObject(): JSONObject? {
        // A throw from either the Moshi write or the JSONObject parse reaches the catch.
        return try { JSONObject(moshiAdapter.toJson(this)) } catch (t: Throwable) {
            Plank.de("toJsonObject failed:$t")
            null
        }
    }
}
