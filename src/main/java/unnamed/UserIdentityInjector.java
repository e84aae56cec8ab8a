/*
 * Injection contract that supplies the dependencies of a given UserIdentityActivity.
 */
package unnamed;

import com.torberio.scoop.presentation.login.identity.UserIdentityActivity;

public interface UserIdentityInjector {
    void injectUserIdentityActivity(UserIdentityActivity activity);
}
