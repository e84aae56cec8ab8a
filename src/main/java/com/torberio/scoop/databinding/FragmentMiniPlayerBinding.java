/*
 * Declares the mini player's view fields on top of ViewDataBinding and leaves the binding logic to
 * a subclass. Callers get instances only from the static inflate and bind methods. These pass this
 * layout's resource ID to ViewDataBinding, so the data binding library creates the matching
 * concrete class. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;

public abstract class FragmentMiniPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivPlayAndStop;

  @NonNull
  public final ProgressBar seekBar;

  @NonNull
  public final TextView txtChapterNumberOf;

  @NonNull
  public final TextView txtChapterTitle;

  /**
   * Subclasses pass in views already resolved from the inflated tree, together with the number of
   * observed fields ViewDataBinding should track; the constructor only stores them.
   */
  protected FragmentMiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowUp, ImageView bookCover, ConstraintLayout container, ImageView ivPlayAndStop,
      ProgressBar seekBar, TextView txtChapterNumberOf, TextView txtChapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUp = arrowUp;
    this.bookCover = bookCover;
    this.container = container;
    this.ivPlayAndStop = ivPlayAndStop;
    this.seekBar = seekBar;
    this.txtChapterNumberOf = txtChapterNumberOf;
    this.txtChapterTitle = txtChapterTitle;
  }

  @NonNull
  public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Preferred entry point: it fills in the default component, so callers never touch the
    // deprecated four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and the generic parameter types the result
    // as this class.
    return ViewDataBinding.<FragmentMiniPlayerBinding>inflateInternal(inflater, R.layout.fragment_mini_player, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMiniPlayerBinding>inflateInternal(inflater, R.layout.fragment_mini_player, null, false, component);
  }

  @NonNull
  public static FragmentMiniPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMiniPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout ID mapping to a subclass of this type; note that the inherited
    // bind takes component before view, unlike this method's own parameters.
    return (FragmentMiniPlayerBinding)bind(component, view, R.layout.fragment_mini_player);
  }
}
