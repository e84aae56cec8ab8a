/*
 * One shared instance that reports right-to-left layout from the default locale. The locale is
 * read again on every call, so a change to the default takes effect without a new instance.
 */
package unnamed;

import java.util.Locale;

public final class RtlHelper extends BaseComponent {
    public static final RtlHelper DEFAULT = new RtlHelper(null);

    @Override
    public final boolean isRtl() {
        // 1 == View.LAYOUT_DIRECTION_RTL
        return LayoutDirectionHelper.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    public RtlHelper(Object o) {
        super(o);
    }
}
