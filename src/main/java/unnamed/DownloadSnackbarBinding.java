package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.torberio.scoop.databinding.SnackbarDownloadingBinding;

/**
 * The download snackbar over [parent] (the main screen's nav host): the item's cover and title,
 * the download's status and its progress bar (snackbar_downloading). It stays until dismissed.
 */
public final class DownloadSnackbarBinding {
  public final Snackbar snackbar;
  public final ImageView coverImage;
  public final TextView titleText;
  public final TextView statusText;
  public final ProgressBar progressBar;
  // Runs over the bar until the download reports its first progress.
  public final ObjectAnimator loadingAnimation;

  public DownloadSnackbarBinding(View parent) {
    snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_INDEFINITE);
    ViewGroup layout = (ViewGroup) snackbar.getView();
    layout.removeAllViews();
    SnackbarDownloadingBinding views =
        SnackbarDownloadingBinding.inflate(LayoutInflater.from(parent.getContext()), layout, true);
    coverImage = views.ivCatalog;
    titleText = views.tvCatalogName;
    statusText = views.tvTime;
    progressBar = views.progressbarDownload;
    loadingAnimation = ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.getMax());
    loadingAnimation.setRepeatCount(ValueAnimator.INFINITE);
    loadingAnimation.start();
  }
}
