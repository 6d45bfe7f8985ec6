/*
 * Defines the closed set of basic analytics events. Each subclass fixes an event name and, when it
 * carries data, overrides buildEventProperties to add its own keys. Every override calls
 * super.buildEventProperties with the six shared context values first and only then writes into
 * the inherited _eventProperties, so a subclass key replaces any base value stored under the same
 * name. Nested enums turn typed choices into the Japanese labels that are stored as values.
 * convertLotteryRank turns a prize rank into a label for the two prize events. Most nullable
 * inputs are stored as null values, but a few guarded inputs drop their keys instead.
 */
package com.seldedex.ma2.analytics

/**
 * Nautilusで提供している基本イベントの詳細
 */
sealed class NautilusBasicAnalyticsEvent : NautilusAnalyticsEvent() {

    /**
     * Folds the page number into the event name with no separator, so page 2 is sent as "show
     * introduction2". No property records the page, and each page produces a distinct event name.
     */
    class ShowIntroduction(pageNumber: Int) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show introduction$pageNumber"
    }

    /**
     * Unlike ShowIntroduction, keeps one fixed event name and records the page the user left from
     * as a property instead.
     */
    class TapIntroductionClose(private val pageNumber: Int) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap introduction close"
        /**
         * Lets the base fill in the shared context entries first, then adds the single page entry
         * on top of them.
         */
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            // Stored as the raw Int, so leaving on page 3 stores 3 under this key.
            _eventProperties["離脱したスクリーン"] = pageNumber
        }
    }

    /**
     * Carries no data, so it inherits buildEventProperties unchanged and differs from its siblings
     * only in the name.
     */
    class ShowSurvey : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show survey"
    }

    class TapSurveyCancel : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap survey cancel"
    }

    /**
     * The keys of the caller's map become top-level property names exactly as given, with no
     * prefix or renaming.
     */
    class TapSurveyAnswer(
        private val surveyQA: Map<String, Any?>
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap survey answer"
        /**
         * Shared context is written first so that the survey pairs copied afterwards win on any
         * clashing key.
         */
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            // A survey key equal to a base key replaces that base value. A null answer is stored
            // as a null entry, and an empty map adds nothing.
            for ((key, value) in surveyQA) {
                _eventProperties[key] = value
            }
        }
    }

    class TapTermsOfUseOK : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap terms of use OK"
    }

    class ShowTopPage : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show top page"
    }

    /**
     * Labels for what brought the app forward. Only typeValue is sent under 移動経機, never the
     * constant name.
     */
    enum class StartupTrigger(val typeValue: String) {
        PUSH_NOTIFICATION("PUSH通知"), URL_SCHEME("URLスキーマ"), OTHER("PUSH・URLスキーマ以外")
    }
    /**
     * Launch kinds, sent as their typeValue label under 起動状態.
     */
    enum class StartupState(val typeValue: String) {
        INITIAL_LAUNCH("初回起動"), USUALLY_LAUNCH("通常起動"), UPGRADED_LAUNCH("バージョンアップ後の起動")
    }

    /**
     * Records no properties of its own, so only the base entries accompany it.
     */
    class MoveAppBackground : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "move app background"
    }

    /**
     * All four push and URL details are nullable and are written even when null. Every foreground
     * event therefore carries the same seven keys, whichever trigger applied.
     */
    class MoveAppForeground(
        private val startupTrigger: StartupTrigger,
        private val startupTriggerPushId: String?,
        private val startupTriggerPushTitle: String?,
        private val startupTriggerPushTransition: String?,
        private val startupTriggerUrl: String?,
        private val startupState: StartupState,
        private val isStartApp: Boolean
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "move app foreground"

        /**
         * Adds the seven foreground entries after the shared context entries.
         */
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            // startupTrigger and startupState are non-null, so this label and the 起動状態 label below
            // are always present. The four trigger details between them may hold null values.
            _eventProperties["移動経機"] = startupTrigger.typeValue
            _eventProperties["移動経機となったPUSH ID"] = startupTriggerPushId
            _eventProperties["移動経機となったPUSHタイトル"] = startupTriggerPushTitle
            _eventProperties["移動経機となったときの遷移先画面"] = startupTriggerPushTransition
            _eventProperties["移動経機となったURL"] = startupTriggerUrl
            _eventProperties["起動状態"] = startupState.typeValue
            // Stored as a Boolean rather than a label, unlike the enum-backed entries above.
            _eventProperties["アプリ起動"] = isStartApp
        }
    }

    /**
     * Display styles for in-app messages. Only typeValue reaches the properties.
     */
    enum class InAppMessageViewType(val typeValue: String) {
        TOAST("トースト"), MODAL("モーダル"), FULL_SCREEN("フルスクリーン")
    }

    /**
     * messageId is the only non-null input, so メッセージID always holds a number while the other three
     * entries may be null.
     */
    class ShowInAppMessage(
        private val messageId: Int,
        private val message: String?,
        private val transition: String?,
        private val viewType: InAppMessageViewType?

    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show in-app message"

        /**
         * Writes four message entries on top of the shared context.
         */
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["メッセージID"] = messageId
            _eventProperties["メッセージ内容"] = message
            _eventProperties["遷移先"] = transition
            // A null viewType yields a null value through ?. instead of dropping the key.
            _eventProperties["メッセージの表示方法"] = viewType?.typeValue
        }
    }

    /**
     * Writes the same keys as ShowInAppMessage except 遷移先, so メッセージID and メッセージの表示方法 appear under
     * identical names in both events.
     */
    class CloseInAppMessage(
        private val messageId: Int,
        private val message: String?,
        private val viewType: InAppMessageViewType?

    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "close in-app message"

        /**
         * Adds three message entries after the shared context.
         */
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["メッセージID"] = messageId
            _eventProperties["メッセージ内容"] = message
            _eventProperties["メッセージの表示方法"] = viewType?.typeValue
        }
    }

    /**
     * Banner layouts. Only typeValue reaches the properties, under バナー表示方法.
     */
    enum class BannerDisplayedType(val typeValue: String) {
        LIST("リスト"), CAROUSEL("カルーセル")
    }

    /**
     * bannerId is required, while title, category, layout, position and target may each be null
     * and are still written as null values.
     */
    class TapBanner(
        private val bannerId: Int,
        private val bannerTitle: String?,
        private val bannerCategory: String?,
        private val bannerDisplayedType: BannerDisplayedType?,
        private val bannerDisplayedIndex: Int?,
        private val transition: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap banner"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["バナーID"] = bannerId
            _eventProperties["バナータイトル"] = bannerTitle
            _eventProperties["バナーカテゴリ"] = bannerCategory
            // Stores the layout label, for example カルーセル, or null when the caller passes no
            // layout.
            _eventProperties["バナー表示方法"] = bannerDisplayedType?.typeValue
            // The position Int is stored exactly as the caller passes it, with no shift or range
            // check here.
            _eventProperties["バナー表示位置"] = bannerDisplayedIndex
            _eventProperties["遷移先"] = transition
        }
    }

    /**
     * Has no filter data; the category variant below records which categories were chosen.
     */
    class ShowContentsListAll : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show contents list all"
    }

    /**
     * Takes a non-null list, so the category entry is always a string, possibly empty.
     */
    class ShowContentsListCategory(
        private val categoryList: List<String>
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show contents list category"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            // Wraps each name in double quotes and joins them with an underscore. ["A","B"]
            // becomes "A"_"B" with the quote marks included. A single ["A"] becomes "A" with
            // quotes, and an empty list gives an empty string.
            _eventProperties["コンテンツカテゴリ名"] = categoryList.joinToString("_") { "\"$it\"" }
        }
    }

    /**
     * All four inputs are nullable and are written even when null.
     */
    class ShowContentsDetail(
        private val contentId: Int?,
        private val contentTitle: String?,
        private val contentCategory: List<String>?,
        private val contentType: ContentType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show contents detail"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["コンテンツID"] = contentId
            _eventProperties["コンテンツタイトル"] = contentTitle
            // Stores the category list itself, not the quoted, joined string that
            // ShowContentsListCategory puts under this same key.
            _eventProperties["コンテンツカテゴリ名"] = contentCategory
            // ContentType is declared further down in this class; only its label, such as 個人別, is
            // written.
            _eventProperties["コンテンツ種別"] = contentType?.typeValue
        }
    }
    /**
     * Writes the same four content keys as ShowContentsDetail plus 遷移先.
     */
    class TapContentsWeb(
        private val contentId: Int?,
        private val contentTitle: String?,
        private val contentCategory: List<String>?,
        private val contentType: ContentType?,
        private val transition: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap contents web"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["コンテンツID"] = contentId
            _eventProperties["コンテンツタイトル"] = contentTitle
            _eventProperties["コンテンツカテゴリ名"] = contentCategory
            _eventProperties["コンテンツ種別"] = contentType?.typeValue
            // The link target is stored as given, and may be null.
            _eventProperties["遷移先"] = transition
        }
    }

    /**
     * Carries no data of its own.
     */
    class ShowContentsFavoriteList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show contents favorite list"
    }

    /**
     * Add and delete write identical content keys, so only the event name tells them apart.
     */
    class TapContentsFavoriteAdd(
        private val contentId: Int?,
        private val contentTitle: String?,
        private val contentCategory: List<String>?,
        private val contentType: ContentType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap contents favorite add"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["コンテンツID"] = contentId
            _eventProperties["コンテンツタイトル"] = contentTitle
            _eventProperties["コンテンツカテゴリ名"] = contentCategory
            _eventProperties["コンテンツ種別"] = contentType?.typeValue
        }
    }

    /**
     * Mirrors TapContentsFavoriteAdd key for key.
     */
    class TapContentsFavoriteDelete(
        private val contentId: Int?,
        private val contentTitle: String?,
        private val contentCategory: List<String>?,
        private val contentType: ContentType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap contents favorite delete"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["コンテンツID"] = contentId
            _eventProperties["コンテンツタイトル"] = contentTitle
            _eventProperties["コンテンツカテゴリ名"] = contentCategory
            _eventProperties["コンテンツ種別"] = contentType?.typeValue
        }
    }

    /**
     * Pairs a numeric code with the label sent to analytics. The events below write
     * analyticsResult, never typeValue.
     */
    enum class LotteryType(val typeValue: Int, val analyticsResult: String) {
        SCRATCH(1, "スクラッチ"), SLOT(2, "スロット");
        companion object {
            /**
             * Scans the constants in declaration order and returns the first whose code matches.
             * For example, 2 gives SLOT and 3 gives null, so callers must handle an unknown code.
             */
            fun fromParameter(parameter: Int): LotteryType? = LotteryType.values().find { parameter == it.typeValue }
        }
    }

    /**
     * Pairs a Boolean flag with the label written under 抽選実行済みか.
     */
    enum class LotteryCompleted(val typeValue: Boolean, val analyticsResult: String) {
        COMPLETED(true, "実行済み"), INCOMPLETE(false, "未実行");
        companion object {
            /**
             * Both Boolean values have a constant, so true returns COMPLETED and false returns
             * INCOMPLETE. It never actually returns null despite the nullable type.
             */
            fun fromParameter(parameter: Boolean): LotteryCompleted? = LotteryCompleted.values().find { parameter == it.typeValue }
        }
    }

    /**
     * List view with no properties of its own.
     */
    class ShowLotteryList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show lottery list"
    }

    /**
     * All four inputs are nullable. Lottery type and completion are written as their Japanese
     * labels, or as null when absent.
     */
    class ShowLotteryDetail(
        private val lotteryId: Int?,
        private val lotteryTitle: String?,
        private val lotteryType: LotteryType?,
        private val lotteryCompleted: LotteryCompleted?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show lottery detail"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["抽選ID"] = lotteryId
            _eventProperties["抽選タイトル"] = lotteryTitle
            // Writes the label, such as スクラッチ, rather than the numeric code 1.
            _eventProperties["抽選種類"] = lotteryType?.analyticsResult
            _eventProperties["抽選実行済みか"] = lotteryCompleted?.analyticsResult
        }
    }

    /**
     * Only analyticsResult is written by the prize events below; typeValue is not used in this
     * class.
     */
    enum class PrizeType(val typeValue: Int, val analyticsResult: String) {
        COUPON(1, "クーポン"), POINT(2, "ポイント")
    }

    /**
     * Writes eight lottery and prize keys. The rank goes through convertLotteryRank, and every
     * other input is stored as given or as its label.
     */
    class ShowLotteryResult(
        private val lotteryId: Int?,
        private val lotteryTitle: String?,
        private val lotteryType: LotteryType?,
        private val prizeId: Int?,
        private val rank: Int?,
        private val prizeType: PrizeType?,
        private val exchangeId: Int?,
        private val addPoint: Int?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show lottery result"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["抽選ID"] = lotteryId
            _eventProperties["抽選タイトル"] = lotteryTitle
            _eventProperties["抽選種類"] = lotteryType?.analyticsResult
            _eventProperties["景品ID"] = prizeId
            // Stores a label, not the number. 1 through 10 give "1等" to "10等", while null, 0,
            // negatives and anything above 10 all give はずれ.
            _eventProperties["何等"] = convertLotteryRank(rank)
            _eventProperties["景品の種類"] = prizeType?.analyticsResult
            // The exchange ID and added points are stored as raw nullable Ints, next to the prize
            // type label that says which of the two applies.
            _eventProperties["クーポン交換ID"] = exchangeId
            _eventProperties["付与ポイント"] = addPoint
        }
    }

    /**
     * Mirrors ShowLotteryResult key for key; only the event name differs.
     */
    class TapPrizeChecking(
        private val lotteryId: Int?,
        private val lotteryTitle: String?,
        private val lotteryType: LotteryType?,
        private val prizeId: Int?,
        private val rank: Int?,
        private val prizeType: PrizeType?,
        private val exchangeId: Int?,
        private val addPoint: Int?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap prize checking"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["抽選ID"] = lotteryId
            _eventProperties["抽選タイトル"] = lotteryTitle
            _eventProperties["抽選種類"] = lotteryType?.analyticsResult
            _eventProperties["景品ID"] = prizeId
            // Uses the same rank conversion as ShowLotteryResult, so both events write identical
            // labels for identical ranks.
            _eventProperties["何等"] = convertLotteryRank(rank)
            _eventProperties["景品の種類"] = prizeType?.analyticsResult
            _eventProperties["クーポン交換ID"] = exchangeId
            _eventProperties["付与ポイント"] = addPoint
        }
    }

    /**
     * Records only the lottery's identity and type; no prize or rank keys are written.
     */
    class DoneLotteryRunning(
        private val lotteryId: Int?,
        private val lotteryTitle: String?,
        private val lotteryType: LotteryType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "done lottery running"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["抽選ID"] = lotteryId
            _eventProperties["抽選タイトル"] = lotteryTitle
            _eventProperties["抽選種類"] = lotteryType?.analyticsResult
        }
    }

    /**
     * Carries no filter data; ShowCouponListCategory below records the chosen categories.
     */
    class ShowCouponListAll : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show coupon list all"
    }

    class ShowCouponListCategory(
        private val categoryList: List<String>
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show coupon list category"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            // Same quoting and underscore joining as the contents category list. ["A","B"] becomes
            // "A"_"B" with the quote marks included, and an empty list gives an empty string.
            _eventProperties["クーポンカテゴリ名"] = categoryList.joinToString("_") { "\"$it\"" }
        }
    }
    /**
     * Coupon kinds whose typeValue label is written under クーポン種別. ContentType has the first three
     * labels in the same wording, but has no PRIZE member.
     */
    enum class CouponType(val typeValue: String) {
        COMMON("全体"), PRIVATE("個人別"), FAVORITE_SHOP("店舗別"), PRIZE("景品")
    }
    /**
     * Coupon detail, favorite add and delete, conditions and use all write the same four keys.
     * TapCouponWeb adds 遷移先.
     */
    class ShowCouponDetail(
        private val couponId: Int?,
        private val couponTitle: String?,
        private val couponCategory: List<String>?,
        private val couponType: CouponType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show coupon detail"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["クーポンID"] = couponId
            _eventProperties["クーポンタイトル"] = couponTitle
            // The raw category list, unlike the joined string in ShowCouponListCategory under the
            // same key.
            _eventProperties["クーポンカテゴリ名"] = couponCategory
            _eventProperties["クーポン種別"] = couponType?.typeValue
        }
    }

    class ShowCouponFavoriteList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show coupon favorite list"
    }

    /**
     * Identical keys to ShowCouponDetail; only the event name marks this as an add.
     */
    class TapCouponFavoriteAdd(
        private val couponId: Int?,
        private val couponTitle: String?,
        private val couponCategory: List<String>?,
        private val couponType: CouponType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap coupon favorite add"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["クーポンID"] = couponId
            _eventProperties["クーポンタイトル"] = couponTitle
            _eventProperties["クーポンカテゴリ名"] = couponCategory
            _eventProperties["クーポン種別"] = couponType?.typeValue
        }
    }

    /**
     * Identical keys to TapCouponFavoriteAdd; only the event name differs.
     */
    class TapCouponFavoriteDelete(
        private val couponId: Int?,
        private val couponTitle: String?,
        private val couponCategory: List<String>?,
        private val couponType: CouponType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap coupon favorite delete"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["クーポンID"] = couponId
            _eventProperties["クーポンタイトル"] = couponTitle
            _eventProperties["クーポンカテゴリ名"] = couponCategory
            _eventProperties["クーポン種別"] = couponType?.typeValue
        }
    }

    /**
     * Writes the same four coupon keys as the detail event.
     */
    class TapCouponConditions(
        private val couponId: Int?,
        private val couponTitle: String?,
        private val couponCategory: List<String>?,
        private val couponType: CouponType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap coupon conditions"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["クーポンID"] = couponId
            _eventProperties["クーポンタイトル"] = couponTitle
            _eventProperties["クーポンカテゴリ名"] = couponCategory
            _eventProperties["クーポン種別"] = couponType?.typeValue
        }
    }

    /**
     * Writes the same four coupon keys as the detail event.
     */
    class TapCouponUse(
        private val couponId: Int?,
        private val couponTitle: String?,
        private val couponCategory: List<String>?,
        private val couponType: CouponType?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap coupon use"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["クーポンID"] = couponId
            _eventProperties["クーポンタイトル"] = couponTitle
            _eventProperties["クーポンカテゴリ名"] = couponCategory
            _eventProperties["クーポン種別"] = couponType?.typeValue
        }
    }

    /**
     * The four coupon keys plus the link target.
     */
    class TapCouponWeb(
        private val couponId: Int?,
        private val couponTitle: String?,
        private val couponCategory: List<String>?,
        private val couponType: CouponType?,
        private val transition: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap coupon web"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["クーポンID"] = couponId
            _eventProperties["クーポンタイトル"] = couponTitle
            _eventProperties["クーポンカテゴリ名"] = couponCategory
            _eventProperties["クーポン種別"] = couponType?.typeValue
            // A null target is still written, as a null value.
            _eventProperties["遷移先"] = transition
        }
    }

    class ShowStampRallyList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp rally list"
    }

    /**
     * ID and title may both be null and are written either way.
     */
    class ShowStampRallyDetail(
        private val stampRallyId: Int?,
        private val stampRallyTitle: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp rally detail"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプラリーID"] = stampRallyId
            _eventProperties["スタンプラリータイトル"] = stampRallyTitle
        }
    }

    /**
     * Writes the same two keys as ShowStampRallyDetail under a different event name.
     */
    class ShowStampRallySpotList(
        private val stampRallyId: Int?,
        private val stampRallyTitle: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp rally spot list"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプラリーID"] = stampRallyId
            _eventProperties["スタンプラリータイトル"] = stampRallyTitle
        }
    }

    class TapStampRallySpotList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp rally spot list"
    }

    /**
     * Spot events record the spot rather than the rally, under スポットID and スポット名.
     */
    class TapStampRallySpotMapApp(
        private val spotId: Int?,
        private val spotName: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp rally spot map app"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スポットID"] = spotId
            _eventProperties["スポット名"] = spotName
        }
    }

    /**
     * Same two spot keys as TapStampRallySpotMapApp.
     */
    class TapStampRallySpotPinInMap(
        private val spotId: Int?,
        private val spotName: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp rally spot pin in map"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スポットID"] = spotId
            _eventProperties["スポット名"] = spotName
        }
    }

    /**
     * Writes the rally's ID and title when its complete dialog appears.
     */
    class ShowStampRallyCompleteDialog(
        private val stampRallyId: Int?,
        private val stampRallyTitle: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp rally complete dialog"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプラリーID"] = stampRallyId
            _eventProperties["スタンプラリータイトル"] = stampRallyTitle
        }
    }

    /**
     * Check-in, selection dialog and exchange tap carry no data of their own.
     */
    class TapStampRallyCheckIn : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp rally check in"
    }

    class ShowStampRallyExchangeSelectDialog : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp rally exchange select dialog"
    }

    class TapStampRallyPrizeExchange : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp rally prize exchange"
    }

    /**
     * Single-prize exchange: one prize ID and one title alongside the rally's ID and title.
     */
    class ShowStampRallyExchangeSuccessDialog(
        private val stampRallyId: Int?,
        private val stampRallyTitle: String?,
        private val stampRallyPrizeId: Int?,
        private val stampRallyPrizeTitle: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp rally exchange success dialog"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプラリーID"] = stampRallyId
            _eventProperties["スタンプラリータイトル"] = stampRallyTitle
            _eventProperties["スタンプラリーPrizeID"] = stampRallyPrizeId
            _eventProperties["スタンプラリーPrizeタイトル"] = stampRallyPrizeTitle
        }
    }

    class TapStampRallyExchangeSuccessLinkInDialog : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp rally exchange success link in dialog"
    }

    /**
     * Takes lists of prize IDs and titles. Each list is stored whole as one property value rather
     * than spread over numbered keys.
     */
    class ShowStampRallyPrizeAutoExchangeDialog(
        private val stampRallyId: Int?,
        private val stampRallyTitle: String?,
        private val stampRallyPrizeId: List<Int>?,
        private val stampRallyPrizeTitle: List<String>?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp rally prize auto exchange dialog"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプラリーID"] = stampRallyId
            _eventProperties["スタンプラリータイトル"] = stampRallyTitle
            // The two lists are stored as given, under the same key names that
            // ShowStampRallyExchangeSuccessDialog uses for single values.
            _eventProperties["スタンプラリーPrizeID"] = stampRallyPrizeId
            _eventProperties["スタンプラリーPrizeタイトル"] = stampRallyPrizeTitle
        }
    }

    /**
     * The stamp card events below repeat the stamp rally pattern, using card IDs and titles.
     */
    class ShowStampCardList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp card list"
    }

    /**
     * Card ID and title may both be null and are still written.
     */
    class ShowStampCardDetail(
        private val stampCardId: Int?,
        private val stampCardTitle: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp card detail"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプカードID"] = stampCardId
            _eventProperties["スタンプカードタイトル"] = stampCardTitle
        }
    }

    /**
     * Same two card keys as ShowStampCardDetail.
     */
    class ShowStampCardCompleteDialog(
        private val stampCardId: Int?,
        private val stampCardTitle: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp card complete dialog"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプカードID"] = stampCardId
            _eventProperties["スタンプカードタイトル"] = stampCardTitle
        }
    }

    class TapStampCardCheckIn : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp card check in"
    }

    class ShowStampCardExchangeSelectDialog : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp card exchange select dialog"
    }

    class TapStampCardPrizeExchange : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp card prize exchange"
    }

    /**
     * Single-prize exchange for a card, with one prize ID and one title.
     */
    class ShowStampCardExchangeSuccessDialog(
        private val stampCardId: Int?,
        private val stampCardTitle: String?,
        private val stampCardPrizeId: Int?,
        private val stampCardPrizeTitle: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp card exchange success dialog"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプカードID"] = stampCardId
            _eventProperties["スタンプカードタイトル"] = stampCardTitle
            _eventProperties["スタンプカードPrizeID"] = stampCardPrizeId
            _eventProperties["スタンプカードPrizeタイトル"] = stampCardPrizeTitle
        }
    }

    class TapStampCardExchangeSuccessLinkInDialog : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap stamp card exchange success link in dialog"
    }

    /**
     * List form of the card prize entries, stored whole as in the stamp rally counterpart.
     */
    class ShowStampCardPrizeAutoExchangeDialog(
        private val stampCardId: Int?,
        private val stampCardTitle: String?,
        private val stampCardPrizeId: List<Int>?,
        private val stampCardPrizeTitle: List<String>?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp card prize auto exchange dialog"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["スタンプカードID"] = stampCardId
            _eventProperties["スタンプカードタイトル"] = stampCardTitle
            _eventProperties["スタンプカードPrizeID"] = stampCardPrizeId
            _eventProperties["スタンプカードPrizeタイトル"] = stampCardPrizeTitle
        }
    }

    class ShowStampCardDescriptionMessage : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show stamp card description message"
    }

    /**
     * The event name writes pushlist as one word, and the history tap below follows the same
     * spelling.
     */
    class ShowPushList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show pushlist"
    }

    /**
     * pushId is non-null, so PUSH通知ID is always a number; title and target may be null.
     */
    class TapPushListHistory(
        private val pushId: Int,
        private val pushTitle: String?,
        private val transition: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap pushlist history"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["PUSH通知ID"] = pushId
            _eventProperties["PUSH通知タイトル"] = pushTitle
            _eventProperties["遷移先"] = transition
        }
    }

    /**
     * Content distribution kinds whose typeValue label is written under コンテンツ種別 by the content
     * events.
     */
    enum class ContentType(val typeValue: String) {
        ALL("全体"), PRIVATE("個人別"), SHOP("店舗別")
    }

    /**
     * Store list views carry no properties of their own.
     */
    class ShowFavoriteStoreList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show favorite store list"
    }

    class ShowStoreList : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show store list"
    }

    enum class StoreDetailTappedScreen(val typeValue: String) {
        STORE_LIST("店舗リスト"), MAP("マップ"), FAVORITE_STORE_LIST("お気に入り店舗一覧")
    }

    /**
     * Store detail, phone, map app, favorite add and delete, and pin taps all record 店舗ID and 店舗名.
     * shopId is non-null, so the ID is always a number.
     */
    class ShowStoreDetail(
        private val shopId: Int,
        private val shopName: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show store detail"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["店舗ID"] = shopId
            _eventProperties["店舗名"] = shopName
        }
    }

    /**
     * Same two store keys as ShowStoreDetail.
     */
    class TapStoreTelNumber(
        private val shopId: Int,
        private val shopName: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store tel number"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["店舗ID"] = shopId
            _eventProperties["店舗名"] = shopName
        }
    }

    /**
     * Same two store keys as ShowStoreDetail.
     */
    class TapMapApp(
        private val shopId: Int,
        private val shopName: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap map app"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["店舗ID"] = shopId
            _eventProperties["店舗名"] = shopName
        }
    }

    /**
     * Adds the link text and target to the two store keys; both may be null.
     */
    class TapStoreWeb(
        private val shopId: Int,
        private val shopName: String?,
        private val linkText: String?,
        private val transition: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store web"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["店舗ID"] = shopId
            _eventProperties["店舗名"] = shopName
            _eventProperties["リンク文言"] = linkText
            _eventProperties["遷移先"] = transition
        }
    }

    /**
     * Add and delete write the same store keys, so only the event name distinguishes them.
     */
    class TapStoreFavoriteAdd(
        private val shopId: Int,
        private val shopName: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store favorite add"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["店舗ID"] = shopId
            _eventProperties["店舗名"] = shopName
        }
    }

    class TapStoreFavoriteDelete(
        private val shopId: Int,
        private val shopName: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store favorite delete"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["店舗ID"] = shopId
            _eventProperties["店舗名"] = shopName
        }
    }

    /**
     * Map views carry no data; the normal and wide maps differ only by name.
     */
    class ShowStoreSearchMap : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show store search map"
    }

    class ShowStoreSearchWideMap : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show store search widemap"
    }

    /**
     * How the store list was brought into view, written as its typeValue label.
     */
    enum class StoreListDisplayAction(val typeValue: String) {
        LINK_TAP("リンクタップ"), SWIPE("スワイプ")
    }
    /**
     * Both inputs are nullable and are written as null values when absent.
     */
    class SwipeStoreList(
        private val listDisplayAction: StoreListDisplayAction?,
        private val listDisplayPercentage: Int?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "swipe store list"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["リスト表示したときの動き"] = listDisplayAction?.typeValue
            // The visible share is stored as the caller's Int with no range enforced here.
            _eventProperties["表示領域"] = listDisplayPercentage
        }
    }

    /**
     * Same two store keys as the other store events.
     */
    class TapStorePinInMap(
        private val shopId: Int,
        private val shopName: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store pin in map"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["店舗ID"] = shopId
            _eventProperties["店舗名"] = shopName
        }
    }

    class TapMemberAttributeCancel : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap member attribute cancel"
    }

    /**
     * Declared open so TapMemberAttributeRegisterWithSurveyQA can extend it and reuse both the
     * event name and these keys.
     */
    open class TapMemberAttributeRegister(
        private val gender: String?,
        private val birthday: String?,
        private val prefecture: String?,
        private val municipality: String?,
        private val brandId: Int?,
        private val manageCode: String?,
        private val options: List<String>?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap member attribute register"

        /**
         * Writes the member attribute entries after the shared context.
         */
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            // Gender is the only attribute dropped when null: the key is left out entirely. A null
            // birthday or prefecture is written as a null value instead.
            gender?.let {
                _eventProperties["性別"] = it
            }
            _eventProperties["誕生年月日"] = birthday
            _eventProperties["都道府県名"] = prefecture
            _eventProperties["市区町村名"] = municipality
            _eventProperties["ブランドID"] = brandId
            _eventProperties["顧客管理コード"] = manageCode
            // Options become numbered keys starting at 1, so ["x","y"] gives 拡張項目1 = "x" and 拡張項目2
            // = "y". Null or empty options add no keys.
            options?.forEachIndexed { index, item ->
                _eventProperties["拡張項目${index + 1}"] = item
            }
        }
    }

    /**
     * Adds survey answers to a member registration, keeping the inherited eventName of tap member
     * attribute register.
     */
    class TapMemberAttributeRegisterWithSurveyQA (
        gender: String?,
        birthday: String?,
        prefecture: String?,
        municipality: String?,
        brandId: Int?,
        manageCode: String?,
        options: List<String>?,
        private val surveyQA: Map<String, Any?>? = null
    ) : TapMemberAttributeRegister(gender, birthday, prefecture, municipality, brandId, manageCode, options) {

        /**
         * Extends the parent's fill rather than replacing it, so all attribute keys are still
         * produced.
         */
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            // The parent's attribute keys are written first, so a survey key equal to one of them,
            // such as 性別, replaces that attribute's value.
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            // A null surveyQA, which is the default, leaves the parent's properties untouched and
            // makes this event identical to TapMemberAttributeRegister.
            surveyQA?.let {
                for ((key, value) in it) {
                    _eventProperties[key] = value
                }
            }
        }
    }

    class ShowMemberAttribute : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show member attribute"
    }

    /**
     * Records only the keyword whose history entry was deleted, which may be null.
     */
    class TapStoreKeywordSearchHistoryDelete(
        private val keyword: String?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store keyword search history delete"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["キーワード"] = keyword
        }
    }

    /**
     * Search screen views and the close tap carry no data.
     */
    class ShowStoreSearchAreaSelect : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show store search area select"
    }

    class ShowStoreSearchFilteringScreen : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show store search filtering screen"
    }

    class TapStoreSearchFilteringScreenClose : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store search filtering screen close"
    }

    /**
     * Records the filters being cleared: the area list under one key and each tag group under its
     * own key.
     */
    class TapStoreSearchFilteringScreenClear(
        private val area: List<String>?,
        private val shopSearchTagMap: Map<String, List<String>>?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store search filtering screen clear"

        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["エリア"] = area
            // putAll spreads the tag map so each group name becomes a top-level key holding its
            // tag list, for example {"A": ["x"]} adds A = ["x"]. A group named エリア would replace
            // the area entry written just before it.
            shopSearchTagMap?.let { _eventProperties.putAll(it) }
        }
    }

    /**
     * displayedPinCount is the only non-null input; every other search detail may be null and is
     * still written.
     */
    class DoneStoreSearch(
        private val keyword: String?,
        private val area: List<String>?,
        private val shopSearchTagMap: Map<String, List<String>>?,
        private val centerCoordinate: String?,
        private val movedDistance: Int?,
        private val displayedPinCount: Int
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "done store search"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["キーワード"] = keyword
            _eventProperties["エリア"] = area
            // Tag groups are merged after キーワード and エリア but before the three map-state keys. A tag
            // group with a matching name can therefore replace the first two but is itself
            // overwritten by the last three.
            shopSearchTagMap?.let { _eventProperties.putAll(it) }
            _eventProperties["検索時の中心座標"] = centerCoordinate
            _eventProperties["検索時に動かした距離"] = movedDistance
            // Always written as a number, because this input is non-null.
            _eventProperties["表示されてるピンの数"] = displayedPinCount
        }
    }

    /**
     * Reuses DoneStoreSearch's key names, so the deleted keyword and area sit under キーワード and エリア
     * rather than under separate names.
     */
    class TapStoreSearchConditionDelete(
        private val deletedKeyword: String?,
        private val deletedArea: List<String>?,
        private val deletedShopSearchTagMap: Map<String, List<String>>?
    ) : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "tap store search condition delete"
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            _eventProperties["キーワード"] = deletedKeyword
            _eventProperties["エリア"] = deletedArea
            // Same spreading as the other tag maps; a null map adds nothing.
            deletedShopSearchTagMap?.let { _eventProperties.putAll(it) }
        }
    }

    /**
     * Carries no data of its own.
     */
    class ShowTermsOfUse : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show terms of use"
    }

    // WebViewイベントのラッパークラス
    class WebViewEvent(override val eventName: String, val webEventProperties: Map<String, Any?>?) : NautilusBasicAnalyticsEvent() {
        /**
         * Both the event name and the extra properties come from the caller. The base context
         * entries are still added first, as in every other event.
         */
        override fun buildEventProperties(
            previousEvent: PreviousEvent?,
            latitude: Latitude?,
            longitude: Longitude?,
            sessionId: SessionId?,
            eventDateTime: EventDateTime?,
            segmentId: SegmentId?
        ) {
            super.buildEventProperties(
                previousEvent,
                latitude,
                longitude,
                sessionId,
                eventDateTime,
                segmentId
            )
            // Adds the WEB_IN_APP channel entry. Inside apply the ChannelType instance is this, so
            // its property name and value are read directly from it.
            ChannelType(NautilusAnalyticsEventChannel.WEB_IN_APP).apply {
                _eventProperties[this.eventPropertyName] = this.eventPropertyValue
            }
            // Written last, so a web property using the channel's key or any base key replaces
            // that value. A null map leaves only the base and channel entries.
            webEventProperties?.let { _eventProperties.putAll(it) }
        }
    }

    /**
     * Shared by ShowLotteryResult and TapPrizeChecking. Rank 3 gives "3等", while null, 0 and 11
     * all give はずれ. The null check smart-casts rank so the range test runs on a non-null Int.
     */
    internal fun convertLotteryRank(rank: Int?) = if (rank != null && rank in 1..10) { "$rank" + "等" } else { "はずれ" }
}
