/*
 * Implements Interceptor without declaring any members of its own.
 */
package unnamed;

public final class DefaultInterceptor implements Interceptor {
}
