package com.seldedex.ma2.analytics

/** Name of the event sent before this one. */
typealias PreviousEvent = String?
typealias Latitude = Double?
typealias Longitude = Double?
/** Start time (epoch milliseconds) of the app session. */
typealias SessionId = Long?
/** When the event happened (DatetimeUtil format). */
typealias EventDateTime = String?
typealias SegmentId = String?

/**
 * An analytics event: its name and the properties that buildEventProperties collects.
 */
abstract class NautilusAnalyticsEvent {
    abstract val eventName: String

    protected val _eventProperties: MutableMap<String, Any?> = mutableMapOf()

    internal val eventProperties: Map<String, Any?>
        get() = _eventProperties.toMap()

    /** Writes the common properties that have a value; subclasses add their own after these. */
    open fun buildEventProperties(
        previousEvent: PreviousEvent,
        latitude: Latitude,
        longitude: Longitude,
        sessionId: SessionId,
        eventDateTime: EventDateTime,
        segmentId: SegmentId
    ) {
        mapOf(
            "直前のイベント" to previousEvent,
            "緯度" to latitude,
            "経度" to longitude,
            "セッションID" to sessionId,
            "イベント発生日時" to eventDateTime,
            "セグメントID" to segmentId
        ).forEach { (name, value) -> if (value != null) _eventProperties[name] = value }
    }
}

enum class NautilusAnalyticsEventChannel(val typeValue: String) {
    WEB_IN_APP("アプリ内ブラウザ")
}

/** The property that names the channel an event came through. */
class ChannelType(channel: NautilusAnalyticsEventChannel) {
    val eventPropertyName = "チャネル"
    val eventPropertyValue = channel.typeValue
}
