/*
 * Binds the missing_native_library layout: a ScrollView root holding a message TextView and an
 * included button block. The button block is wrapped in its own OkCancelButtonsBinding. Both
 * inflate overloads end in bind. bind finds the included block's root, binds it, and then finds
 * the text view. If either lookup returns null, it throws with that field's name.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class MissingNativeLibraryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OkCancelButtonsBinding nativeLibraryMissingButtons;

  @NonNull
  public final TextView nativeLibraryMissingText;

  private MissingNativeLibraryBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding nativeLibraryMissingButtons,
      @NonNull TextView nativeLibraryMissingText) {
    this.rootView = rootView;
    this.nativeLibraryMissingButtons = nativeLibraryMissingButtons;
    this.nativeLibraryMissingText = nativeLibraryMissingText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingNativeLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingNativeLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added to the parent by
    // addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.missing_native_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingNativeLibraryBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.native_library_missing_buttons;
      name = "nativeLibraryMissingButtons";
      // The included layout is found as a plain View here and bound separately, because the field
      // holds a nested binding rather than a view.
      View nativeLibraryMissingButtons = rootView.findViewById(id);
      if (nativeLibraryMissingButtons == null) {
        break missingId;
      }
      // The nested binding is built before the text lookup, so any exception from
      // OkCancelButtonsBinding.bind propagates before nativeLibraryMissingText is checked.
      OkCancelButtonsBinding binding_nativeLibraryMissingButtons = OkCancelButtonsBinding.bind(nativeLibraryMissingButtons);

      id = R.id.native_library_missing_text;
      name = "nativeLibraryMissingText";
      TextView nativeLibraryMissingText = (TextView) rootView.findViewById(id);
      if (nativeLibraryMissingText == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so the layout's top element must be a ScrollView.
      return new MissingNativeLibraryBinding((ScrollView) rootView,
          binding_nativeLibraryMissingButtons, nativeLibraryMissingText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
