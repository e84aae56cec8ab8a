package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberio.scoop.presentation.library.item.DownloadEvent;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.uikit.extension.Event;
import com.torberio.scoop.presentation.uikit.extension.ImageExtensionKt;

import java.util.Objects;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadStatusObserver implements Function1 {
  public final MainActivity activity;

  public DownloadStatusObserver(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    Object contentIfNotHandled = ((Event) obj).getContentIfNotHandled();
    if (contentIfNotHandled != null) {
      DownloadEvent downloadEvent = (DownloadEvent) contentIfNotHandled;
      Timber.Forest forest = Timber.Forest;
      forest.x("DownloadStatus-Snackbar");
      forest.a(String.valueOf(downloadEvent));
      boolean isShowSnackbar = downloadEvent instanceof DownloadEvent.ShowSnackbar;
      MainActivity mainActivity = this.activity;
      if (isShowSnackbar) {
        mainActivity.stopCallback =
            new DownloadSnackbarBinding(
                Objects.requireNonNull(mainActivity.getBinding().navHostFragment));
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          String image = ((DownloadEvent.ShowSnackbar) downloadEvent).image;
          String title = ((DownloadEvent.ShowSnackbar) downloadEvent).title;
          image.getClass();
          title.getClass();
          binding.titleText.setText(title);
          ImageExtensionKt.loadImageProduct(binding.coverImage, image);
          binding.snackbar.g();
        }
        DownloadSnackbarBinding preparingBinding = mainActivity.stopCallback;
        if (preparingBinding == null) {
          return Unit.INSTANCE;
        }
        String string = mainActivity.getString(StringResources.preparing_file);
        string.getClass();
        preparingBinding.statusText.setText(string);
        return Unit.INSTANCE;
      }
      if (downloadEvent instanceof StartingState) {
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          String status = mainActivity.getString(StringResources.starting_download);
          status.getClass();
          binding.statusText.setText(status);
        }
      } else if (downloadEvent instanceof PendingState) {
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          String status = mainActivity.getString(StringResources.pending_download);
          status.getClass();
          binding.statusText.setText(status);
        }
      } else if (downloadEvent instanceof DownloadEvent.Progress) {
        DownloadEvent.Progress progress = (DownloadEvent.Progress) downloadEvent;
        int current = progress.progress;
        int max = progress.max;
        int timeLeft = progress.timeLeft;
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          binding.loadingAnimation.cancel();
          ProgressBar progressBar = binding.progressBar;
          progressBar.setProgress(current);
          progressBar.setMax(max);
          if (current >= max) {
            binding.snackbar.a(3);
          }
          TextView textView = binding.statusText;
          if (timeLeft >= 0) {
            CharSequence text =
                textView.getContext().getString(StringResources.time_left_download, timeLeft + "");
            textView.setText(text);
          } else {
            textView.setText("Calculating time left...");
          }
        }
      } else if (downloadEvent instanceof EmptyEvent) {
        DownloadSnackbarBinding binding = mainActivity.stopCallback;
        if (binding != null) {
          binding.snackbar.a(3);
        }
      } else {
        WhenBranchErrors.throwNoWhenBranchMatched();
        return null;
      }
    }
    return Unit.INSTANCE;
  }
}
