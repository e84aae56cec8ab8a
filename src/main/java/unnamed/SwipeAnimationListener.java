/*
 * Animation listener for a SwipeRefreshLayout; only the end callback acts, with mode choosing what
 * happens. In mode 0, if the layout is refreshing, it makes the progress opaque and starts it,
 * notifies the refresh listener when mNotify is set, and re-reads the circle's top offset. If it
 * is not refreshing, mode 0 resets the layout. Any other mode starts a 150 ms scale-down of the
 * circle view.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public SwipeAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int i) {
        this.mode = i;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    private final void onHideAnimation(Animation animation) {
    }

    private final void onResetAnimation(Animation animation) {
    }

    private final void onShowAnimation(Animation animation) {
    }

    private final void onStartAnimation(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int i = this.mode;
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        switch (i) {
            case 0:
                // Alpha 255 is fully opaque, so the spinner shows at full strength once refreshing
                // is under way.
                if (swipeRefreshLayout.mRefreshing) {
                    swipeRefreshLayout.mProgress.setAlpha(255);
                    swipeRefreshLayout.mProgress.start();
                    if (swipeRefreshLayout.mNotify) {
                        RefreshListener listener = swipeRefreshLayout.mListener;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    // Makes the stored offset match where the circle view actually ended after the
                    // animation.
                    swipeRefreshLayout.mCurrentTargetOffsetTop = swipeRefreshLayout.mCircleView.getTop();
                    return;
                }
                swipeRefreshLayout.reset();
                return;
            default:
                SwipeScaleAnimation scaleDown = new SwipeScaleAnimation(swipeRefreshLayout, 1);
                swipeRefreshLayout.mScaleDownAnimation = scaleDown;
                scaleDown.setDuration(150);
                CircleIconView circleView = swipeRefreshLayout.mCircleView;
                // Clears the circle's listener and current animation before the scale-down is
                // started on it.
                circleView.animationListener = null;
                circleView.clearAnimation();
                swipeRefreshLayout.mCircleView.startAnimation(swipeRefreshLayout.mScaleDownAnimation);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int i = this.mode;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int i = this.mode;
    }
}
