/*
 * Draws a linear or circular progress indicator. A DrawingDelegate paints the track and indicator
 * shapes, and an IndicatorController animates the list of active indicators that the draw pass
 * reads. The constructor links the controller back to the drawable, and the factory methods pick
 * the controller from the spec's indeterminate animation type. When the system animator duration
 * scale is 0, a circular drawable shows a static arrow icon instead. Each draw lays down the track
 * either as one full stroke or only in the gaps between indicators, then paints each indicator.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * Draws progress indicators in linear or circular forms.
 */
public final class IndicatorDrawable extends BaseIndicatorDrawable {

    public final DrawingDelegate drawingDelegate;
    /**
     * Not final, but assigned only in the constructor; its activeIndicators list drives both the
     * track gaps and the indicator fills in draw.
     */
    public IndicatorController controller;

    public VectorDrawableCompat arrowIcon;

    public IndicatorDrawable(
            Context context,
            IndicatorSpec specs,
            DrawingDelegate drawingDelegate,
            IndicatorController controller) {
        super(context, specs);
        this.drawingDelegate = drawingDelegate;
        this.controller = controller;
        // The back-reference is set before the constructor returns, so the controller is already
        // linked when setVisibleInternal starts an animator.
        controller.drawable = this;
    }

    /**
     * Creates a circular {@link IndicatorDrawable}.
     *
     * @param context A context.
     * @param spec The specification for this drawable.
     * @return The circular {@link IndicatorDrawable}.
     */
    public static IndicatorDrawable createCircularDrawable(
            Context context, CircularIndicatorView spec) {
        CircularDrawingDelegate drawingDelegate = new CircularDrawingDelegate(spec);
        return createWithDelegate(context, spec, drawingDelegate);
    }

    /**
     * Creates a linear {@link IndicatorDrawable}.
     *
     * @param context A context.
     * @param spec The specification for this drawable.
     * @return The linear {@link IndicatorDrawable}.
     */
    public static IndicatorDrawable createLinearDrawable(
            Context context, LinearIndicatorView spec) {
        LinearDrawingDelegate drawingDelegate = new LinearDrawingDelegate(spec);
        // For linear specs, type 0 selects the determinate animator and any other value selects
        // the indeterminate one.
        IndicatorController animatorDelegate =
                spec.indeterminateAnimationType == 0 ? new DeterminateLinearAnimator(spec)
                        : new IndeterminateLinearDrawingDelegate(context, spec);
        return new IndicatorDrawable(context, spec, drawingDelegate, animatorDelegate);
    }

    public static IndicatorDrawable createWithDelegate(
            Context context,
            CircularIndicatorView spec,
            CircularDrawingDelegate drawingDelegate) {
        // For circular specs the test is reversed: only type 1 is indeterminate, and every other
        // value, including 0, is determinate.
        IndicatorController animatorDelegate = spec.indeterminateAnimationType == 1 ? new IndeterminateAnimator(context, spec)
                : new DeterminateAnimator(spec);
        IndicatorDrawable drawable =
                new IndicatorDrawable(context, spec, drawingDelegate, animatorDelegate);
        // Static icon drawn instead of the indicator when animations are turned off.
        drawable.arrowIcon =
                VectorDrawableCompat.create(
                        context.getResources(), R.drawable.ic_mtrl_arrow_circle, null);
        return drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // getClipBounds also fills clipBounds and returns false when the clip is empty. Nothing is
        // drawn into an empty clip, within empty bounds or while the drawable is invisible.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipBounds)) {
            return;
        }

        // Linear drawables never set arrowIcon, so for them this check falls through to normal
        // drawing even with animations off.
        if (scaleHelper != null
                && AnimatorScaleHelper.getSystemAnimatorDurationScale(context.getContentResolver()) == 0.0F) {
            Drawable icon = arrowIcon;
            if (icon != null) {
                icon.setBounds(getBounds());
                // The icon is tinted with the first indicator color.
                arrowIcon.setTint(spec.indicatorColors[0]);
                arrowIcon.draw(canvas);
                return;
            }
        }

        // This outer save pairs with the restore at the end, undoing whatever adjustCanvas applies
        // for the grow fraction and the show or hide state.
        canvas.save();
        Rect bounds = getBounds();
        float growFraction = getGrowFraction();
        boolean showing = showAnimator != null && showAnimator.isRunning();
        boolean hiding = hideAnimator != null && hideAnimator.isRunning();
        drawingDelegate.spec.validateSpec();
        drawingDelegate.adjustCanvas(canvas, bounds, growFraction, showing, hiding);

