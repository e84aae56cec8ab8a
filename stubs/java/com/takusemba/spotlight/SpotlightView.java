// Stand-in for the overlay view of the com.takusemba Spotlight library (not served by any registry),
// written for this project's caller (unnamed.SpotlightAnimator): a plain view over the activity that
// dims the screen, lights one target at a time through its shape and shows that target's overlay.
package com.takusemba.spotlight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SpotlightView extends FrameLayout {

    private final Paint backgroundPaint = new Paint();
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Redraws the view on each frame of the shape or effect animation. */
    public final ValueAnimator.AnimatorUpdateListener invalidator = animation -> invalidate();

    /** The target lit now, or null before the first one. */
    public Target target;
    /** Grows the current target's shape from 0 to 1; a move to another target shrinks it back. */
    public ValueAnimator shapeAnimator;
    /** Runs an extra effect around the current target; none is started here. */
    public ValueAnimator effectAnimator;

    public SpotlightView(Context context, AttributeSet attrs, int defStyleAttr, int backgroundColor) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // The hole is cleared out of an offscreen layer, so the activity shows through it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        backgroundPaint.setColor(backgroundColor);
        shapePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Touches stop here, so the screen below can't be used while the tour shows.
        setClickable(true);
    }

    /** Lights [target]: its overlay replaces the previous one and its shape grows in. */
    public void showTarget(Target target) {
        removeAllViews();
        if (target.getOverlay() != null) {
            addView(target.getOverlay(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        this.target = target;
        if (shapeAnimator != null) {
            shapeAnimator.removeAllListeners();
            shapeAnimator.removeAllUpdateListeners();
            shapeAnimator.cancel();
        }
        shapeAnimator = ValueAnimator.ofFloat(0f, 1f);
        shapeAnimator.setDuration(target.getShape().getDuration());
        shapeAnimator.setInterpolator(target.getShape().getInterpolator());
        shapeAnimator.addUpdateListener(invalidator);
        shapeAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), backgroundPaint);
        if (target != null && shapeAnimator != null) {
            int[] own = new int[2];
            getLocationInWindow(own);
            android.graphics.PointF anchor = target.getAnchor();
            anchor.offset(-own[0], -own[1]);
            target.getShape().draw(canvas, anchor, (Float) shapeAnimator.getAnimatedValue(), shapePaint);
        }
    }
}
