/*
 * Handles a click in one of two ways: it either passes position and a Bundle to Navigation.d
 * together with the clicked view, or asks a dots indicator to move its pager to position. The
 * indicator branches share one rule: only clickable dots act, and only for a position inside the
 * pager's item count.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class DotsClickListener implements View.OnClickListener {
    public final int position;
    public final Object target;

    // 1 hands the id and bundle to Navigation; 0, 2 and any other value select a dot
    // on a dots, spring or worm indicator
    public final int kind;

    /**
     * Callers must pass an indicator whose class matches kind, or the cast in onClick throws
     * ClassCastException.
     */
    public DotsClickListener(BaseDotsIndicator dotsIndicator, int position, int kind) {
        this.kind = kind;
        this.target = dotsIndicator;
        this.position = position;
    }
    /**
     * Always sets kind 1 and stores the Bundle as the target.
     */
    public DotsClickListener(int position, Bundle arg) {
        this.kind = 1;
        this.position = position;
        this.target = arg;
    }


    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0 : {
                BaseDotsIndicator indicator = (DotsIndicator) this.target;
                if (indicator.getDotsClickable()) {
                    DotsPager pager = indicator.getPager();
                    // A missing pager counts as 0 items, so nothing is selected. With 3 items,
                    // position 3 is ignored and position 2 selects the third page.
                    if (position < (pager != null ? pager.getCount() : 0)) {
                        DotsPager currentPager = indicator.getPager();
                        currentPager.setCurrentItem(position);
                    }
                }
                return;
            }
            case 1 :
                Navigation.d(position, (Bundle) target, view);
                return;
            case 2 : {
                BaseDotsIndicator indicator = (SpringDotsIndicator) this.target;
                if (indicator.getDotsClickable()) {
                    DotsPager pager = indicator.getPager();
                    if (position < (pager != null ? pager.getCount() : 0)) {
                        DotsPager currentPager = indicator.getPager();
                        currentPager.setCurrentItem(position);
                    }
                }
                return;
            }
            default: {
                BaseDotsIndicator indicator = (WormDotsIndicator) this.target;
                if (indicator.getDotsClickable()) {
                    DotsPager pager = indicator.getPager();
                    if (position < (pager != null ? pager.getCount() : 0)) {
                        DotsPager currentPager = indicator.getPager();
                        currentPager.setCurrentItem(position);
                    }
                }
            }
        }

    }
}
