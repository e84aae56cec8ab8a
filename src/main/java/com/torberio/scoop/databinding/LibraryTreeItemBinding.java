/*
 * Gives typed access to one item of the library tree: an ImageView for the icon and TextViews for
 * the name and the children list, inside a LinearLayout root. Inflation always goes through bind,
 * which looks up the three children by ID in a fixed order. It builds the binding only when every
 * lookup succeeds. The first view that cannot be found raises a NullPointerException with its
 * field name.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class LibraryTreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libraryTreeItemChildrenlist;

  @NonNull
  public final ImageView libraryTreeItemIcon;

  @NonNull
  public final TextView libraryTreeItemName;

  private LibraryTreeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView libraryTreeItemChildrenlist, @NonNull ImageView libraryTreeItemIcon,
      @NonNull TextView libraryTreeItemName) {
    this.rootView = rootView;
    this.libraryTreeItemChildrenlist = libraryTreeItemChildrenlist;
    this.libraryTreeItemIcon = libraryTreeItemIcon;
    this.libraryTreeItemName = libraryTreeItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root has to be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflation and attaching apart; when attachToParent is true, the non-null
    // parent gets the root through addView below.
    View root = inflater.inflate(R.layout.library_tree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryTreeItemBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // The labelled block lets any failed lookup jump straight to the throw, skipping construction,
    // with name set to the field that failed.
    missingId: {
      id = R.id.library_tree_item_childrenlist;
      name = "libraryTreeItemChildrenlist";
      // The cast to TextView is checked at runtime, so a view of another type with this ID throws
      // ClassCastException rather than the missing-view error.
      TextView libraryTreeItemChildrenlist = (TextView) rootView.findViewById(id);
      if (libraryTreeItemChildrenlist == null) {
        break missingId;
      }

      id = R.id.library_tree_item_icon;
      name = "libraryTreeItemIcon";
      ImageView libraryTreeItemIcon = (ImageView) rootView.findViewById(id);
      if (libraryTreeItemIcon == null) {
        break missingId;
      }

      id = R.id.library_tree_item_name;
      name = "libraryTreeItemName";
      TextView libraryTreeItemName = (TextView) rootView.findViewById(id);
      if (libraryTreeItemName == null) {
        break missingId;
      }

      // The binding is created only after all three lookups succeed; the root must be a
      // LinearLayout or the cast throws.
      return new LibraryTreeItemBinding((LinearLayout) rootView, libraryTreeItemChildrenlist,
          libraryTreeItemIcon, libraryTreeItemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
