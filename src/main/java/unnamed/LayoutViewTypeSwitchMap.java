/*
 * Maps LayoutViewType ordinals to switch case numbers (GRID 1, LIST 2, any other 0); a constant
 * missing at run time raises NoSuchFieldError, which is caught and leaves its slot 0.
 */
package unnamed;

import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType;

public abstract class LayoutViewTypeSwitchMap {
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
