/*
 * Binds the bookmark row layout, a ConstraintLayout holding a delete button, a guideline and three
 * text views. inflate creates the tree from ResourceIds2.item_bookmark and passes it to bind. bind
 * resolves the five children in order and returns a filled holder. Any absent child sends bind to
 * the shared report, which names that child's id and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemBookmarkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Public and final: a caller wiring the delete action reads the button straight from the binding
   * after bind has proved it exists.
   */
  public final MaterialButton btnDeleteBookmark;

  public final Guideline guideline;

  public final TextView tvBookmarkDescription;

  public final TextView tvBookmarkPosition;

  public final TextView tvBookmarkTitle;

  private ItemBookmarkBinding(ConstraintLayout rootView,
      MaterialButton btnDeleteBookmark, Guideline guideline, TextView tvBookmarkDescription,
      TextView tvBookmarkPosition, TextView tvBookmarkTitle) {
    this.rootView = rootView;
    this.btnDeleteBookmark = btnDeleteBookmark;
    this.guideline = guideline;
    this.tvBookmarkDescription = tvBookmarkDescription;
    this.tvBookmarkPosition = tvBookmarkPosition;
    this.tvBookmarkTitle = tvBookmarkTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBookmarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called only when attachToParent is true; otherwise the caller must add getRoot to a
   * container itself.
   */
  public static ItemBookmarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBookmarkBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = ViewIds.btnDeleteBookmark;
      MaterialButton btnDeleteBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBookmark == null) {
        break missingId;
      }

      // The Guideline is required too; removing it from the layout makes bind throw even
      // though it draws nothing.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This id is read from the app's R.id class rather than from ViewIds, so renaming the view
      // in the layout also means updating this reference.
      id = com.torberio.scoop.R.id.tvBookmarkDescription;
      TextView tvBookmarkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkDescription == null) {
        break missingId;
      }

      id = ViewIds.tvBookmarkPosition;
      TextView tvBookmarkPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkPosition == null) {
        break missingId;
      }

      id = ViewIds.tvBookmarkTitle;
      TextView tvBookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkTitle == null) {
        break missingId;
      }

      // The argument order follows the constructor signature; swapping two of the three TextView
      // arguments would still compile but would wire the wrong views.
      return new ItemBookmarkBinding((ConstraintLayout) rootView, btnDeleteBookmark, guideline,
          tvBookmarkDescription, tvBookmarkPosition, tvBookmarkTitle);
    }
    // If id is not a known resource, getResourceName itself throws Resources.NotFoundException
    // before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    
    Logger5.log("Missing required view with ID: ".concat(missingId));
    
    // Callers receive an exception, not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
