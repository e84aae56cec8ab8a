package com.torberio.scoop.util

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.torberio.scoop.presentation.uikit.extension.loadImage

/**
 * Binding adapters that the generated binding classes call from executeBindings.
 */
object DataBindingAdapter {

    /** Loads a drawable resource; 0 (no icon) ends in the loader's error drawable. */
    @JvmStatic
    @BindingAdapter("image")
    fun setImage(view: ImageView, image: Int) {
        view.loadImage(image)
    }

    /** Loads an image URL; a null URL ends in the loader's error drawable. */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageUrl(view: ImageView, url: String?) {
        view.loadImage(url.orEmpty())
    }

    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }
}
