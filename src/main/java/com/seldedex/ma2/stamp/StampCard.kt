package com.seldedex.ma2.stamp

import android.net.Uri
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime

/**
 * スタンプカード
 */
data class StampCard(
    /** スタンプカードID */
    val stampCardId : Int,
    /** スタンプカード名 */
    val stampCardTitle : String,
    /** 公開期間(開始日) */
    val publishStartDateTime : NautilusZonedDateTime,
    /** 公開期間(終了日) */
    val publishEndDateTime : NautilusZonedDateTime?,
    /** 景品交換期限日 */
    val prizeExchangeLimitDateTime : NautilusZonedDateTime?,
    /** スタンプカードテキスト */
    val stampCardText : String,
    /** 必要スタンプ数 */
    val numberOfStamps : Int,
    /** ヘッダー画像URL */
    val headerImageUrl : Uri,
    /** ヘッダー画像アスペクト比 */
    val headerImageAspectRatio : Double,
    /** エイリアス */
    val alias : String?,
    /** スタンプ利用期間有無 */
    val hasStampAvailablePeriod : Boolean?,
    /** スタンプ利用可能タイプ */
    val stampAvailableType : StampAvailableType?,
    /** スタンプ利用期間タイプ */
    val stampAvailablePeriodType : StampAvailablePeriodType?,
    /** スタンプ利用期間 */
    val stampAvailablePeriod : Int?,
    /** スタンプカード景品一覧 */
    val stampCardPrizeList : List<StampPrizeInfo>,
    /** 現在のスタンプ数 */
    val numberOfCurrentStamps : Int?,
    /** 期限切れスタンプ数 */
    val numberOfExpiredStamps : Int?,
    /** リピート有無 */
    val isRepeat : Boolean,
    /** リピート回数上限 */
    val numberOfRepeat : Int?,
    /** ラップ回数制限有無 */
    val isRepeatLimit : Boolean,
    /** スタンプカード全完了時画像URL */
    val stampCardCompleteImageUrl : Uri?,
    /** スタンプカード全完了時画像アスペクト比 */
    val stampCardCompleteImageAspectRatio : Double?,
    /** 現在のラップ数 */
    val currentLap: Int?,
    /** スタンプカード画像一覧 */
    val stampCardImageList: List<StampImage>
)
