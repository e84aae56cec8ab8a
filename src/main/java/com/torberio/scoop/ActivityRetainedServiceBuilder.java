/*
 * One builder object serves two kinds of component and keeps its single input in the shared target
 * field. A Service set through service() is turned into a service component by build(). A
 * SavedStateHandleHolder set through savedStateHandleHolder() is turned into an activity-retained
 * component by build_2(). Both are tied to the singleton component held here, so the setter a
 * caller uses must match the build method it calls next.
 */
package com.torberio.scoop;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ActivityRetainedServiceBuilder implements ActivityRetainedComponentBuilder,
    ServiceComponentBuilder {
  public final DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Holds whichever input was set last; each setter overwrites the other's value. A null here
   * means neither setter was called, because both setters reject null.
   */
  public Object target;

  public ActivityRetainedServiceBuilder(
      DaggerBaseApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.target = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(
      SavedStateHandleHolder savedStateHandleHolder) {
    this.target = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ServiceComponent build() {
    // The cast runs before the check. A SavedStateHandleHolder left in target makes this line
    // throw ClassCastException. A target that was never set passes the cast as null, and then the
    // requirement check fails.
    Preconditions.checkBuilderRequirement((Service) target, Service.class);
    return new DaggerBaseApp_HiltComponents_SingletonC$ServiceCImpl(singletonCImpl, (Service) target);
  }

  @Override
  public ActivityRetainedComponent build_2() {
    Preconditions.checkBuilderRequirement((SavedStateHandleHolder) target, SavedStateHandleHolder.class);
    return new DaggerBaseApp_HiltComponents_SingletonC$ActivityRetainedCImpl(singletonCImpl, (SavedStateHandleHolder) target);
  }
}
