/*
 * Holds typed references to the root ConstraintLayout, a RecyclerView and a Toolbar from the
 * activity_note_and_highlight layout. inflate creates the tree without attaching it, adds it to a
 * parent on request, and passes the root to bind. bind finds both required views by ID, or throws
 * a NullPointerException naming the first one missing. getRoot returns the root layout.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityNoteAndHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final Toolbar toolbarNotesAndHighlight;

  private ActivityNoteAndHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNotes, @NonNull Toolbar toolbarNotesAndHighlight) {
    this.rootView = rootView;
    this.rvNotes = rvNotes;
    this.toolbarNotesAndHighlight = toolbarNotesAndHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteAndHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the tree stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteAndHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so bind receives the layout's own root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_note_and_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteAndHighlightBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found
    String missingId;
    // missingId is set before each lookup, so a break reports the first absent view. With rvNotes
    // present but the toolbar absent, the message ends in "toolbarNotesAndHighlight".
    missingId: {
      missingId = "rvNotes";
      RecyclerView rvNotes = rootView.findViewById(R.id.rvNotes);
      if (rvNotes == null) {
        break missingId;
      }

      missingId = "toolbarNotesAndHighlight";
      // The IDs here are camelCase, so they match the field names exactly.
      Toolbar toolbarNotesAndHighlight = rootView.findViewById(R.id.toolbarNotesAndHighlight);
      if (toolbarNotesAndHighlight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityNoteAndHighlightBinding((ConstraintLayout) rootView, rvNotes,
          toolbarNotesAndHighlight);
    }
    // Only reachable through a break, when a required view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
