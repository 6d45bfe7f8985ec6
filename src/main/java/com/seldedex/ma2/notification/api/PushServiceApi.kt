/*
 * A Retrofit interface whose suspending POST methods each send a JSON body and return the parsed
 * answer.
 */
package com.seldedex.ma2.notification.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Push service endpoints of the platform API.
 */
internal interface PushServiceApi {
    /**
     * Its answer may carry the device id that NautilusNotification then saves for later requests.
     */
    @POST("push/register_token")
    suspend fun registerToken(@Body request: RegisterTokenRequest): RegisterTokenResponse

    @POST("push/register_push_target_key")
    suspend fun registerPushTargetKey(@Body request: RegisterPushTargetKeyRequest): RegisterPushTargetKeyResponse

    @POST("push/register_open_push_message")
    suspend fun registerOpenPushMessage(@Body request: RegisterOpenPushMessageRequest): RegisterOpenPushMessageResponse

    /**
     * Sent as a POST with a body, like the register calls, even though it only reads data.
     */
    @POST("push/push_message_list")
    suspend fun getPushMessageList(@Body request: PushMessageListRequest): PushMessageListResponse
}
