/*
 * Declares a single injection entry point that receives a SmartPinLandingActivity instance.
 */
package unnamed;

import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity;

public interface SmartPinLandingInjector {
    void injectSmartPinLandingActivity(SmartPinLandingActivity smartPinLandingActivity);
}
