/*
 * No-argument function for a WishlistActivity whose result depends on kind: 0 inflates the
 * activity's view binding with its layout inflater, and any other kind returns the grid column
 * count computed for that activity.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import android.app.Activity;

import com.torberio.scoop.databinding.ActivityWishlistBinding;
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class WishlistLazyProvider implements Function0 {
    public final int kind;
    public final WishlistActivity activity;

    public WishlistLazyProvider(final WishlistActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final Activity activity = this.activity;
        switch (this.kind) {
            case 0: {
                return ActivityWishlistBinding.inflate(activity.getLayoutInflater());
            }
            default: {
                // Kind 1 and every other non-zero kind share this branch.
                return ViewExtensionKt.calculateNumberOfGridColumn(activity);
            }
        }
    }
}
