/*
 * Mirrors the anonymous user for a known user: userId has no default and isAnonymous defaults to
 * false, while conversion to JSONObject uses the same write-then-parse path through this class's
 * own Moshi adapter, returning null after logging on failure.
 */
package com.seldedex.ma2.identify.data

import com.seldedex.ma2.tools.logging.Plank
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

/**
 * 既知ユーザーを表現するデータクラス
 */
data class NautilusKnownUser(@Json(name = "userId") override val userId: String,
                             @Json(name = "pId") override val pId: String,
                             @Json(name = "manageCode") override val manageCode: String? = null,
                             @Json(name = "externalId") override val externalId: String? = null,
                             @Json(name = "externalIdType") override val externalIdType: Int = Int.MIN_VALUE,
                             @Json(name = "isAnonymous") override val isAnonymous: Boolean = false
): NautilusUser {
    companion object {
        /**
         * Shared by every instance and built once when the companion initializes.
         */
        val moshiAdapter: JsonAdapter<NautilusKnownUser> =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(NautilusKnownUser::class.java)
    }

    /**
     * [JSONObject]に変換する。失敗時はnullを返す
     */
    override fun toJsonObject(): JSONObject? {
        return try { JSONObject(moshiAdapter.toJson(this)) } catch (t: Throwable) {
            Plank.de("toJsonObject failed:$t")
            // Callers get null instead of an exception, so they must check for it.
            null
        }
    }
}
