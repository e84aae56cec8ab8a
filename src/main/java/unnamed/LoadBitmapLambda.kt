/*
 * Loads a bitmap from a URL with Glide, blocking the caller on get() until the load ends.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

private fun loadBitmap(isBackground: Boolean, context: Context, url: String): Bitmap {
    return if (isBackground) {
        // For backgrounds the image is sized to 1080x1920, blurred, cached for all strategies and
        // given a 10-second timeout.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(1080, 1920)
            .transform(
                BlurTransformation(
                    25,
                    2
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.placeholder_product)
            .error(R.drawable.placeholder_product)
            .timeout(10_000)
            .submit()
            .get()
    } else {
        // Both branches share the placeholder and error drawable. A failed load makes get() throw
        // instead of returning.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.placeholder_product)
            .error(R.drawable.placeholder_product)
            .submit()
            .get()
    }
}
