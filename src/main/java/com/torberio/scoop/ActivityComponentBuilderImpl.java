/*
 * Builds the component for one activity, which sits below the app-wide singleton component and the
 * activity-retained component given to the constructor. A caller sets the activity through
 * activity() and then calls build().
 */
package com.torberio.scoop;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  public final DaggerBaseApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  public final DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  public Activity activity;

  public ActivityComponentBuilderImpl(
      DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerBaseApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    // The null check runs when the activity is passed in. A null argument fails here, before
    // build() is ever reached.
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // The activity field starts as null. If activity() was never called, this check throws before
    // any component is created. Calling activity() a second time just replaces the stored
    // activity.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerBaseApp_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
  }
}
