/*
 * Drives a download snackbar owned by MainActivity from one-shot download events. Each event's
 * content is taken at most once through getContentIfNotHandled. A ShowSnackbar event builds a
 * fresh DownloadSnackbarBinding over the nav host fragment and stores it in activity.stopCallback.
 * Later Starting, Pending, Progress and DismissSnackbar events update or close whichever binding
 * is stored there. Any event that arrives while no binding is stored finds null and changes
 * nothing.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberio.scoop.presentation.library.item.SnackbarDownloadState;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.uikit.extension.Event;
import com.torberio.scoop.presentation.uikit.extension.ImageExtensionKt;

import java.util.Objects;

import timber.log.Timber;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadStatusObserver implements Function1 {
  public final MainActivity activity;

  public DownloadStatusObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    // An event whose content was already handled yields null, so delivering the same event again
    // does nothing.
    Object contentIfNotHandled = ((Event) obj).getContentIfNotHandled();
    if (contentIfNotHandled != null) {
      SnackbarDownloadState downloadEvent = (SnackbarDownloadState) contentIfNotHandled;
      Timber.Forest forest = Timber.Forest;
      forest.tag("DownloadStatus-Snackbar");
      forest.d(String.valueOf(downloadEvent));
      boolean isShowSnackbar = downloadEvent instanceof SnackbarDownloadState.ShowSnackbar;
      MainActivity mainActivity = this.activity;
      if (isShowSnackbar) {
        // Each ShowSnackbar replaces the stored binding, so later status events reach only the
        // newest snackbar.
        mainActivity.stopCallback =
            new DownloadSnackbarBinding(
                Objects.requireNonNull(mainActivity.getBinding().navHostFragment));
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          String image = ((SnackbarDownloadState.ShowSnackbar) downloadEvent).getImage();
          String title = ((SnackbarDownloadState.ShowSnackbar) downloadEvent).getTitle();
          // These getClass calls throw NullPointerException on a null image or title before any
          // view is touched.
          image.getClass();
          title.getClass();
          binding.titleText.setText(title);
          ImageExtensionKt.loadImageProduct(binding.coverImage, image);
          binding.snackbar.show();
        }
        // The field is read again after showing, so the status line starts with the preparing-file
        // text until a later event overwrites it.
        DownloadSnackbarBinding preparingBinding = mainActivity.stopCallback;
        if (preparingBinding == null) {
          return Unit.INSTANCE;
        }
        String status = mainActivity.getString(StringResources.preparing_file);
        preparingBinding.statusText.setText(status);
        return Unit.INSTANCE;
      }
      if (downloadEvent instanceof SnackbarDownloadState.Starting) {
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          String status = mainActivity.getString(StringResources.starting_download);
          binding.statusText.setText(status);
        }
      } else if (downloadEvent instanceof SnackbarDownloadState.Pending) {
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          String status = mainActivity.getString(StringResources.pending_download);
          binding.statusText.setText(status);
        }
      } else if (downloadEvent instanceof SnackbarDownloadState.Progress) {
        SnackbarDownloadState.Progress progress = (SnackbarDownloadState.Progress) downloadEvent;
        int current = progress.getProgress();
        int max = progress.getMax();
        int timeLeft = progress.getTimeLeft();
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          // The first Progress event stops the loading animation, and from then on the progress
          // bar shows the state.
          binding.loadingAnimation.cancel();
          ProgressBar progressBar = binding.progressBar;
          progressBar.setProgress(current);
          progressBar.setMax(max);
          // Reaching the maximum dismisses the snackbar, for example progress 100 of max 100, but
          // the status text below is still written.
          if (current >= max) {
            binding.snackbar.dismiss();
          }
          TextView textView = binding.statusText;
          // A negative timeLeft means no estimate yet. Zero or more is formatted through
          // time_left_download as a string, so 12 is passed as "12".
          if (timeLeft >= 0) {
            CharSequence text =
                textView.getContext().getString(StringResources.time_left_download, timeLeft + "");
            textView.setText(text);
          } else {
            textView.setText("Calculating time left...");
          }
        }
      } else if (downloadEvent instanceof SnackbarDownloadState.DismissSnackbar) {
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          binding.snackbar.dismiss();
        }
      } else {
        // Any SnackbarDownloadState subtype not matched above ends in
        // NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
      }
    }
    return Unit.INSTANCE;
  }
}
