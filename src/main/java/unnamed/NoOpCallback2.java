/*
 * A BaseCallback whose run method does nothing when called.
 */
package unnamed;

public final class NoOpCallback2 extends BaseCallback {
    @Override
    public final void run() {
    }
}
