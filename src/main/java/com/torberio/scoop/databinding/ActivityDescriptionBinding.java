/*
 * Finds the description screen's views in an inflated LinearLayout tree and keeps them in final
 * fields for direct access. inflate creates the tree and hands it to bind, which checks each
 * required view and then builds the holder. A single missing view fails the whole bind with an
 * exception naming the field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * Every public field is non-null once constructed, because bind calls the private constructor only
 * after every lookup succeeded.
 */
public final class ActivityDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLanguage;

  @NonNull
  public final LinearLayout containerPublisher;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLabelAuthor;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtPageCount;

  @NonNull
  public final TextView txtPublisher;

  private ActivityDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLanguage, @NonNull LinearLayout containerPublisher,
      @NonNull FrameLayout line, @NonNull TextView txtAuthor, @NonNull TextView txtCountry,
      @NonNull TextView txtDescription, @NonNull TextView txtLabelAuthor,
      @NonNull TextView txtLanguage, @NonNull TextView txtPageCount,
      @NonNull TextView txtPublisher) {
    this.rootView = rootView;
    this.containerLanguage = containerLanguage;
    this.containerPublisher = containerPublisher;
    this.line = line;
    this.txtAuthor = txtAuthor;
    this.txtCountry = txtCountry;
    this.txtDescription = txtDescription;
    this.txtLabelAuthor = txtLabelAuthor;
    this.txtLanguage = txtLanguage;
    this.txtPageCount = txtPageCount;
    this.txtPublisher = txtPublisher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent can still supply layout params, then attaches by
    // hand. When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescriptionBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // In this labeled block, each lookup first records its field name, and a null result breaks
    // out to the throw with that name. Lookups run in field order, so only the first missing view
    // is reported.
    missingId: {
      missingId = "containerLanguage";
      LinearLayout containerLanguage = rootView.findViewById(R.id.container_language);
      if (containerLanguage == null) {
        break missingId;
      }

      missingId = "containerPublisher";
      LinearLayout containerPublisher = rootView.findViewById(R.id.container_publisher);
      if (containerPublisher == null) {
        break missingId;
      }

      missingId = "line";
      FrameLayout line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "txtAuthor";
      TextView txtAuthor = rootView.findViewById(R.id.txt_author);
      if (txtAuthor == null) {
        break missingId;
      }

      missingId = "txtCountry";
      TextView txtCountry = rootView.findViewById(R.id.txt_country);
      if (txtCountry == null) {
        break missingId;
      }

      missingId = "txtDescription";
      TextView txtDescription = rootView.findViewById(R.id.txt_description);
      if (txtDescription == null) {
        break missingId;
      }

      missingId = "txtLabelAuthor";
      TextView txtLabelAuthor = rootView.findViewById(R.id.txt_label_author);
      if (txtLabelAuthor == null) {
        break missingId;
      }

      missingId = "txtLanguage";
      TextView txtLanguage = rootView.findViewById(R.id.txt_language);
      if (txtLanguage == null) {
        break missingId;
      }

      missingId = "txtPageCount";
      TextView txtPageCount = rootView.findViewById(R.id.txt_page_count);
      if (txtPageCount == null) {
        break missingId;
      }

      missingId = "txtPublisher";
      TextView txtPublisher = rootView.findViewById(R.id.txt_publisher);
      if (txtPublisher == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDescriptionBinding((LinearLayout) rootView, containerLanguage,
          containerPublisher, line, txtAuthor, txtCountry, txtDescription, txtLabelAuthor,
          txtLanguage, txtPageCount, txtPublisher);
    }
    // Reached only through a break, so missingId always holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
