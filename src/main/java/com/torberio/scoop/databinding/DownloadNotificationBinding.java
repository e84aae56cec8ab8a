/*
 * Holds the views of the download notification layout: an icon, a progress bar, a progress text
 * and a title inside a LinearLayout root. inflate builds the layout, optionally adds it to a
 * parent, and passes the root to bind. bind finds the four children by id in a fixed order and
 * either returns a complete holder or throws a NullPointerException that names the first missing
 * field. Because the fields are final and set once, callers can update progress and text through
 * them without further lookups.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class DownloadNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadNotificationIcon;

  @NonNull
  public final ProgressBar downloadNotificationProgressBar;

  @NonNull
  public final TextView downloadNotificationProgressText;

  @NonNull
  public final TextView downloadNotificationTitle;

  /**
   * Private, so the holder is built only by bind, after all four views exist.
   */
  private DownloadNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadNotificationIcon,
      @NonNull ProgressBar downloadNotificationProgressBar,
      @NonNull TextView downloadNotificationProgressText,
      @NonNull TextView downloadNotificationTitle) {
    this.rootView = rootView;
    this.downloadNotificationIcon = downloadNotificationIcon;
    this.downloadNotificationProgressBar = downloadNotificationProgressBar;
    this.downloadNotificationProgressText = downloadNotificationProgressText;
    this.downloadNotificationTitle = downloadNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a layout with no parent, which is suited to content that is not placed in the
    // on-screen hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so root is the LinearLayout itself, even when the caller asked to
    // attach it.
    View root = inflater.inflate(R.layout.download_notification, parent, false);
    // Attaching is a separate step, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadNotificationBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingView;
    // The lookups stop at the first null. For example, if only download_notification_progress_text
    // is absent, the icon and bar are found, and the error reads "Missing required view with ID:
    // downloadNotificationProgressText".
    missingId: {
      missingView = "downloadNotificationIcon";
      ImageView downloadNotificationIcon = (ImageView) rootView.findViewById(R.id.download_notification_icon);
      if (downloadNotificationIcon == null) {
        break missingId;
      }

      missingView = "downloadNotificationProgressBar";
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // under the root.
      ProgressBar downloadNotificationProgressBar = (ProgressBar) rootView.findViewById(R.id.download_notification_progress_bar);
      if (downloadNotificationProgressBar == null) {
        break missingId;
      }

      missingView = "downloadNotificationProgressText";
      TextView downloadNotificationProgressText = (TextView) rootView.findViewById(R.id.download_notification_progress_text);
      if (downloadNotificationProgressText == null) {
        break missingId;
      }

      missingView = "downloadNotificationTitle";
      TextView downloadNotificationTitle = (TextView) rootView.findViewById(R.id.download_notification_title);
      if (downloadNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and throws ClassCastException otherwise.
      return new DownloadNotificationBinding((LinearLayout) rootView, downloadNotificationIcon,
          downloadNotificationProgressBar, downloadNotificationProgressText,
          downloadNotificationTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
