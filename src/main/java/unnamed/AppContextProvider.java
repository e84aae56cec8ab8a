/*
 * Implements ContextSource; the Context constructor wraps its argument in a ContextConfig and
 * delegates to the ContextConfig constructor.
 */
package unnamed;

import android.content.Context;

public final class AppContextProvider implements ContextSource {

    public static final int $stable = 8;

    public AppContextProvider(Context context) {
        this(new ContextConfig(context));
    }

    public AppContextProvider(ContextConfig config) {
    }
}
