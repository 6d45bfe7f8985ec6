/*
 * Wraps the content endpoints of the platform API: categories, common, private and favorite-shop
 * content lists, the update count, favorites and view logs. Every public call goes through call.
 * call launches on an IO scope, runs a request block against a new ContentApiService inside
 * NetworkUtil.callApi, and hands one Runnable to the main thread. The list calls share contents,
 * which picks the endpoint by content type and always sorts newest first. The last-check time is
 * written by saveLastCheckDatetime through NautilusApp.cryptographyUtil and read back on each
 * getCommonContentCount.
 */
package com.seldedex.ma2.content

import com.seldedex.ma2.content.api.CategoryListRequest
import com.seldedex.ma2.content.api.CommonContentCountRequest
import com.seldedex.ma2.content.api.CommonContentListRequest
import com.seldedex.ma2.content.api.ContentApiCommonErrorResponse
import com.seldedex.ma2.content.api.ContentApiService
import com.seldedex.ma2.content.api.FavoriteContentId
import com.seldedex.ma2.content.api.FavoriteContentListRequest
import com.seldedex.ma2.content.api.PrivateContentListRequest
import com.seldedex.ma2.content.api.SetContentViewLogRequest
import com.seldedex.ma2.content.api.SetFavoriteContentRequest
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusErrorCode
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import com.seldedex.ma2.util.network.NetworkUtil
import com.seldedex.ma2.util.network.PlatformApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * コンテンツ機能。Each call runs in the background and reports to its listener on the main
 * thread: onApiProcessFailure for an error answer of the API, onFailure for anything else.
 */
object NautilusContent {
    /** Lists come newest first. */
    private val LIST_SORT = ContentSortKey(ContentSortKey.KeyName.PUBLISH_START_DATE_TIME, ContentSortKey.Order.DESCENDING)

    /** Store key (NautilusApp.cryptographyUtil) of the time the notice was last checked. */
    private const val KEY_LAST_CHECK = "com.seldedex.ma2.content.NautilusContent.LAST_CHECK"

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and the other requests in
     * it; nothing here cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each request calls one method of its listener. onApiProcessFailure needs an error body that
     * parses as ContentApiCommonErrorResponse.
     */
    interface CategoryListResponseListener {
        fun onSuccess(result: List<ContentCategory>)
        fun onApiProcessFailure(error: ContentApiError)
        fun onFailure(e: Exception)
    }

    interface ContentListResponseListener {
        fun onSuccess(result: List<Content>)
        fun onApiProcessFailure(error: ContentApiError)
        fun onFailure(e: Exception)
    }

    interface ContentCountResponseListener {
        fun onSuccess(count: Int)
        fun onApiProcessFailure(error: ContentApiError)
        fun onFailure(e: Exception)
    }

    interface SetFavoriteContentResponseListener {
        fun onSuccess()
        fun onApiProcessFailure(error: ContentApiError)
        fun onFailure(e: Exception)
    }

