/*
 * A Dagger factory with no inputs. Each get builds a new RequestIdentifierInterceptor, while
 * create returns the shared factory held by RequestIdentifierInterceptorFactoryHolder instead of
 * constructing one.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestIdentifierInterceptor_Factory implements Factory {
    @Override
    public RequestIdentifierInterceptor get() {
        return provideRequestIdentifierInterceptor();
    }

    public static RequestIdentifierInterceptor_Factory create() {
        return RequestIdentifierInterceptorFactoryHolder.INSTANCE;
    }

    public static RequestIdentifierInterceptor provideRequestIdentifierInterceptor() {
        return (RequestIdentifierInterceptor) Preconditions.checkNotNullFromProvides(new RequestIdentifierInterceptor());
    }
}
