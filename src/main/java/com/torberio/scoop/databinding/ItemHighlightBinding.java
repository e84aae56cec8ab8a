/*
 * Binds item_highlight, a ConstraintLayout holding an add-note button, a vertical divider, a
 * content section and three TextViews, into typed fields. Both inflate overloads inflate without
 * attaching and delegate to bind, which searches the six children in a fixed order and builds the
 * binding only once all are found. Every public field is then non-null for the life of the
 * instance.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ItemHighlightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the view passed to bind, so that view must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnAddNote;

  public final MaterialDivider dividerVertical;

  public final LinearLayout sectionContent;

  public final TextView tvContentBottom;

  public final TextView tvContentHeader;

  public final TextView tvContentHighlight;

  private ItemHighlightBinding(ConstraintLayout rootView,
      MaterialButton btnAddNote, MaterialDivider dividerVertical,
      LinearLayout sectionContent, TextView tvContentBottom,
      TextView tvContentHeader, TextView tvContentHighlight) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.dividerVertical = dividerVertical;
    this.sectionContent = sectionContent;
    this.tvContentBottom = tvContentBottom;
    this.tvContentHeader = tvContentHeader;
    this.tvContentHighlight = tvContentHighlight;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no container supplies layout params and nothing is attached.
   */
  public static ItemHighlightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHighlightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns this layout's root instead of parent; a true
    // attachToParent adds it below and requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException after reporting the first missing ID.
   */
  public static ItemHighlightBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = ViewIds.btnAddNote;
      // findChildViewById looks below rootView and returns null when no descendant has the ID.
      MaterialButton btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = ViewIds.dividerVertical;
      MaterialDivider dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = ViewIds.sectionContent;
      LinearLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      id = ViewIds.tvContentBottom;
      TextView tvContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBottom == null) {
        break missingId;
      }

      id = ViewIds.tvContentHeader;
      TextView tvContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHeader == null) {
        break missingId;
      }

      id = ViewIds.tvContentHighlight;
      TextView tvContentHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHighlight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it does so
      // only after all six lookups have already run.
      return new ItemHighlightBinding((ConstraintLayout) rootView, btnAddNote, dividerVertical,
          sectionContent, tvContentBottom, tvContentHeader, tvContentHighlight);
    }
    // Example: with btnAddNote, dividerVertical and sectionContent found but tvContentBottom
    // absent, id is ViewIds.tvContentBottom, and tvContentHeader and tvContentHighlight are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
