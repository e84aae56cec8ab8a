/*
 * Stateless RemoteCallback shared through the single INSTANCE field.
 */
package unnamed;

public final class DefaultRemoteCallback implements RemoteCallback {
    public static final int $stable = 0;
    public static final DefaultRemoteCallback INSTANCE = new DefaultRemoteCallback();
}
