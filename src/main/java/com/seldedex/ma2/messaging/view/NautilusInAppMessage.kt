/*
 * Describes one in-app message and decides whether it may be shown at a given time. Messages made
 * by the factory methods carry an id and are limited by a start and end date. Messages made by the
 * Builder have no id, get sort number -1 and are always available. Every field stays mutable after
 * creation, so the Builder only sets initial values.
 */
package com.seldedex.ma2.messaging.view

import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusDateTimeParseException
import java.net.URL

/**
 * A null messageId makes isAvailable skip all date checks.
 */
class NautilusInAppMessage private constructor(val messageId: Int? = null){
    var viewType = NautilusInAppMessageViewType.UNKNOWN

    var imagePath: String? = null
    var drawableId: Int? = null
    var message: String? = null
    var transitionUrl: URL? = null
    var transitionParameter: String? = null
    var triggerEventId: String? = null
    var deepLink: String? = null
    /**
     * This is the default for id-based messages. The Builder replaces it with -1.
     */
    var sortNumber = 99
    var startDate: String? = null
    var endDate: String? = null
    var repeat: Boolean = false
    var conditions: NautilusInAppMessageViewCondition? = null

    @Throws(NautilusDateTimeParseException::class)
    fun isAvailable(targetDateTime: String): Boolean {
        // Copied to locals so the null checks below hold for smart casts, since startDate and
        // endDate are mutable vars.
        val start = startDate
        val end = endDate
        if (messageId != null) {
            // An id-based message with no start date is never available. The same holds when
            // DatetimeUtil.isAfter(start, target) is true.
            if (start == null || DatetimeUtil.isAfter(start, targetDateTime)) {
                return false
            }

            // A missing end date leaves the window open. Otherwise DatetimeUtil.isAfter(end,
            // target) must hold.
            return end == null || DatetimeUtil.isAfter(end, targetDateTime)
        }

        // Messages without an id, which includes every Builder result, count as available at any
        // time.
        return true
    }

    companion object {
        /**
         * The Builder applies this, so its messages get -1 instead of the default 99.
         */
        private const val SORT_NUMBER_USER_CREATED_IN_APP_MESSAGE = -1

        @JvmStatic
        fun create(): NautilusInAppMessage = NautilusInAppMessage()

        fun create(messageId: Int): NautilusInAppMessage {
            return NautilusInAppMessage(messageId)
        }
    }

    class Builder {
        private var _viewType = NautilusInAppMessageViewType.UNKNOWN
        private var _imagePath: String? = null
        private var _drawableId: Int? = null
        private var _message: String? = null
        private var _transitionUrl: URL? = null
        private var _transitionParameter: String? = null
        private var _sortNumber: Int = SORT_NUMBER_USER_CREATED_IN_APP_MESSAGE
        private var _deepLink: String? = null

        fun setViewType(viewType: NautilusInAppMessageViewType): Builder {
            _viewType = viewType
            return this
        }

        fun setImagePath(imagePath: String): Builder {
            this._imagePath = imagePath
            return this
        }

        fun setDrawableId(drawableId: Int): Builder {
            this._drawableId = drawableId
            return this
        }

        fun setMessage(message: String): Builder {
            this._message = message
            return this
        }

        fun setTransitionUrl(url: URL): Builder {
            this._transitionUrl = url
            return this
        }

        fun setTransitionParameter(parameter: String): Builder {
            this._transitionParameter = parameter
            return this
        }

        fun setSortNumber(sortNumber: Int): Builder {
            this._sortNumber = sortNumber
            return this
        }

        internal fun setDeepLink(deepLink: String): Builder {
            this._deepLink = deepLink
            return this
        }

        fun build(): NautilusInAppMessage {
            // Uses the constructor without an id, so built messages have a null messageId and no
            // start or end date.
            return NautilusInAppMessage().also {
                it.viewType = _viewType
                it.imagePath = _imagePath
                it.drawableId = _drawableId
                it.message = _message
                it.transitionUrl = _transitionUrl
                it.transitionParameter = _transitionParameter
                it.sortNumber = _sortNumber
                it.deepLink = _deepLink
            }
        }
    }
}
