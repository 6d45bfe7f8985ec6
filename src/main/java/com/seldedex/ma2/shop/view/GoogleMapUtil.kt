package com.seldedex.ma2.shop.view

import com.seldedex.ma2.core.location.LocationUtil
import com.seldedex.ma2.tools.logging.Plank
import kotlin.math.log2

/**
 * GoogleMapUtils
 */
object GoogleMapUtil {

    /**
     * GoogleMapのズームレベルを計算する
     *
     * @param displayWidthDp dp単位で表した地図表示部分の幅
     * @param initialLatitude latitude
     * @param initialRadius radius
     *
     * @return Zoom Level
     */
    fun calculateZoomLevel(displayWidthDp: Float, initialLatitude: Double, initialRadius: Double): Float {
        // Each zoom step doubles the map's pixel width, so log2 of the ratio gives the level: a
        // ratio of 4096 yields 12. Any thrown error, or a result below 1, returns 10.
        try {
            // circumference at initialLatitude×displayWidthDp
            // ÷ (2 × initialRadius)
            // ÷ Tile width in pixels(256)
            val calcZoom = log2(LocationUtil.calculateCircumference(initialLatitude)
                    * displayWidthDp / (2 * initialRadius)
                    / 256).toFloat()
            // Fall back to the default zoom level when the result is below 1
            return if (calcZoom < 1) 10f else calcZoom
        } catch (th: Throwable) {
            // 念の為の catch
            Plank.de("calculateZoomLevel failed: $th")
            // Default zoom level
            return 10f
        }
    }
}
