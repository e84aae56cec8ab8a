/*
 * Lookup table from LayoutViewType ordinals to switch case numbers, GRID 1 and LIST 2. Any other
 * ordinal stays 0, including one whose constant is missing at runtime.
 */
package unnamed;

import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType;

public abstract class LayoutViewTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LayoutViewType.values().length];
        try {
            iArr[LayoutViewType.GRID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LayoutViewType.LIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
