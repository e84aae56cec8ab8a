/*
 * Interceptor that passes each request on through the chain unchanged and returns the resulting
 * response. The context given at construction is only null-checked and wrapped in a holder that is
 * not kept.
 */
package unnamed;

import android.content.Context;

public final class ContextProcessor implements Interceptor {
    public static final class ContextHolder {
        public ContextHolder(Context context) {
            context.getClass();
        }
    }

    public ContextProcessor(Context context) {
        context.getClass();
        new ContextHolder(context);
    }

    @Override // unnamed.Interceptor
    public final ResponseMeta intercept(InterceptorChain interceptorChain) {
        // getClass acts as a null check on the chain before proceeding.
        interceptorChain.getClass();
        return interceptorChain.proceed(interceptorChain.request);
    }

    public ContextProcessor(ContextHolder contextHolder, DefaultConstructorMarker defaultConstructorMarker) {
    }
}
