/*
 * DelegatingLoader whose LoaderContext bundles the Android context, a trace listener and a
 * Factory2; the two-argument constructor uses the shared defaultFactory, the three-argument one
 * the caller's factory.
 */
package unnamed;

import android.content.Context;

public class ContextualLoader extends DelegatingLoader {
    public static final Factory2 defaultFactory = new Factory2();

    public static class Factory2 {
    }

    public ContextualLoader(Context context, TraceListener traceListener) {
        super(new LoaderContext(context, traceListener, defaultFactory));
    }

    public ContextualLoader(Context context, TraceListener traceListener, Factory2 factory) {
        super(new LoaderContext(context, traceListener, factory));
    }
}
