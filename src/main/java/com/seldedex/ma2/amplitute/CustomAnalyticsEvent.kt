/*
 * Defines the app's analytics events as subclasses of one sealed class built on
 * NautilusAnalyticsEvent. Every subclass fixes its eventName as a literal string. Every subclass
 * that takes constructor values overrides buildEventProperties: it first calls the base version
 * with the shared context (previous event, latitude, longitude, session, date-time, segment), then
 * writes its own values into the inherited _eventProperties under fixed keys. Subclasses without
 * constructor values keep the base property building unchanged. Because the class is sealed, a
 * `when` over these events can be exhaustive.
 */
package com.seldedex.ma2.amplitute

import com.seldedex.ma2.analytics.EventDateTime
import com.seldedex.ma2.analytics.Latitude
import com.seldedex.ma2.analytics.Longitude
import com.seldedex.ma2.analytics.NautilusAnalyticsEvent
import com.seldedex.ma2.analytics.PreviousEvent
import com.seldedex.ma2.analytics.SegmentId
import com.seldedex.ma2.analytics.SessionId

/**
 * アプリ独自の分析イベント定義
 */
sealed class CustomAnalyticsEvent : NautilusAnalyticsEvent() {

    /**
     * Events like this carry no data of their own, so only their name separates them from other
     * events.
     */
    class ShowTopPage : CustomAnalyticsEvent() {
        override val eventName = "show top page"
    }

    class ShowStockStatusOfNearbyStores : CustomAnalyticsEvent() {
        override val eventName = "show stock status of nearby stores"
    }

    class SwipeContents : CustomAnalyticsEvent() {
        override val eventName = "swipe contents"
    }

    class SwipeFavoriteStores : CustomAnalyticsEvent() {
        override val eventName = "swipe favorite stores"
    }

    class TapAddFavoriteStore : CustomAnalyticsEvent() {
        override val eventName = "tap add favorite store"
    }

    class TapCommunity : CustomAnalyticsEvent() {
        override val eventName = "tap community"
    }

