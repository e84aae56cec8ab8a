/*
 * Declares the data-binding contract for the item_chapter_pager layout: three text views and two
 * bindable variables, a chapter count and an AudioBookItem. Its static inflate and bind methods
 * delegate to ViewDataBinding with this layout id and return the concrete binding the runtime
 * creates. That class implements the two setters. The getters return whatever was last set, or
 * null.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.data.local.model.AudioBookItem;

public abstract class ItemChapterPagerBinding extends ViewDataBinding {
  /**
   * A boxed Integer, so it can be null when no count has been set.
   */
  @Bindable
  protected Integer mChapterCount;

  @Bindable
  protected AudioBookItem mAudioBookItem;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtChapterNumberOf;

  @NonNull
  public final TextView txtChapterTitle;

  /**
   * The views arrive already resolved by the subclass, which passes 0 for _localFieldCount.
   */
  protected ItemChapterPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAuthor, TextView txtChapterNumberOf, TextView txtChapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAuthor = txtAuthor;
    this.txtChapterNumberOf = txtChapterNumberOf;
    this.txtChapterTitle = txtChapterTitle;
  }

  public abstract void setChapterCount(@Nullable Integer chapterCount);

  @Nullable
  public Integer getChapterCount() {
    return mChapterCount;
  }

  public abstract void setAudioBookItem(@Nullable AudioBookItem audioBookItem);

  @Nullable
  public AudioBookItem getAudioBookItem() {
    return mAudioBookItem;
  }

  @NonNull
  public static ItemChapterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_chapter_pager into root, attaching it when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ItemChapterPagerBinding>inflateInternal(inflater, R.layout.item_chapter_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the layout is inflated unattached.
    return ViewDataBinding.<ItemChapterPagerBinding>inflateInternal(inflater, R.layout.item_chapter_pager, null, false, component);
  }

  public static ItemChapterPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_chapter_pager view; the base bind result is cast to this
    // type.
    return (ItemChapterPagerBinding)bind(component, view, R.layout.item_chapter_pager);
  }
}
