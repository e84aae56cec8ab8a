/*
 * Abstract holder for an Android context, two clock sources and a tag, built through the create
 * factories. Both factories return a ProviderConfigImpl. The three-argument factory fills in an
 * empty tag.
 */
package unnamed;

import android.content.Context;

public abstract class ProviderConfig {

  /** The Android {@link Context}. */
  public abstract Context getContext();

  public abstract ClockSource getClock();

  public abstract ClockSource getMonotonicClock();

  public abstract String getTag();

  public static ProviderConfig create(
      Context context, ClockSource clock, ClockSource monotonicClock) {
    return new ProviderConfigImpl(context, clock, monotonicClock, "");
  }

  public static ProviderConfig create(
      Context context, ClockSource clock, ClockSource monotonicClock, String tag) {
    return new ProviderConfigImpl(context, clock, monotonicClock, tag);
  }
}
