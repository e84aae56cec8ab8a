/*
 * Loads images with Glide for three uses: slider images through the ImageLoader interface, a
 * full-size preview, and payment-method icons. The preview and payment loaders attach a
 * RequestListener so they can switch view visibility when a load succeeds or fails. Each listener
 * returns false, which lets Glide go on and put the result or its error handling into the target
 * itself.
 */
package com.torberio.scoop.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.ImageLoader;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.customview.ZoomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The load method is the ImageLoader callback; the other two methods are called directly with the
 * views they should update.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void load(Context context, ImageView targetView, Object url) {
        try {
            // Only String models are loaded; any other model type leaves targetView untouched.
            if (url instanceof String) {
                Glide.with(context)
                        .load((String) url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder)
                        .dontAnimate()
                        .into(targetView);
            }
        }catch (NullPointerException e){
            // A NullPointerException raised while the request is built is printed and swallowed,
            // so the caller does not see it.
            e.printStackTrace();
        }
    }

    public void loadImageFitCenterWithProgressBar(String url, ViewGroup container) {
        // The container must hold views with ids img_preview (a ZoomImageView), progress_bar and
        // txt_error_message.
        ZoomImageView targetView = (ZoomImageView) container.findViewById(R.id.img_preview);
        ProgressBar progressBar = (ProgressBar) container.findViewById(R.id.progress_bar);
        TextView textErrorMessage = (TextView) container.findViewById(R.id.txt_error_message);
        // Starting state: only the progress bar is visible until one of the callbacks below runs.
        progressBar.setVisibility(View.VISIBLE);
        targetView.setVisibility(View.GONE);
        textErrorMessage.setVisibility(View.GONE);
        // The request is bound to the current activity, not to a passed-in context.
        Glide.with(AppDelegate.getCurrentActivity())
                .load(url)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure only the error message stays visible.
                        progressBar.setVisibility(View.GONE);
                        targetView.setVisibility(View.GONE);
                        textErrorMessage.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // On success the image replaces the progress bar.
                        progressBar.setVisibility(View.GONE);
                        targetView.setVisibility(View.VISIBLE);
                        textErrorMessage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(targetView);
    }

    public void loadPaymentMethodImages(Context context, ImageView targetView, TextView labelView, String url) {
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The text label is the fallback shown when the icon cannot be loaded.
                        labelView.setVisibility(View.VISIBLE);
                        targetView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        labelView.setVisibility(View.GONE);
                        targetView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(targetView);
    }

}
