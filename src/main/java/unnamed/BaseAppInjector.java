/*
 * Declares one callback that receives the BaseApp instance to inject into.
 */
package unnamed;

import com.torberio.scoop.presentation.BaseApp;

public interface BaseAppInjector {

    void injectBaseApp(BaseApp baseApp);
}
