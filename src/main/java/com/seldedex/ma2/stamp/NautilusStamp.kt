/*
 * Fetches stamp cards and checks in to them through StampApiService, then converts the server data
 * with toStampCard. Every public call goes through call. call launches on the main scope and runs
 * the request on the IO dispatcher inside NetworkUtil.callApi, then reports back through
 * onSuccess, onApiProcessFailure or onFailure on the main thread. Each request body carries the
 * common values from PlatformApi.commonValues().
 */
package com.seldedex.ma2.stamp

import android.net.Uri
import com.seldedex.ma2.core.NautilusErrorCode
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.stamp.api.StampApiCommonErrorResponse
import com.seldedex.ma2.stamp.api.StampApiCommonListRequest
import com.seldedex.ma2.stamp.api.StampApiService
import com.seldedex.ma2.stamp.api.StampCardData
import com.seldedex.ma2.stamp.api.StampCheckInRequest
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import com.seldedex.ma2.util.network.NetworkUtil
import com.seldedex.ma2.util.network.PlatformApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Digital stamp cards of the platform API. Listeners hear the outcome on the main thread.
 */
object NautilusStamp {
    interface ResponseListener<T> {
        fun onSuccess(result: T)
        /** The server answered with an error (e.g. an invalid check-in code). */
        fun onApiProcessFailure(error: StampApiError)
        fun onFailure(e: Exception)
    }

    /**
     * MainScope runs on the main dispatcher under a SupervisorJob, so one failed call does not
     * cancel the others.
     */
    private val scope = MainScope()

    /** The published cards with the user's stamps. */
    fun getStampCardList(listener: ResponseListener<List<StampCard>>) = call(listener) {
        // A null id list requests every card.
        list(null).map { it.toStampCard() }
    }

    /** One card; NoSuchElementException reaches onFailure when it is not published. */
    fun getStampCard(stampCardId: Int, listener: ResponseListener<StampCard>) = call(listener) {
        list(listOf(stampCardId)).first().toStampCard()
    }

    /** Adds a stamp to the card with the code read at the shop and answers the card after it. */
    fun checkIn(stampCardId: Int, checkInCode: String, listener: ResponseListener<StampCard>) = call(listener) {
        // with puts the common values' fields in scope, so they can be passed by name.
        with(PlatformApi.commonValues()) {
            // The answer is expected to hold the one card; if items is null or empty, first()
            // throws NoSuchElementException, which ends in onFailure.
            api().checkIn(StampCheckInRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId,
                cId, pId, stampCardId, checkInCode)).items.orEmpty().first().toStampCard()
        }
    }

    /**
     * A service is created on each call.
     */
    private fun api() = PlatformApi.create(StampApiService::class.java)

    private suspend fun list(stampIdList: List<Int>?) = with(PlatformApi.commonValues()) {
        api().getStampCardList(StampApiCommonListRequest(appVersion, deviceType, appLocale, osVersion,
            shopAccountAppId, cId, pId, stampIdList)).items.orEmpty()
    }

    private fun <T> call(listener: ResponseListener<T>, apiCall: suspend () -> T) {
        scope.launch {
            try {
                listener.onSuccess(withContext(Dispatchers.IO) {
                    // When the error body parses as StampApiCommonErrorResponse, it is carried on
                    // the exception caught below.
                    NetworkUtil.callApi<T, StampApiCommonErrorResponse> { apiCall() }
                })
            } catch (e: MaBaasApiInvalidStatusCodeException) {
                val response = e.errorResponse as? StampApiCommonErrorResponse
                // A status error without that body goes to onFailure, the same as network errors;
                // otherwise the error code is passed both as a NautilusErrorCode and as its
                // string.
                if (response == null) listener.onFailure(e) else listener.onApiProcessFailure(
                    StampApiError(NautilusZonedDateTime(response.date), response.errorMessage,
                        NautilusErrorCode(response.errorCode), response.errorCode.toString(), response.pId)
                )
            } catch (e: Exception) {
                listener.onFailure(e)
            }
        }
    }
}

/**
 * The card as the app shows it: the available period only when the card has one (unknown types
 * become null), prizes by their stamp count, images by their sort number.
 */
internal fun StampCardData.toStampCard(): StampCard {
    // flgStampLimit may be null; null and false both mean the card has no available period.
    val limited = flgStampLimit == true
    // When limited is false, both types and stampAvailablePeriod become null; an unknown type
    // value also becomes null. Prizes are ordered by ascending stamp count. Each prize takes the
    // image with the smallest sortNo, and images without a sortNo count as last; for example,
    // sortNo values null, 2 and 1 pick the image with 1.
    return StampCard(
        stampCardId = stampId,
        stampCardTitle = stampTitle,
        publishStartDateTime = NautilusZonedDateTime(publishStartDateTime),
        publishEndDateTime = publishEndDateTime?.let(::NautilusZonedDateTime),
        prizeExchangeLimitDateTime = prizeExchangeLimitDateTime?.let(::NautilusZonedDateTime),
        stampCardText = stampText,
        numberOfStamps = stampNum,
        headerImageUrl = Uri.parse(stampHeaderImagePath),
        headerImageAspectRatio = stampHeaderImageAspectRatio,
        alias = alias,
        hasStampAvailablePeriod = flgStampLimit,
        stampAvailableType = StampAvailableType.values().firstOrNull { limited && it.typeValue == stampLimitType },
        stampAvailablePeriodType = StampAvailablePeriodType.values()
            .firstOrNull { limited && it.typeValue == stampLimitNumType },
        stampAvailablePeriod = stampLimitNum?.takeIf { limited },
        stampCardPrizeList = stampPrizeList.orEmpty().sortedBy { it.prizeStampNum }.map { prize ->
            StampPrizeInfo(prize.prizeStampNum, prize.prizeName,
                prize.prizeImageList?.minByOrNull { it.sortNo ?: Int.MAX_VALUE }?.prizeImagePath?.let(Uri::parse))
        },
        numberOfCurrentStamps = currentStampNum,
        numberOfExpiredStamps = expiredStampNum,
        isRepeat = flagRepeat,
        numberOfRepeat = repeatLimitNum,
        isRepeatLimit = flagRepeatLimit,
        stampCardCompleteImageUrl = stampCompleteImagePath?.let(Uri::parse),
        stampCardCompleteImageAspectRatio = stampCompleteImageAspectRatio,
        currentLap = currentLap,
        stampCardImageList = stampImageList.orEmpty().sortedBy { it.sortNo }
            .map { StampImage(Uri.parse(it.stampImagePath), it.sortNo) }
    )
}
