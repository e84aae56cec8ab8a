/*
 * Declares a single hook that produces a Request from a Route and response metadata, plus two
 * shared ready-made implementations.
 */
package unnamed;

public interface Authenticator {
    public static final AuthenticatorCompanion Companion = AuthenticatorCompanion.$$INSTANCE;
    public static final Authenticator NONE = new NoneAuthenticator();

    public static final Authenticator JAVA_NET_AUTHENTICATOR = new JavaNetAuthenticator(null, 1, null);

    Request authenticate(Route route, ResponseMeta responseMeta);
}
