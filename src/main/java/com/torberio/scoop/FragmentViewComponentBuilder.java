/*
 * Builds either a view-scoped or a fragment-scoped component beneath a given activity component. A
 * View or Fragment is stored in one shared target field. build() turns a View into a view
 * component, and build_2() turns a Fragment into a fragment component. Each component also
 * receives the singleton, activity-retained and activity components passed to the constructor. The
 * setter a caller uses decides which build method can succeed afterward.
 */
package com.torberio.scoop;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class FragmentViewComponentBuilder implements FragmentComponentBuilder,
    ViewComponentBuilder {
  public final DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public final DaggerBaseApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerBaseApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

  /**
   * The last View or Fragment passed in. Both setters refuse null, so a null value means neither
   * setter has been called.
   */
  public Object target;

  public FragmentViewComponentBuilder(
      DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBaseApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      DaggerBaseApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public ViewComponentBuilder view(View view) {
    this.target = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.target = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public ViewComponent build() {
    // A Fragment left in target makes this cast throw ClassCastException; build_2() fails the same
    // way when target holds a View. A null target gets past the cast and is stopped by the
    // requirement check.
    Preconditions.checkBuilderRequirement((View) target, View.class);
    return new DaggerBaseApp_HiltComponents_SingletonC$ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, (View) target);
  }

  @Override
  public FragmentComponent build_2() {
    Preconditions.checkBuilderRequirement((Fragment) target, Fragment.class);
    return new DaggerBaseApp_HiltComponents_SingletonC$FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, (Fragment) target);
  }
}
