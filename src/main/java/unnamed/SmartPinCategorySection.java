/*
 * Composable content with two uses, chosen by constructor. Built with a list and a click callback
 * (case 0), it draws a category section: shimmer placeholders while loading, otherwise one entry
 * per category, capped at count. Built with a modifier and content (case 1), it forwards to
 * ShrinkWhenInvisible.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel;

import java.util.Iterator;
import java.util.List;

public final class SmartPinCategorySection implements rg4 {
    public final int caseIndex;
    /**
     * Loading state in case 0, visibility in case 1.
     */
    public final boolean flag;
    /**
     * Maximum number of entries or placeholders in case 0; the caller's change flags in case 1.
     */
    public final int number;
    public final Object data;
    public final ComponentBase function;

    public SmartPinCategorySection(boolean visible, Modifier3 modifier, TriFunction content, int changed) {
        this.caseIndex = 1;
        this.flag = visible;
        this.data = modifier;
        this.function = content;
        this.number = changed;
    }

    public SmartPinCategorySection(boolean loading, int count, List categories, dg4 onCategoryClick) {
        this.caseIndex = 0;
        this.flag = loading;
        this.number = count;
        this.data = categories;
        this.function = onCategoryClick;
    }

    @Override // unnamed.rg4
    public final Object invoke(Object first, Object second) {
        int caseIndex = this.caseIndex;
        int number = this.number;
        ComponentBase function = this.function;
        Object data = this.data;
        boolean flag = this.flag;
        switch (caseIndex) {
            case 0:
                List list = (List) data;
                dg4 onCategoryClick = (dg4) function;
                gz1 composer = (gz1) first;
                int intValue = ((Integer) second).intValue();
                boolean shouldCompose = true;
                // intValue 2 yields (0, false) as Z's arguments, and 3 yields (1, true).
                if ((intValue & 3) == 2) {
                    shouldCompose = false;
                }
                int forceFlag = intValue & 1;
                ji4 composerImpl = (ji4) composer;
                if (composerImpl.Z(forceFlag, shouldCompose)) {
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(-958596010, intValue, -1, "com.torberio.scoop.presentation.smartpin.productlist.core.SmartPinProductListCategorySection.<anonymous>.<anonymous> (SmartPinProductListCategorySection.kt:99)");
                    }
                    if (flag) {
                        // Each branch opens l0 with its own key and ends with z(false) before
                        // tracing ends.
                        composerImpl.l0(-296137017);
                        // Draws exactly number placeholders: a count of 3 gives three
                        // ShimmerLayouts, while zero or a negative count draws none.
                        for (int index = 0; index < number; index++) {
                            ProductListCategorySingletons.INSTANCE.getClass();
                            ShimmerLayoutKt.ShimmerLayout(null, ProductListCategorySingletons.shimmerContent, composerImpl, 48, 1);
                        }
                        composerImpl.z(false);
                    } else {
                        composerImpl.l0(-295594796);
                        // take returns at most number items: a count of 4 over ten categories
                        // yields four, over two categories yields two, and a negative count makes
                        // take throw IllegalArgumentException.
                        for (Iterator iterator = ((Iterable) CollectionsKt.take((Iterable) list, number)).iterator(); iterator.hasNext();) {
                            OnsiteCatalogModel.Category category = (OnsiteCatalogModel.Category) iterator.next();
                            String name = category.getName();
                            // The non-short-circuit | makes o and d both run for every category.
                            boolean changed = composerImpl.o(onCategoryClick) | composerImpl.d(category);
                            Object remembered = composerImpl.U();
                            // A new SwitchingLambda is built and stored through w0 only when o or
                            // d reported true or U() returned ez1.b; otherwise the value from U()
                            // is reused.
                            if (changed || remembered == ez1.b) {
                                remembered = new SwitchingLambda(20, onCategoryClick, category);
                                composerImpl.w0(remembered);
                            }
                            SmartPinProductListCategoryKt.SmartPinProductListCategory(name, (Function0) remembered, null, composerImpl, 0);
                        }
                        composerImpl.z(false);
                    }
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                } else {
                    // When Z returns false neither branch runs and c0 is called instead.
                    composerImpl.c0();
                }
                return cfc.INSTANCE;
            default:
                Modifier3 modifier = (Modifier3) data;
                // The caller's change flags get their low bit set before updateChangedFlags, so 6
                // becomes 7 and 7 stays 7; second is not used here.
                SmartPinProductListKt.ShrinkWhenInvisible(flag, modifier, (TriFunction) function, (gz1) first, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return cfc.INSTANCE;
        }
    }
}
