/*
 * An HTTP interceptor that checks for a connected active network before a request goes further.
 * When there is none, it throws NoInternetException and never calls the chain. Otherwise it
 * forwards a copy of the request built from the original.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torberio.scoop.data.retrofit.exception.NoInternetException;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityInterceptor implements Interceptor {
    public static final int $stable = 8;
    public final Context context;

    @Inject
    public ConnectivityInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public ResponseMeta intercept(Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name, and the result is cast to
        // ConnectivityManager.
        Object systemService = this.context.getSystemService("connectivity");
        Intrinsics.checkNotNull(systemService, "null cannot be cast to non-null type android.net.ConnectivityManager");
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
        // A null NetworkInfo, meaning there is no active network, counts as offline just like a
        // network that is not connected.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            Request request = chain.request;
            Intrinsics.checkNotNullExpressionValue(request, "chain.request");
            Request.Builder builderNewBuilder = new Request.Builder(request);
            return chain.proceed(new Request(builderNewBuilder));
        }
        throw new NoInternetException();
    }
}
