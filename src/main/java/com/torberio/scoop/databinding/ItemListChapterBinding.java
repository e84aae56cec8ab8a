/*
 * Declares the view handles and bindable variables for one chapter row built from the
 * item_list_chapter layout. The variable setters are abstract, so a subclass decides how each new
 * value reaches the views. The static inflate and bind factories create an instance through the
 * data binding library, using the default component when the caller passes none. Callers set the
 * title color, the audio book item, the downloading and playing flags and the alpha. Each getter
 * returns the last value a setter stored in the matching protected field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.data.local.model.AudioBookItem;

/**
 * Holds the five row views that have expressions bound to them. Subclasses write the protected
 * fields below and then decide when the views are refreshed.
 */
public abstract class ItemListChapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final TextView txtChapter;

  @NonNull
  public final TextView txtChapterDuration;

  @NonNull
  public final TextView txtChapterTitle;

  /**
   * A null color is allowed here. It is unboxed only when the row is bound.
   */
  @Bindable
  protected Integer mTitleTextColor;

  /**
   * Source of the row's three texts. A null item leaves all three texts empty.
   */
  @Bindable
  protected AudioBookItem mAudioBookItem;

  @Bindable
  protected boolean mIsDownloading;

  @Bindable
  protected boolean mIsPlaying;

  @Bindable
  protected Float mAlpha;

  /**
   * The views arrive already located in the inflated layout. _localFieldCount tells the base class
   * how many observable fields this binding listens to.
   */
  protected ItemListChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlaying, ProgressBar progressDownload, TextView txtChapter,
      TextView txtChapterDuration, TextView txtChapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlaying = ivPlaying;
    this.progressDownload = progressDownload;
    this.txtChapter = txtChapter;
    this.txtChapterDuration = txtChapterDuration;
    this.txtChapterTitle = txtChapterTitle;
  }

  /**
   * The subclass must store the value in mTitleTextColor and schedule a refresh of the title view.
   */
  public abstract void setTitleTextColor(@Nullable Integer titleTextColor);

  @Nullable
  public Integer getTitleTextColor() {
    return mTitleTextColor;
  }

  public abstract void setAudioBookItem(@Nullable AudioBookItem audioBookItem);

  @Nullable
  public AudioBookItem getAudioBookItem() {
    return mAudioBookItem;
  }

  public abstract void setIsDownloading(boolean isDownloading);

  public boolean getIsDownloading() {
    return mIsDownloading;
  }

  public abstract void setIsPlaying(boolean isPlaying);

  public boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setAlpha(@Nullable Float alpha);

  @Nullable
  public Float getAlpha() {
    return mAlpha;
  }

  @NonNull
  public static ItemListChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal expands R.layout.item_list_chapter and returns the binding the library
    // creates for it. With attachToRoot true, the new view is also added to root.
    return ViewDataBinding.<ItemListChapterBinding>inflateInternal(inflater, R.layout.item_list_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The root's layout params from the XML are
    // therefore not resolved against any container.
    return ViewDataBinding.<ItemListChapterBinding>inflateInternal(inflater, R.layout.item_list_chapter, null, false, component);
  }

  public static ItemListChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding for the given layout id, so the result is
    // cast to this type.
    return (ItemListChapterBinding)bind(component, view, R.layout.item_list_chapter);
  }
}
