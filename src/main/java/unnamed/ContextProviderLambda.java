/*
 * A function object that ignores its argument and wraps the captured Context in a new
 * ContextComponent on each invoke call.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderLambda extends LambdaBase implements Function1 {
    public final Context context;

    public ContextProviderLambda(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object receiver) {
        return new ContextComponent(context);
    }
}
