/*
 * Supplier that calls one of NavDeepLink's static one-letter methods on the held deep link, chosen
 * by kind.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

public final class NavDeepLinkAccessor implements Supplier2 {
    public final int kind;
    public final NavDeepLink deepLink;

    public NavDeepLinkAccessor(NavDeepLink navDeepLink, int i) {
        this.kind = i;
        this.deepLink = navDeepLink;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NavDeepLink navDeepLink = this.deepLink;
        // Kinds 0 to 6 each map to their own method, and any other kind, including negative ones,
        // falls to e. Example: kind 3 calls i and kind 9 calls e.
        switch (i) {
            case 0:
                return NavDeepLink.d(navDeepLink);
            case 1:
                return NavDeepLink.c(navDeepLink);
            case 2:
                return NavDeepLink.a(navDeepLink);
            case 3:
                return NavDeepLink.i(navDeepLink);
            case 4:
                return NavDeepLink.g(navDeepLink);
            case 5:
                return NavDeepLink.b(navDeepLink);
            case 6:
                return NavDeepLink.f(navDeepLink);
            default:
                return NavDeepLink.e(navDeepLink);
        }
    }
}
