/*
 * Callback with no-argument success and failure hooks.
 */
package unnamed;

public interface ResultCallback2 {
    void onSuccess();

    void onFailure();
}
