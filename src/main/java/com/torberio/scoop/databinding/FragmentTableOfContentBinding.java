/*
 * Binds the table-of-content screen layout to typed fields. inflate builds the view tree from
 * ResourceIds2.fragment_table_of_content and passes its root to bind. bind looks up four required
 * children and wraps them, with the root, in one holder whose fields are set once in the private
 * constructor. Code that already has an inflated root can call bind directly. A missing child ends
 * in an exception, never in a partly filled object.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class FragmentTableOfContentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, so getRoot can hand it
   * back without a cast at the call site.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivNotFound;

  public final LottieAnimationView loadingView;

  public final RecyclerView rvTableOfContent;

  public final TextView tvTitleNotFound;

  private FragmentTableOfContentBinding(ConstraintLayout rootView,
      ImageView ivNotFound, LottieAnimationView loadingView,
      RecyclerView rvTableOfContent, TextView tvTitleNotFound) {
    this.rootView = rootView;
    this.ivNotFound = ivNotFound;
    this.loadingView = loadingView;
    this.rvTableOfContent = rvTableOfContent;
    this.tvTitleNotFound = tvTitleNotFound;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root
   * element's layout_ attributes are not applied until some container adds the view.
   */
  public static FragmentTableOfContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTableOfContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the explicit addView
    // does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds2.fragment_table_of_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTableOfContentBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = ViewIds.ivNotFound;
      ImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.rvTableOfContent;
      RecyclerView rvTableOfContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTableOfContent == null) {
        break missingId;
      }

      id = ViewIds.tvTitleNotFound;
      TextView tvTitleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotFound == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root of another type fails here with
      // ClassCastException rather than through the missing-view report.
      return new FragmentTableOfContentBinding((ConstraintLayout) rootView, ivNotFound,
          loadingView, rvTableOfContent, tvTitleNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    
    Logger5.log("Missing required view with ID: ".concat(missingId));
    
    // Throws rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
