/*
 * Exposes the three views of the sliding audio player layout as final fields on a data binding
 * object: a main content frame, the sliding-up panel container and the panel frame. Every factory
 * method leads to ViewDataBinding.inflateInternal or the inherited bind with the
 * sliding_audio_player_layout id. The data binding runtime then picks the concrete subclass that
 * finds the views. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers only need the deprecated ones to supply a
 * custom component.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingAudioPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContentFrame;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final FrameLayout slidingPanel;

  /**
   * A subclass passes in views it has already found, and each field is set only here.
   * _localFieldCount goes to ViewDataBinding unchanged, where it sizes the observable-field
   * tracking.
   */
  protected SlidingAudioPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContentFrame, SlidingUpPanelLayout slidingLayout, FrameLayout slidingPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContentFrame = mainContentFrame;
    this.slidingLayout = slidingLayout;
    this.slidingPanel = slidingPanel;
  }

  @NonNull
  public static SlidingAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlidingAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sliding_audio_player_layout and wraps it in whichever binding class the runtime has
    // registered for that layout id.
    return ViewDataBinding.<SlidingAudioPlayerLayoutBinding>inflateInternal(inflater, R.layout.sliding_audio_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SlidingAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlidingAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false returns a detached tree whose root has no layout params
    // from a parent.
    return ViewDataBinding.<SlidingAudioPlayerLayoutBinding>inflateInternal(inflater, R.layout.sliding_audio_player_layout, null, false, component);
  }

  public static SlidingAudioPlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlidingAudioPlayerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sliding_audio_player_layout. The inherited bind resolves
    // the binding class from that layout id.
    return (SlidingAudioPlayerLayoutBinding)bind(component, view, R.layout.sliding_audio_player_layout);
  }
}
