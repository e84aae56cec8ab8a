/*
 * Packs one of two callbacks into a single UnaryFunction object. The constructor that is called
 * sets kind, and invoke casts the four stored objects back to that constructor's parameter types.
 * It then forwards them, with the flag and the call's input, to one static method. Kind 0 goes to
 * NavControllerImpl.o with a NavBackStackEntry input, and kind 1 goes to the dialog's
 * onChipClicked with a View input. All fields are final, so the bound values stay fixed after
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.internal.NavControllerImpl;

import com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public final class BoundFunction implements UnaryFunction {
    public final Object first;
    public final Object second;
    /**
     * Shared by both kinds and passed unchanged to the target method, though at a different
     * argument position in each.
     */
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    /**
     * Either 0 or 1, set by the constructor; invoke treats any value other than 0 as the
     * chip-click case.
     */
    public final int kind;

    public BoundFunction(BooleanHolder first, BooleanHolder second, NavControllerImpl third, boolean flag, WalkStack fourth) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    public BoundFunction(NewSearchFilterBottomSheetDialog first, List second, boolean flag, String third, ChipGroup fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object input) {
        // Each cast relies on the constructor that set kind, so an input of the wrong type throws
        // ClassCastException at the cast.
        switch (kind) {
            case 0: {
                BooleanHolder link = (BooleanHolder) first;
                BooleanHolder handled = (BooleanHolder) second;
                NavControllerImpl controller = (NavControllerImpl) third;
                WalkStack older = (WalkStack) fourth;
                NavBackStackEntry entry = (NavBackStackEntry) input;
                return NavControllerImpl.o(link, handled, controller, flag, older, entry);
            }
            default: {
                NewSearchFilterBottomSheetDialog dialog = (NewSearchFilterBottomSheetDialog) first;
                List allRegions = (List) second;
                String cityId = (String) third;
                ChipGroup regionsGroup = (ChipGroup) fourth;
                View checkedView = (View) input;
                return NewSearchFilterBottomSheetDialog.onChipClicked(
                        dialog, allRegions, flag, cityId, regionsGroup, checkedView);
            }
        }
    }
}
