/*
 * Turns a Bundle into a BundledItem using the holder's b_3 field, choosing a branch by the kind
 * chosen at construction.
 */
package unnamed;

import android.os.Bundle;

public final class SessionBundleMapper implements Mapper2 {
    public final int kind;
    public final androidx.media3.session.c_2 holder;

    public SessionBundleMapper(androidx.media3.session.c_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object apply(Object input) {
        int i = kind;
        androidx.media3.session.c_2 holder = this.holder;
        Bundle bundle = (Bundle) input;
        // Kind 0 and every other kind run the same decode, so kind does not change the result.
        switch (i) {
            case 0:
                int ignored = androidx.media3.session.c_2.c;
                // Non-Bundle input throws ClassCastException before this point.
                return BundledItem.fromBundle(bundle, holder.b_3);
            default:
                int ignoredDefault = androidx.media3.session.c_2.c;
                return BundledItem.fromBundle(bundle, holder.b_3);
        }
    }
}
