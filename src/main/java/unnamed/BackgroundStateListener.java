/*
 * Single-method callback that receives a boolean when a background state changes.
 */
package unnamed;

public interface BackgroundStateListener {
    void onBackgroundStateChanged(boolean z);
}
