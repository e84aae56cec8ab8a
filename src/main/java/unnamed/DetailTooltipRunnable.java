/*
 * Runs one of two UI actions on the detail product screen, chosen by a type code passed at
 * construction. Type 0 builds a coach mark. It inflates the tooltip layout into a new FrameLayout,
 * measures the card at 300 dp wide, places it 16 dp above the difference icon, and fades in a
 * spotlight over that icon. Any other type animates the nested scroll view's scrollY over 200 ms
 * so the icon is brought into view. An animator listener then takes over on the activity.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.torberio.scoop.databinding.LayoutCoachMarkDetailProductBinding;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.uikit.extension.ImageExtensionKt;

import java.util.Arrays;

public final class DetailTooltipRunnable implements Runnable {
    public final DetailProductActivity activity;
    public final int type;

    public DetailTooltipRunnable(DetailProductActivity detailProductActivity, int i) {
        this.type = i;
        this.activity = detailProductActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        DetailProductActivity detailProductActivity = this.activity;
        switch (i) {
            case 0: {
                // Shows the coach mark tooltip above the difference icon
                DetailProductActivity.Companion companion = DetailProductActivity.Companion;
                // Starts empty and receives the spotlight only once it is built. Because of that,
                // the close and find-out click listeners, which are created before the spotlight,
                // can still reach it through the holder.
                ValueHolder3 valueHolder3 = new ValueHolder3<>();
                View ivDifference = detailProductActivity.getBinding().ivDifference;
                FrameLayout frameLayout = new FrameLayout(detailProductActivity);
                LayoutCoachMarkDetailProductBinding inflate = LayoutCoachMarkDetailProductBinding.inflate(detailProductActivity.getLayoutInflater(), frameLayout, true);
                inflate.tvClose.setOnClickListener(new ClickHandler(valueHolder3, 12));
                inflate.ivFindOut.setOnClickListener(new ContentClickListener(4, valueHolder3, detailProductActivity));
                int widthSpec = View.MeasureSpec.makeMeasureSpec(ImageExtensionKt.dpToPx(300), View.MeasureSpec.EXACTLY);
                // Size 0 with mode 0 (UNSPECIFIED) lets the card take its natural height. That
                // height is needed to place it above the icon.
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                inflate.cardTooltip.measure(widthSpec, heightSpec);
                int measuredHeight = inflate.cardTooltip.getMeasuredHeight();
                int[] location = new int[2];
                // location[1] becomes the icon's top edge in window coordinates.
                ivDifference.getLocationInWindow(location);
                ViewGroup.LayoutParams layoutParams = inflate.cardTooltip.getLayoutParams();
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                // Gravity 49 is TOP (48) combined with CENTER_HORIZONTAL (1).
                frameParams.gravity = 49;
                // Puts the card's bottom 16 dp above the icon. For example, with the icon top at
                // 800 px, a 400 px card and 16 dp equal to 48 px at density 3, the top margin is
                // 352 px.
                frameParams.topMargin = (location[1] - measuredHeight) - ImageExtensionKt.dpToPx(16);
                inflate.cardTooltip.setLayoutParams(frameParams);
                TooltipSize tooltipSize = new TooltipSize(ivDifference.getHeight(), ivDifference.getWidth(), ImageExtensionKt.dpToPx(8), 0L, null, 24, null);
                TooltipTarget.Builder builder = new TooltipTarget.Builder();
                builder.setAnchor(ivDifference);
                TooltipTarget tooltipTarget = new TooltipTarget(builder.anchorPoint, tooltipSize, builder.effect, frameLayout, null);
                SpotlightAnimator.Builder builder2 = new SpotlightAnimator.Builder(detailProductActivity);
                builder2.targets = Arrays.copyOf(new TooltipTarget[]{tooltipTarget}, 1);
                builder2.backgroundColor = Color.parseColor("#BF000000");
                builder2.interpolator = new DecelerateInterpolator(2.0f);
                builder2.spotlightListener = new MultiTypeWrapper(detailProductActivity, 19);
                SpotlightAnimator spotlightAnimator = builder2.build();
                // Must be set before fadeIn so the click listeners built above find the spotlight
                // in the holder.
                valueHolder3.value = spotlightAnimator;
                spotlightAnimator.fadeIn();
                return;
            }
            default: {
                // Scrolls the page so that the difference icon comes into view
                DetailProductActivity.Companion companion = DetailProductActivity.Companion;
                // The base is the icon's bottom when an initial location is known, and otherwise
                // the bottom edge of divider2.
                int scrollBase = detailProductActivity.getInitialLocation() != null ? detailProductActivity.getBinding().ivDifference.getBottom() : detailProductActivity.getBinding().divider2.getTop() + detailProductActivity.getBinding().divider2.getHeight();
                // The target scrollY is base + icon height - scroll view height. For example, a
                // base of 1500, an icon 100 high and a view 1200 high give scrollY 400.
                ObjectAnimator ofInt = ObjectAnimator.ofInt(detailProductActivity.getBinding().nestedScrollLayout, "scrollY", new int[]{(detailProductActivity.getBinding().ivDifference.getHeight() + scrollBase) - detailProductActivity.getBinding().nestedScrollLayout.getHeight()});
                ofInt.setDuration(200L);
                ofInt.addListener(new SwitchingAnimatorListener(detailProductActivity, 5));
                ofInt.start();
                return;
            }
        }
    }
}