    /** Categories in their sort order. */
    fun getContentCategoryList(responseListener: CategoryListResponseListener) {
        // The request block has the ContentApiService as receiver, so getCategoryList here is the
        // service method. Missing items give an empty list.
        call(responseListener::onApiProcessFailure, responseListener::onFailure, {
            with(PlatformApi.commonValues()) {
                getCategoryList(CategoryListRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId))
            }.items.orEmpty().map { ContentCategory.parse(it) }.sortedBy { it.sortNumber }
        }, responseListener::onSuccess)
    }

    /**
     * Common contents, newest first, of any of the categories (all when null) whose title or text
     * holds the search word; [offset] and [limit] page the list. The assembly, group, content type
     * and range conditions have no field in the list request and are not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getCommonContentList(
        assemblyId: Int?,
        groupCodeList: List<String>?,
        contentTypeList: List<Int>?,
        fullTextSearchWord: String?,
        categoryIdList: List<Int>?,
        rangeLatitude: Double?,
        rangeLongitude: Double?,
        rangePoint: Int?,
        responseListener: ContentListResponseListener,
        offset: Int? = null,
        limit: Int? = null
    ) {
        // Only the search word, category ids and paging reach the request. ids is null, so no id
        // filter is sent.
        call(responseListener::onApiProcessFailure, responseListener::onFailure, {
            contents(ContentType.COMMON, null, fullTextSearchWord, categoryIdList, offset, limit)
        }, responseListener::onSuccess)
    }

    /** The number of common contents updated since the last check; before the first check, all of them. */
    fun getCommonContentCount(responseListener: ContentCountResponseListener) {
        // Reads the saved last-check time on every call, so the count depends on the last call to
        // saveLastCheckDatetime; this method does not save it.
        call(responseListener::onApiProcessFailure, responseListener::onFailure, {
            with(PlatformApi.commonValues()) {
                getCommonContentCount(CommonContentCountRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId,
                    NautilusApp.cryptographyUtil.load(KEY_LAST_CHECK)))
            }.count
        }, responseListener::onSuccess)
    }

    /** The contents have been checked now: later counts start from this time. */
    fun saveLastCheckDatetime() = NautilusApp.cryptographyUtil.save(KEY_LAST_CHECK, DatetimeUtil.now())

    /** The contents of one type with the given ids (a detail asks for one). */
    fun getContentList(contentType: ContentType, contentIdList: List<Int>, responseListener: ContentListResponseListener) {
        // contents picks the private, common or favorite-shop endpoint by contentType and sends
        // contentIdList as the id filter.
        call(responseListener::onApiProcessFailure, responseListener::onFailure, {
            contents(contentType, contentIdList)
        }, responseListener::onSuccess)
    }

    /** The favorite contents in the order they were added. */
    fun getFavoriteContentList(responseListener: ContentListResponseListener) {
        // Works in two steps: it fetches the favorite id list first, then makes one list request
        // per content type named in it.
        call(responseListener::onApiProcessFailure, responseListener::onFailure, {
            val ids = with(PlatformApi.commonValues()) {
                getFavoriteContentList(FavoriteContentListRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId))
            }.contentIdList.orEmpty()
            // Example: ids (5, COMMON), (9, PRIVATE), (7, COMMON) give one common request for 5
            // and 7 and one private request for 9. Ids whose type ContentType does not know are
            // dropped.
            val found = ids.groupBy { ContentType.fromTypeValue(it.contentType) }.flatMap { (type, typeIds) ->
                if (type == null) listOf() else contents(type, typeIds.map { it.contentId })
            }
            // Restores the favorite order by matching each id on both contentId and type, since
            // one id number can occur under two types. An id the lists did not return is left out,
            // so the result can be shorter than the favorite list.
            ids.mapNotNull { id -> found.find { it.contentId == id.contentId && it.contentType.typeValue == id.contentType } }
        }, responseListener::onSuccess)
    }

    fun setFavoriteContent(content: Content, isFavorite: Boolean, responseListener: SetFavoriteContentResponseListener) {
        // This one id goes in the add list when isFavorite is true and in the delete list
        // otherwise. The other list is sent as null.
        val id = listOf(FavoriteContentId(content.contentId, content.contentType.typeValue))
        // The response is not used; success only means that callApi did not throw.
        call(responseListener::onApiProcessFailure, responseListener::onFailure, {
            with(PlatformApi.commonValues()) {
                setFavoriteContent(SetFavoriteContentRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId,
                    addContentList = id.takeIf { isFavorite }, deleteContentList = id.takeUnless { isFavorite }))
            }
        }) { responseListener.onSuccess() }
    }

    /** Sends the log; a log that cannot be sent is dropped. */
    fun sendContentLog(contentLog: ContentLog) {
        // One lambda serves both failure paths. It takes Any so it fits both the ContentApiError
        // and the Exception parameter, and it only logs.
        val fail = { e: Any -> Plank.dd("content log not sent:$e") }
        call(fail, fail, {
            with(PlatformApi.commonValues()) {
                setContentViewLog(SetContentViewLogRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId,
                    listOf(contentLog.convertIntoWebApi(null))))
            }
        }) { Plank.dd("content log sent") }
    }

    /**
     * An extension on ContentApiService, so it runs only inside a call request block, where a
     * service exists. The sort is always newest first; ids, keyword, category ids and paging are
     * passed through.
     */
    private suspend fun ContentApiService.contents(
        type: ContentType, ids: List<Int>?, keyword: String? = null, categoryIds: List<Int>? = null,
        offset: Int? = null, limit: Int? = null
    ): List<Content> {
        val sort = listOf(LIST_SORT.convertIntoWebApi())
        val items = with(PlatformApi.commonValues()) {
            when (type) {
                // PRIVATE has its own request type. COMMON and FAVORITE_SHOP share
                // CommonContentListRequest and differ only in the endpoint.
                ContentType.PRIVATE -> getPrivateContentList(PrivateContentListRequest(appVersion, deviceType, appLocale, osVersion,
                    shopAccountAppId, cId, pId, ids, null, keyword, categoryIds, limit, offset, contentSortList = sort)).items
                else -> CommonContentListRequest(appVersion, deviceType, appLocale, osVersion, shopAccountAppId, cId, pId,
                    ids, null, keyword, categoryIds, limit, offset, contentSortList = sort).let {
                    if (type == ContentType.COMMON) getCommonContentList(it).items else getFavoriteShopContentList(it).items
                }
            }
        }
        // Each item is parsed with the type that was asked for, which is what
        // getFavoriteContentList matches on. A null list gives no contents.
        return items.orEmpty().map { Content.parse(it, type) }
    }

    /**
     * Runs request on the IO scope and then runs exactly one of the callbacks on the main thread.
     */
    private fun <T> call(
        onApiProcessFailure: (ContentApiError) -> Unit,
        onFailure: (Exception) -> Unit,
        request: suspend ContentApiService.() -> T,
        onSuccess: (T) -> Unit
    ) {
        scope.launch {
            // The outcome is wrapped in a Runnable so that the try covers only the request. An
            // exception thrown by a listener on the main thread is therefore not turned into
            // onFailure.
            val report = try {
                val result = NetworkUtil.callApi<T, ContentApiCommonErrorResponse> {
                    PlatformApi.create(ContentApiService::class.java).request()
                }
                Runnable { onSuccess(result) }
            } catch (e: Exception) {
                // An invalid status counts as an API error only when its body parsed as
                // ContentApiCommonErrorResponse. Network errors and a bad status without that body
                // go to onFailure.
                val error = (e as? MaBaasApiInvalidStatusCodeException)?.errorResponse as? ContentApiCommonErrorResponse
                // Allows filling the deprecated errorCodeString, which gets the numeric code as
                // text, so 42 becomes "42".
                @Suppress("DEPRECATION")
                if (error == null) Runnable { onFailure(e) } else Runnable {
                    onApiProcessFailure(ContentApiError(NautilusZonedDateTime(error.date), error.errorMessage,
                        NautilusErrorCode(error.errorCode), error.errorCode.toString(), error.pId))
                }
            }
            // Only the chosen Runnable runs on the main thread; the request itself stays on IO.
            withContext(Dispatchers.Main) { report.run() }
        }
    }
}
