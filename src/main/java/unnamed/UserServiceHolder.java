/*
 * Holds a UserService that is supplied through the @Inject constructor, so a dependency injector
 * can build this holder. The companion object has no members.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.torberio.scoop.data.service.UserService;

import javax.inject.Inject;

public final class UserServiceHolder {
    public static final UserServiceHolder.Companion Companion = new UserServiceHolder.Companion(null);
    public static final int $stable;
    public final UserService userService;

    static {
        $stable = 8;
    }

    @Inject
    public UserServiceHolder(UserService userService) {
        super();
        this.userService = userService;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
