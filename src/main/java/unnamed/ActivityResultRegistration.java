/*
 * Defers registering an activity-result launcher until launch runs. It then builds a key from the
 * fragment, gets a registry by applying keyFactory to null, and registers the contract and
 * callback under that key. The resulting launcher is published through the shared AtomicReference.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultRegistration extends PreAttachedListener {
    public final Fragment fragment;
    public final PagingState2 keyFactory;
    public final AtomicReference launcherRef;
    public final ResultContract contract;
    public final ActivityResultCallback callback;

    public ActivityResultRegistration(Fragment fragment, PagingState2 keyFactory, AtomicReference launcherRef, ResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.keyFactory = keyFactory;
        this.launcherRef = launcherRef;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void launch() {
        Fragment fragment = this.fragment;
        String key = fragment.generateActivityResultKey();
        ResultLauncher launcher = ((ResultRegistry) this.keyFactory.apply(null)).register(key, fragment, this.contract, this.callback);
        // Setting the shared reference lets code that captured launcherRef before launch ran pick
        // up the launcher afterwards.
        this.launcherRef.set(launcher);
    }
}
