package com.torberio.scoop.util

import android.content.Context
import android.graphics.Point

/**
 * Screen size in pixels, width as x and height as y.
 */
fun getScreenSize(context: Context): Point {
    val metrics = context.resources.displayMetrics
    return Point(metrics.widthPixels, metrics.heightPixels)
}
