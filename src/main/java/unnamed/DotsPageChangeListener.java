/*
 * Drives three styles of page-indicator animation from pager callbacks. The type code given at
 * construction picks the style: 0 for DotsIndicator, 1 for SpringDotsIndicator, any other value
 * for WormDotsIndicator. Every method casts the stored indicator to the class that matches the
 * type, so a mismatched pair throws ClassCastException. onPageScrolled resizes and recolors dots
 * (type 0) or moves the animated parts (types 1 and others), based on the two positions and the
 * offset. onPageSelected only acts for type 0.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class DotsPageChangeListener extends ViewPagerOnPageChangeListener {
    /**
     * Switch selector used by every override: 0, 1, or anything else.
     */
    public final int type;
    public final BaseDotsIndicator indicator;

    public DotsPageChangeListener(BaseDotsIndicator dotsIndicator, int i) {
        this.type = i;
        this.indicator = dotsIndicator;
    }

    private final void onPositionEnd(int position) {
    }

    private final void onPositionStart(int position) {
    }

    @Override
    public final int getPageCount() {
        // The count is the size of the chosen indicator's a collection.
        switch (this.type) {
            case 0:
                return ((DotsIndicator) this.indicator).a.size();
            case 1:
                return ((SpringDotsIndicator) this.indicator).a.size();
            default:
                return ((WormDotsIndicator) this.indicator).a.size();
        }
    }

    @Override
    public final void onPageScrolled(float positionOffset, int position, int nextPosition) {
        switch (this.type) {
            case 0:
                DotsIndicator dotsIndicator = (DotsIndicator) this.indicator;
                // The dot at position is read from field a of the indicator.
                View currentDot = (View) dotsIndicator.a.get(position);
                // Width comes from FloatOps.blend over positionOffset, with (i - 1) × dot size as
                // the extra and dot size as the base.
                int newWidth = (int) FloatOps.blend(1.0f, positionOffset, (dotsIndicator.i - 1.0f) * dotsIndicator.getDotsSize(), dotsIndicator.getDotsSize());
                DotViewUtils.setWidth(currentDot, newWidth);
                // The next dot is touched only when nextPosition passes DotViewUtils.isInBounds.
                // Otherwise only the current dot's width changes.
                if (DotViewUtils.isInBounds(dotsIndicator.a, nextPosition)) {
                    View nextDot = (View) dotsIndicator.a.get(nextPosition);
                    // The next dot grows linearly with the offset. For example, dot size 16, i = 3
                    // and offset 0.25 give 16 + 2 × 16 × 0.25 = 24.
                    DotViewUtils.setWidth(nextDot, (int) (dotsIndicator.getDotsSize() + ((dotsIndicator.i - 1.0f) * dotsIndicator.getDotsSize() * positionOffset)));
                    // These casts require RoundedDotDrawable backgrounds; onPageSelected instead
                    // checks the type first.
                    RoundedDotDrawable currentBackground = (RoundedDotDrawable) currentDot.getBackground();
                    RoundedDotDrawable nextBackground = (RoundedDotDrawable) nextDot.getBackground();
                    // Colors are left alone when the selected and plain colors are equal, since
                    // blending would change nothing.
                    if (dotsIndicator.getSelectedDotColor() != dotsIndicator.getDotsColor()) {
                        // The current dot gets m.evaluate from the selected color to the plain
                        // color at the offset. The next dot gets the reverse pair.
                        int currentColor = ((Number) dotsIndicator.m.evaluate(positionOffset, Integer.valueOf(dotsIndicator.getSelectedDotColor()), Integer.valueOf(dotsIndicator.getDotsColor()))).intValue();
                        nextBackground.setColor(((Number) dotsIndicator.m.evaluate(positionOffset, Integer.valueOf(dotsIndicator.getDotsColor()), Integer.valueOf(dotsIndicator.getSelectedDotColor()))).intValue());
                        // When j is set and position is at or before the pager's current item, the
                        // current dot keeps the full selected color instead of the blend.
                        if (dotsIndicator.j) {
                            if (position <= dotsIndicator.getPager().getCurrentItem()) {
                                currentBackground.setColor(dotsIndicator.getSelectedDotColor());
                            } else {
                                currentBackground.setColor(currentColor);
                            }
                        } else {
                            currentBackground.setColor(currentColor);
                        }
                    }
                }
                // Requests a redraw after the widths and colors have changed.
                dotsIndicator.invalidate();
                return;
            case 1:
                SpringDotsIndicator dotsIndicator2 = (SpringDotsIndicator) this.indicator;
                // One dot step is the dot size plus spacing on both sides; size 16 and spacing 4
                // give 24.
                float dotSizeInternal = dotsIndicator2.getDotsSize() + (dotsIndicator2.getDotsSpacing() * 2.0f);
                // The target x is the parent's left edge plus the offset share of a step.
                // Continuing the example, left 100 and offset 0.5 give 100 + 12 = 112.
                float globalPositionX = (dotSizeInternal * positionOffset) + ((ViewGroup) ((ImageView) dotsIndicator2.a.get(position)).getParent()).getLeft();
                DotAnimator dotAnimator = dotsIndicator2.m;
                // When m is null the scroll is ignored.
                if (dotAnimator != null) {
                    dotAnimator.animateTo(globalPositionX);
                    return;
                }
                return;
            default:
                WormDotsIndicator dotsIndicator3 = (WormDotsIndicator) this.indicator;
                // Both edges come from the parent view of each dot. nextPosition -1 falls back to
                // the current dot, so both edges are equal.
                float minDotLeft = ((ViewGroup) ((ImageView) dotsIndicator3.a.get(position)).getParent()).getLeft();
                float maxDotLeft = ((ViewGroup) ((ImageView) dotsIndicator3.a.get(nextPosition != -1 ? nextPosition : position)).getParent()).getLeft();
                float newWidth2;
                // Three bands of offset. Up to 0.1 the shape is one dot wide at the current left.
                // From 0.1 to 0.9 it stretches over both dots. Above 0.9, or outside the 0–1
                // range, it is one dot wide at the next left. The values 0.1 and 0.9 match the
                // earlier branch.
                if (0.0f <= positionOffset && positionOffset <= 0.1f) {
                    newWidth2 = dotsIndicator3.getDotsSize();
                } else if (0.1f <= positionOffset && positionOffset <= 0.9f) {
                    // The stretched shape starts at the smaller left and is one dot size longer
                    // than the gap. For example, lefts 140 and 100 with size 16 give left 100 and
                    // width 56.
                    float tempLeft = Math.min(minDotLeft, maxDotLeft);
                    float distance = Math.abs(maxDotLeft - minDotLeft);
                    minDotLeft = tempLeft;
                    newWidth2 = dotsIndicator3.getDotsSize() + distance;
                } else {
                    newWidth2 = dotsIndicator3.getDotsSize();
                    minDotLeft = maxDotLeft;
                }
                // Position goes to m and width to n; each is skipped on its own if null.
                DotAnimator dotAnimator2 = dotsIndicator3.m;
                if (dotAnimator2 != null) {
                    dotAnimator2.animateTo(minDotLeft);
                }
                DotAnimator dotAnimator3 = dotsIndicator3.n;
                if (dotAnimator3 != null) {
                    dotAnimator3.animateTo(newWidth2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.type) {
            case 0:
                DotsIndicator dotsIndicator = (DotsIndicator) this.indicator;
                // The selected dot goes back to plain dot size with the plain dots color.
                DotViewUtils.setWidth((View) dotsIndicator.a.get(position), (int) dotsIndicator.getDotsSize());
                View dotShape = (View) dotsIndicator.a.get(position);
                Drawable badge = dotShape.getBackground();
                // Any other background type is treated as absent, so the color reset is skipped
                // instead of throwing.
                if (!(badge instanceof RoundedDotDrawable)) {
                    badge = null;
                }
                RoundedDotDrawable d = (RoundedDotDrawable) badge;
                if (d != null) {
                    d.setColor(dotsIndicator.getDotsColor());
                    // Sets the recolored drawable as the background again and invalidates so the
                    // change is drawn.
                    DotViewUtils.setBackgroundCompat(dotShape, d);
                    dotShape.invalidate();
                    return;
                }
                return;
            // Types other than 0 do nothing on selection.
            default:
                return;
        }
    }

}