        int trackStyle = spec.trackStyle;
        ActiveIndicator activeIndicator1 = null;
        ActiveIndicator activeIndicator2 = null;

        // True for every linear spec and for circular specs with splitTrack; it decides whether
        // the track is painted around the indicators rather than under them.
        boolean isDeterminate =
                spec instanceof LinearIndicatorView
                        || (spec instanceof CircularIndicatorView
                        && ((CircularIndicatorView) spec).splitTrack);
        // A single full track from 0 to 1 is drawn under the indicators only when the track style
        // is 0, the layout is split and the wavy effect is off.
        boolean drawSeparateTrack =
                trackStyle == 0 && isDeterminate && !spec.hasWavyEffect(false);
        if (drawSeparateTrack) {
            drawingDelegate.fillTrack(
                    canvas, paint, 0.0f, 1.0f, spec.trackColor, trackThickness, 0);
        } else if (isDeterminate) {
            ArrayList activeIndicators = (ArrayList) controller.activeIndicators;
            // Reads the first and last active indicators, so this branch relies on the controller
            // holding at least one; with an empty list, get(0) throws.
            activeIndicator1 = (ActiveIndicator) activeIndicators.get(0);
            activeIndicator2 = (ActiveIndicator) ListUtil.getFromEnd((ArrayList) controller.activeIndicators, 1);
            if (drawingDelegate instanceof LinearDrawingDelegate) {
                drawingDelegate.fillTrack(
                        canvas, paint, 0f, activeIndicator1.startFraction, spec.trackColor, trackThickness, trackStyle);
                drawingDelegate.fillTrack(
                        canvas,
                        paint,
                        activeIndicator2.endFraction,
                        1f,
                        spec.trackColor,
                        trackThickness,
                        trackStyle);
            } else {
                // Circular delegates need the canvas rotated to the last indicator's angle.
                canvas.save();
                canvas.rotate(activeIndicator2.rotationDegree);
                // The span runs from the last indicator's end, past one full turn, to the first
                // indicator's start. For example, a first start of 0.1 and a last end of 0.7 fill
                // 0.7 to 1.1, covering the gap across the zero angle.
                drawingDelegate.fillTrack(
                        canvas,
                        paint,
                        activeIndicator2.endFraction,
                        activeIndicator1.startFraction + 1,
                        spec.trackColor,
                        trackThickness,
                        trackStyle);
                canvas.restore();
            }
        }

        for (int i = 0; i < ((ArrayList) controller.activeIndicators).size(); i++) {
            ActiveIndicator activeIndicator = (ActiveIndicator) ((ArrayList) controller.activeIndicators).get(i);
            // Each indicator takes the drawable's current alpha just before it is filled.
            activeIndicator.drawAlpha = getDrawAlpha();
            drawingDelegate.fillIndicator(canvas, paint, activeIndicator, trackThickness);

            // Fills the gap between the previous indicator's end and this one's start; for
            // example, indicators at 0.0 to 0.3 and 0.5 to 0.8 get track from 0.3 to 0.5.
            if (i > 0 && !drawSeparateTrack && isDeterminate) {
                drawingDelegate.fillTrack(
                        canvas,
                        paint,
                        ((ActiveIndicator) ((ArrayList) controller.activeIndicators).get(i - 1)).endFraction,
                        activeIndicator.startFraction,
                        spec.trackColor,
                        trackThickness,
                        trackStyle);
            }
        }

        canvas.restore();
    }

    @Override
    public boolean setVisibleInternal(boolean visible,
                                   boolean restart,
                                   boolean animate) {
        boolean changed = super.setVisibleInternal(visible, restart, animate);

        if (scaleHelper != null
                && AnimatorScaleHelper.getSystemAnimatorDurationScale(context.getContentResolver()) == 0.0F) {
            if (arrowIcon != null) {
                // While the arrow icon is in use, the icon's visibility result replaces the
                // superclass result, and the controller is neither cancelled nor started.
                return this.arrowIcon.setVisible(visible, restart);
            }
        }

        // When isRunning reports false after the change, the controller's animations are cancelled
        // immediately instead of finishing.
        if (!isRunning()) {
            controller.cancelAnimatorImmediately();
        }

        // Animations start only when becoming visible with animate set; hiding never starts them.
        if (visible && animate) {
            controller.startAnimator();
        }

        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size comes from the delegate, so linear and circular drawables each report
        // their own preferred dimensions.
        return drawingDelegate.getPreferredWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawingDelegate.getPreferredHeight();
    }
}
