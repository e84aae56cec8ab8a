/*
 * Single-method contract that receives a SplashActivity to inject.
 */
package unnamed;

import com.torberio.scoop.presentation.splash.SplashActivity;

public interface SplashActivityInjector {

    public void injectSplashActivity(SplashActivity splashActivity);
}
