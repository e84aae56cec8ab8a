/*
 * Extension functions that load images into ImageView instances, mostly with Glide and, for two
 * product variants, with Coil's singleton loader. Each Glide call builds its request from the
 * view's context, sets disk cache strategy, priority and placeholder or error drawables, then
 * loads into the view itself. loadImageAsBitmap loads into a CustomTarget instead, so it sets the
 * view's drawables itself and also hands the bitmap to a callback. The capture variant suspends
 * until Coil finishes and then sets either the result or a placeholder picked by
 * productPlaceholderResId.
 */
package com.torberio.scoop.presentation.uikit.extension

import com.torberio.scoop.data.di.ApiSettings
import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView
import com.torberio.scoop.domain.model.order.OrderLine
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import unnamed.R
import coil3.asDrawable
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.size.SizeResolver

/**
 * Reads the density of the given context's display metrics through TypedValue and truncates the
 * result; e.g. 104 dp at density 2.75 gives 286 px.
 */
fun Int.dpToPx(context: android.content.Context): Int {
    return android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Needs no context because it reads density from Resources.getSystem(); the product is truncated,
 * so 3 dp at density 1.5 gives 4.5, which becomes 4 px.
 */
fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Options shared by loadImageProduct: one drawable serves as placeholder, error and null-model
 * fallback, and override fixes the decode size to 104 by 140 dp in pixels whatever the view's
 * size.
 */
private fun getProductImageOptions(context: android.content.Context): RequestOptions {
    return RequestOptions()
        .placeholder(R.drawable.placeholder_product)
        .error(R.drawable.placeholder_product)
        .fallback(R.drawable.placeholder_product)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.LOW)
        .override(104.dpToPx(context), 140.dpToPx(context))
}

/**
 * Crops the avatar to a circle and shows the default author icon while loading and on failure;
 * dontAnimate skips the transition.
 */
fun ImageView.loadAuthorImage(url: String) {
    Glide.with(this.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)
        .dontAnimate()
        .circleCrop()
        .placeholder(R.drawable.ic_default_author)
        .error(R.drawable.ic_default_author)
        .into(this)
}

/**
 * asBitmap keeps the request typed as Bitmap; the expression body returns the target from into, as
 * the other expression-bodied loaders do.
 */
fun ImageView.loadImage(bitmap: Bitmap,
                        priority: Priority = Priority.HIGH,
                        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL) =
    Glide.with(this.context)
        .asBitmap()
        .load(bitmap)
        .diskCacheStrategy(diskCacheStrategy)
        .priority(priority)
        .dontAnimate()
        .error(R.drawable.ic_content_not_found)
        .into(this)

/**
 * The Int overload treats the value as a drawable resource id.
 */
fun ImageView.loadImage(image: Int,
                        priority: Priority = Priority.HIGH,
                        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL) =
    Glide.with(this.context)
        .load(image)
        .diskCacheStrategy(diskCacheStrategy)
        .priority(priority)
        .dontAnimate()
        .error(R.drawable.ic_content_not_found)
        .into(this)

/**
 * Unlike the bitmap and resource overloads, this sets no placeholder, and on failure it shows the
 * vertical logo instead of the not-found drawable.
 */
fun ImageView.loadImage(url: String,
                        priority: Priority = Priority.HIGH,
                        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL) =
    Glide.with(this.context)
        .load(url)
        .diskCacheStrategy(diskCacheStrategy)
        .priority(priority)
        .dontAnimate()
        .error(R.drawable.ic_logo_gd_vertical)
        .into(this)

/**
 * A no-argument CustomTarget requests the original size, so the bitmap is not scaled to the view,
 * and the callbacks below must update the view by hand.
 */
fun ImageView.loadImageAsBitmap(
    url: String,
    onBitmapReady: ((Bitmap) -> Unit)? = null
) {
    Glide.with(this.context)
        .asBitmap()
        .load(url)
        .placeholder(R.drawable.placeholder_product)
        .error(R.drawable.placeholder_product)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                // The view is updated before the callback runs, so the callback sees the new
                // bitmap already displayed.
                this@loadImageAsBitmap.setImageBitmap(resource)

                onBitmapReady?.invoke(resource)
            }

            // The placeholder set on the request arrives here and would not show unless it is
            // applied manually.
            override fun onLoadStarted(placeholder: android.graphics.drawable.Drawable?) {
                this@loadImageAsBitmap.setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                this@loadImageAsBitmap.setImageDrawable(errorDrawable)
            }

            // Glide may recycle the bitmap after clearing, so the placeholder replaces it to keep
            // the view from drawing a released bitmap.
            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                this@loadImageAsBitmap.setImageDrawable(placeholder)
            }
        })
}

/**
 * The argument is only the trailing path: "a.jpg" becomes baseUrl followed by
 * "ebook-statics/banners/a.jpg".
 */
fun ImageView.loadImageBanner(url: String, priority: Priority = Priority.HIGH) {
    Glide.with(this.context)
        .load("${ApiSettings.baseUrl}ebook-statics/banners/$url")
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(priority)
        .dontAnimate()
        .centerCrop()
        .placeholder(R.drawable.placeholder_product)
        .error(R.drawable.placeholder_product)
        .into(this)
}

/**
 * DiskCacheStrategy.NONE stops previews from being written to or read from disk, so each one comes
 * from the source or the memory cache.
 */
