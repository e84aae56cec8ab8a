package com.torberio.scoop.presentation.uikit.extension

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import com.torberio.scoop.presentation.config.EnvConfig

/**
 * Draws a view that is not attached to a window into a bitmap of its own content size and hands
 * it to onBitmapReady; a failure shows a toast instead.
 */
fun Fragment.createBitmapFromView(view: View, onBitmapReady: (Bitmap) -> Unit) {
    try {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        view.draw(canvas)
        onBitmapReady.invoke(bitmap)
    } catch (e: Exception) {
        showCustomToast(if (EnvConfig.isStaging) e.message.toString() else "Failed to generate image for Instagram Story")
    }
}

/**
 * Saves the bitmap as a new PNG in MediaStore and returns its uri, or null when it can't be saved.
 */
fun Fragment.createImageUriFromBitmap(context: Context, bitmap: Bitmap): Uri? {
    return try {
        val pathName = "gramedia_img_${System.currentTimeMillis()}"
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, pathName)
            put(MediaStore.Images.Media.DISPLAY_NAME, "$pathName.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val uri = context.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        uri
    } catch (e: Exception) {
        showCustomToast(if (EnvConfig.isStaging) e.message.toString() else "Failed to generate image for Instagram Story")
        null
    }
}
