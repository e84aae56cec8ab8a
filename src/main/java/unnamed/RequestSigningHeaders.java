/*
 * Names of the nonce, signature and timestamp HTTP headers for signed requests, held in a
 * stateless singleton.
 */
package unnamed;

public final class RequestSigningHeaders {
    public static final int $stable = 0;
    public static final String KEY_X_NONCE = "X-Nonce";
    public static final String KEY_X_SIGNATURE = "X-Signature";
    public static final String KEY_X_TIMESTAMP = "X-Timestamp";
    public static final RequestSigningHeaders INSTANCE = new RequestSigningHeaders();
}
