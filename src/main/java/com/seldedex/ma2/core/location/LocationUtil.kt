package com.seldedex.ma2.core.location

import kotlin.math.PI
import kotlin.math.cos

object LocationUtil {
    /** Equatorial radius of the earth (WGS 84) in metres. */
    private const val EARTH_RADIUS = 6_378_137.0

    /** Length in metres of the circle of latitude at [latitude] degrees. */
    fun calculateCircumference(latitude: Double): Double = 2 * PI * EARTH_RADIUS * cos(Math.toRadians(latitude))
}
