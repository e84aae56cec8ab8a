/*
 * Adapts a FirebaseRemoteConfig instance into callbacks for task chaining, delegating continuation
 * results to FirebaseRemoteConfig.b and chained steps to FirebaseRemoteConfig.h.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFetchTask implements ApiCallable, Chainable {
    public final FirebaseRemoteConfig config;

    public RemoteConfigFetchTask(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.config = firebaseRemoteConfig;
    }

    @Override // unnamed.ApiCallable
    public final Object call(Task2 task2) {
        return FirebaseRemoteConfig.b(config, task2);
    }

    @Override // unnamed.Chainable
    public final Task2 then(Object obj) {
        // The incoming result must be null or a Void, otherwise the cast throws.
        return FirebaseRemoteConfig.h(config, (Void) obj);
    }
}
