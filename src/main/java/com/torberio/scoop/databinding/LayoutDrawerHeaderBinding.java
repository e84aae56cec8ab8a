/*
 * Holds the cover image, the circular user image and the email text of the layout_drawer_header
 * layout. inflate creates the tree and hands the root to bind. bind finds the three children in
 * order and throws a NullPointerException naming the first one not found.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * Typed as CircleImageView, so the view with ID img_user must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextView textEmail;

  private LayoutDrawerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCover,
      @NonNull CircleImageView imgUser, @NonNull TextView textEmail) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgUser = imgUser;
    this.textEmail = textEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerHeaderBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "imgCover";
      ImageView imgCover = rootView.findViewById(R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      missingId = "imgUser";
      CircleImageView imgUser = rootView.findViewById(R.id.img_user);
      if (imgUser == null) {
        break missingId;
      }

      missingId = "textEmail";
      TextView textEmail = rootView.findViewById(R.id.text_email);
      if (textEmail == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a RelativeLayout for this cast to pass.
      return new LayoutDrawerHeaderBinding((RelativeLayout) rootView, imgCover, imgUser, textEmail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