fun ImageView.loadImagePreview(url: String) {
    Glide.with(this.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .priority(Priority.NORMAL)
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(R.drawable.placeholder_product)
        .error(R.drawable.placeholder_product)
        .into(this)
}

/**
 * thumbnail(0.25f) first shows the same image at a quarter of the override size, then crossfades
 * to the full load.
 */
fun ImageView.loadImageProduct(url: String) {
    Glide.with(this.context)
        .load(url)
        .apply(getProductImageOptions(this.context))
        .transition(DrawableTransitionOptions.withCrossFade())
        .thumbnail(0.25f)
        .into(this)
}

fun ImageView.loadImageProduct2(url: String, isAudioSummary: Boolean) {
    val placeholderRes = productPlaceholderResId(isAudioSummary)
    // The scale type is set before the request so that the placeholder and the result are both
    // fit-centered.
    scaleType = ImageView.ScaleType.FIT_CENTER

    val loader = coil3.SingletonImageLoader.get(context)
    val request = coil3.request.ImageRequest.Builder(context).apply {
        data(url)
    }.target(this).apply {
        placeholder(placeholderRes)
        error(placeholderRes)
        scale(coil3.size.Scale.FIT)
        // Size.ORIGINAL loads the full-resolution image instead of sizing it to the view.
        size(SizeResolver(coil3.size.Size.ORIGINAL))
        crossfade(true)
    }.build()

    // Runs the request asynchronously on the loader's own scope
    loader.enqueue(request)
}

/**
 * Has no view target, so the caller waits for the result, which is set below.
 */
suspend fun ImageView.loadImageProductForCapture(url: String, isAudioSummary: Boolean) {
    val request = coil3.request.ImageRequest.Builder(context)
        .apply {
            data(url)
            size(SizeResolver(coil3.size.Size.ORIGINAL))
            // Hardware bitmaps cannot be drawn into a software Canvas, so they are turned off for
            // this request.
            allowHardware(false)
        }
        .build()

    // Any result that is not a SuccessResult, such as an error, becomes null through the safe
    // cast.
    val resultDrawable = coil3.SingletonImageLoader.get(context)
        .execute(request)
        .let { it as? coil3.request.SuccessResult }
        ?.image

    scaleType = ImageView.ScaleType.FIT_CENTER
    if (resultDrawable != null) {
        setImageDrawable(resultDrawable.asDrawable(resources))
    } else {
        setImageResource(productPlaceholderResId(isAudioSummary))
    }
}

/**
 * Audio summaries get one placeholder and every other product gets the book placeholder.
 */
private fun productPlaceholderResId(isAudioSummary: Boolean): Int {
    return if (isAudioSummary) {
        R.drawable.img_product_placeholder_new
    } else {
        R.drawable.img_product_placeholder_book_new
    }
}

/**
 * A non-empty url is loaded. An empty one shows a placeholder chosen by index, e.g. index 1 gives
 * ic_thumbnail_2 and index 4 gives placeholder_product.
 */
fun ImageView.loadImageThumbnailCollection(url: String, index: Int, priority: Priority = Priority.HIGH) {
    if (url.isNotEmpty()) {
        Glide.with(this.context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(priority)
            .dontAnimate()
            .placeholder(R.drawable.placeholder_product)
            .into(this)
    } else {
        // The 0 is always overwritten because the when has an else branch.
        var imagePlaceholder = 0
        when (index) {
            0 -> imagePlaceholder = R.drawable.ic_thumbnail_1
            1 -> imagePlaceholder = R.drawable.ic_thumbnail_2
            2 -> imagePlaceholder = R.drawable.ic_thumbnail_3
            else -> imagePlaceholder = R.drawable.placeholder_product
        }

        Glide.with(this.context)
            .load(imagePlaceholder)
            .into(this)
    }
}

/**
 * Loads a drawable resource id and shows the first library slide on error.
 */
fun ImageView.loadOnboarding(image: Int) =
    Glide.with(this.context)
        .load(image)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)
        .dontAnimate()
        .fallback(R.drawable.ic_library_slide_1)
        .error(R.drawable.ic_library_slide_1)
        .into(this)

/**
 * Loads are not written to or read from the disk cache, so a URL missing from the memory cache is
 * fetched again.
 */
fun ImageView.loadProfilePicture(profileImageUrl: String) {
    Glide.with(this.context)
        .load(profileImageUrl)
        .circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .priority(Priority.NORMAL)
        .error(R.drawable.ic_placeholder_profile)
        .placeholder(R.drawable.ic_placeholder_profile)
        .into(this)
}

/**
 * Only offerType 1 loads item.imageUrl. Any other offer type loads the vertical logo resource
 * directly.
 */
fun ImageView.loadThumbnailTransaction(item: OrderLine, priority: Priority = Priority.HIGH) {
    Glide.with(this.context)
        .load(if (item.offerType == 1) item.imageUrl else R.drawable.ic_logo_gd_vertical)
        .priority(priority)
        .dontAnimate()
        .placeholder(R.drawable.ic_logo_gd_vertical)
        .error(R.drawable.ic_logo_gd_vertical)
        .into(this)
}

fun ImageView.loadVendorImage(url: String) {
    // Converts a 12 dp corner radius to pixels the same way dpToPx does; e.g. density 3 gives 36
    // px.
    val radiusPx = (12 * this.context.resources.displayMetrics.density).toInt()

    Glide.with(this.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .priority(Priority.HIGH)
        .dontAnimate()
        .apply(RequestOptions()
            .transform(RoundedCorners(radiusPx))
            .placeholder(R.drawable.ic_default_vendor)
            .error(R.drawable.ic_default_vendor)
        )
        .into(this)
}