    /**
     * The store ID and name are captured when the event is created and are written only when
     * buildEventProperties runs.
     */
    class TapFavoriteStoreInformation(
        private val storeId: String,
        private val storeName: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "tap favorite store information"
        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            // The base call runs first, so the shared context fields are built before the
            // store-specific entries are added. If it were moved after the writes below, any entry
            // the base writes under the same key would replace the subclass value.
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            // The ID is stored as the String it was given. The key strings here are reused
            // unchanged by the other store events, so their reports share property names.
            _eventProperties["\u5e97\u8217ID"] = storeId
            _eventProperties["\u5e97\u8217\u540d"] = storeName
        }

    }

    /**
     * This has the same two properties and keys as TapFavoriteStoreInformation and differs only in
     * eventName. Change both together if the keys must stay aligned.
     */
    class TapFavoriteStoreStock(
        private val storeId: String,
        private val storeName: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "tap favorite stores stock"
        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            _eventProperties["\u5e97\u8217ID"] = storeId
            _eventProperties["\u5e97\u8217\u540d"] = storeName
        }

    }

    class TapSearchStock : CustomAnalyticsEvent() {
        override val eventName = "tap search stock"
    }

    class TapSearchStore : CustomAnalyticsEvent() {
        override val eventName = "tap search store/stock"
    }

    /**
     * This uses the same store ID and name keys as the favorite-store events, so nearby and
     * favorite taps can be compared on one property.
     */
    class TapNearbyStores(
        private val storeId: String,
        private val storeName: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "tap nearby stores"
        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            _eventProperties["\u5e97\u8217ID"] = storeId
            _eventProperties["\u5e97\u8217\u540d"] = storeName
        }
    }

    class TapOnlineStore : CustomAnalyticsEvent() {
        override val eventName = "tap online store"
    }

    class ShowMenu : CustomAnalyticsEvent() {
        override val eventName = "show menu"
    }

    /**
     * Two constructor strings are written under two keys that no other event here uses. The URL
     * string is passed through unchanged.
     */
    class TapHomePage(
        private val nameSite: String,
        private val destinationURL: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "tap home page"

        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            _eventProperties["\u30bf\u30c3\u30d7\u3057\u305f\u30b5\u30a4\u30c8\u540d"] = nameSite
            _eventProperties["\u9077\u79fb\u5148"] = destinationURL
        }
    }

    class ShowFirstTimeStoreRegistrationFromNearbyFavoriteStore: CustomAnalyticsEvent(){
        override val eventName = "Show  First time store registration from nearby favorite store"
    }

    /**
     * Unlike the other store events, the shop ID is an Int and the name may be null.
     */
    class TapFirstTimeStoreOnTheNearbyFavoriteStoreSelectionConstructor(
        private val shopId: Int,
        private val shopName: String?
    ) : CustomAnalyticsEvent() {
        override val eventName = "Tap First time store on the nearby favorite store selection"
        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            // The Int is stored as a number, not converted to a String, so this property's value
            // type differs from the String IDs sent by TapFavoriteStoreInformation and
            // TapNearbyStores.
            _eventProperties["\u5e97\u8217ID"] = shopId

            // A null name is replaced by "", so the name key is always present. For example,
            // shopId 12 with shopName null yields the ID 12 and an empty name.
            if (shopName!=null){
                _eventProperties["\u5e97\u8217\u540d"] = shopName
            } else {
                _eventProperties["\u5e97\u8217\u540d"] = ""
            }
        }
    }

    class ShowFirstTimeSelectionOfNearbyFavoriteStores: CustomAnalyticsEvent(){
        override val eventName = "Show  First time selection of nearby favorite stores"
    }

    class ScanBarcode : CustomAnalyticsEvent() {
        override val eventName = "scan barcode"
    }

    /**
     * This pairs the currently selected store name with the typed keyword. The same two keys are
     * written by ShowZeroSuggestionResults and, in part, by DoneSearchProducts and
     * TapSuggestionResults.
     */
    class ShowSuggestionResults(
        private val storeName: String,
        private val searchKeyword: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "show suggestion results"
        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            _eventProperties["\u9078\u629e\u4e2d\u306e\u5e97\u8217\u540d"] = storeName
            _eventProperties["\u691c\u7d22\u30ad\u30fc\u30ef\u30fc\u30c9"] = searchKeyword
        }
    }

    /**
     * This is identical in properties to ShowSuggestionResults. Only eventName separates the
     * empty-result case, so the caller decides which of the two to raise.
     */
    class ShowZeroSuggestionResults(
        private val storeName: String,
        private val searchKeyword: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "show 0 suggestion results"
        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            _eventProperties["\u9078\u629e\u4e2d\u306e\u5e97\u8217\u540d"] = storeName
            _eventProperties["\u691c\u7d22\u30ad\u30fc\u30ef\u30fc\u30c9"] = searchKeyword
        }
    }

    /**
     * All seven values arrive as Strings, including the tax-excluded amount and the stock status,
     * so any formatting is the caller's job.
     */
    class ShowProductDetails(
        private val majorCategoryName: String,
        private val minorCategoryName: String,
        private val brandName: String,
        private val productName: String,
        private val productCode: String,
        private val amountExcludeTax: String,
        private val status: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "show product details"
        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)


            // Each constructor value maps to exactly one key, and all seven keys are written on
            // every call, with no null or empty checks.
            _eventProperties["\u5927\u30ab\u30c6\u30b4\u30ea\u540d"] = majorCategoryName
            _eventProperties["\u5c0f\u30ab\u30c6\u30b4\u30ea\u540d"] = minorCategoryName
            _eventProperties["\u30d6\u30e9\u30f3\u30c9\u540d"] = brandName
            _eventProperties["\u5546\u54c1\u540d"] = productName
            _eventProperties["\u5546\u54c1\u30b3\u30fc\u30c9"] = productCode
            _eventProperties["\u91d1\u984d\uff08\u7a0e\u629c\uff09"] = amountExcludeTax
            _eventProperties["\u5728\u5eab\u6709\u7121"] = status
        }
    }

    class ShowFilterScreen : CustomAnalyticsEvent() {
        override val eventName = "show filter screen"
    }

    /**
     * This writes one value, under the same key that TapSuggestionResults uses for its major
     * category.
     */
    class FilterMajorCategory(
        private val categoryName: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "filter major category"

        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)
            _eventProperties["\u30bf\u30c3\u30d7\u3057\u305f\u5927\u30ab\u30c6\u30b4\u30ea\u540d"] = categoryName

        }
    }

    /**
     * This writes one value, under the same key that TapSuggestionResults uses for its minor
     * category.
     */
    class FilterSmallCategory(
        private val categoryName: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "filter small category"

        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            _eventProperties["\u30bf\u30c3\u30d7\u3057\u305f\u5c0f\u30ab\u30c6\u30b4\u30ea\u540d"] = categoryName
        }
    }

    /**
     * The result count is taken as a String, while the new-products flag stays a Boolean.
     */
    class DoneSearchProducts(
        private val totalNumber: String,
        private val searchKeyword: String,
        private val storeName: String,
        private val majorCategoryName: String,
        private val minorCategoryName: String,
        private val isNewProduct: Boolean
    ) : CustomAnalyticsEvent() {
        override val eventName = "done search products"
        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            // The count goes out exactly as formatted by the caller. For example, "25" is sent as
            // text, not as the number 25.
            _eventProperties["\u691c\u7d22\u7d50\u679c\u8868\u793a\u4ef6\u6570"] = totalNumber
            _eventProperties["\u691c\u7d22\u30ad\u30fc\u30ef\u30fc\u30c9"] = searchKeyword
            _eventProperties["\u9078\u629e\u4e2d\u306e\u5e97\u8217\u540d"] = storeName
            _eventProperties["\u7d5e\u8fbc\u30ab\u30c6\u30b4\u30ea\u540d\uff08\u5927\u30ab\u30c6\u30b4\u30ea\uff09"] = majorCategoryName
            _eventProperties["\u7d5e\u8fbc\u30ab\u30c6\u30b4\u30ea\u540d\uff08\u5c0f\u30ab\u30c6\u30b4\u30ea\uff09"] = minorCategoryName
            // The Boolean is stored as is, so this property is true or false rather than text.
            _eventProperties["\u65b0\u7740\u306e\u307f\u306b\u30c1\u30a7\u30c3\u30af"] = isNewProduct
        }
    }

    /**
     * This records the tapped keyword together with the major and minor categories in effect, next
     * to the selected store.
     */
    class TapSuggestionResults(
        private val storeName: String,
        private val keywordTapped: String,
        private val majorCategoryName: String,
        private val minorCategoryName: String
    ) : CustomAnalyticsEvent() {
        override val eventName = "tap suggestion results"

        override fun buildEventProperties(previousEvent: PreviousEvent, latitude: Latitude, longitude: Longitude, sessionId: SessionId, eventDateTime: EventDateTime, segmentId: SegmentId) {
            super.buildEventProperties(previousEvent, latitude, longitude, sessionId, eventDateTime, segmentId)

            // The store-name key matches the one used by the suggestion and search-result events,
            // which ties this tap to the results that were shown.
            _eventProperties["\u9078\u629e\u4e2d\u306e\u5e97\u8217\u540d"] = storeName
            _eventProperties["\u30bf\u30c3\u30d7\u3057\u305f\u30ad\u30fc\u30ef\u30fc\u30c9"] = keywordTapped
            _eventProperties["\u30bf\u30c3\u30d7\u3057\u305f\u5927\u30ab\u30c6\u30b4\u30ea\u540d"] = majorCategoryName
            _eventProperties["\u30bf\u30c3\u30d7\u3057\u305f\u5c0f\u30ab\u30c6\u30b4\u30ea\u540d"] = minorCategoryName
        }
    }
}
