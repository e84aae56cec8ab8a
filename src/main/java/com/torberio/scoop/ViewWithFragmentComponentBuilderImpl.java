/*
 * Creates a ViewWithFragmentCImpl for one View. The four parent components, from singleton down to
 * fragment, are fixed at construction, and only the view is supplied later through view(). build()
 * refuses to run until view() has stored a non-null view, then passes all five values to the new
 * component.
 */
package com.torberio.scoop;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
  public final DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerBaseApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerBaseApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  public final DaggerBaseApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;

  public View view;

  public ViewWithFragmentComponentBuilderImpl(
      DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBaseApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerBaseApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
      DaggerBaseApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  @Override
  public ViewWithFragmentComponentBuilder view(View view) {
    // A null view throws here. Calling view() again replaces the stored view, and the last value
    // set is the one build() uses.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewWithFragmentComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new DaggerBaseApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
  }
}
