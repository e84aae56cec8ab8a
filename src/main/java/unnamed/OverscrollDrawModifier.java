/*
 * Draws the content, then paints up to four Android EdgeEffect glows over it on the native canvas,
 * one for each edge the wrapper reports active. Each glow is drawn in the EdgeEffect's default top
 * orientation after rotating and shifting the canvas, with each edge inset by a value from mc8. If
 * any glow reports that its animation continues, state.g() is called once at the end.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

public final class OverscrollDrawModifier extends jt2 implements k93 {
    public final go state;
    public final xe3 edgeEffectWrapper;
    public final mc8 spacing;

    public OverscrollDrawModifier(ct2 overscrollEffect, go state, xe3 edgeEffectWrapper, mc8 spacing) {
        this.state = state;
        this.edgeEffectWrapper = edgeEffectWrapper;
        this.spacing = spacing;
        a1(overscrollEffect);
    }

    @Override
    public final void r0(x72 contentScope) {
        long size = ((rz5) contentScope).a.f();
        go state = this.state;
        state.l(size);
        rz5 scope = (rz5) contentScope;
        n61 drawScopeState = scope.a;
        // With an empty size no edge can be placed, so only the content is drawn.
        if (lra.isEmpty_impl(drawScopeState.f())) {
            scope.a();
            return;
        }
        scope.a();
        state.d.getValue();
        Canvas nativeCanvas = em.getNativeCanvas(drawScopeState.b.a());
        xe3 wrapper = this.edgeEffectWrapper;
        boolean edgeActive = xe3.f(wrapper.f);
        mc8 spacing = this.spacing;
        boolean needsRedraw;
        // Offsets are packed with x in the high 32 bits and y in the low 32 bits
        if (edgeActive) {
            EdgeEffect edgeEffect = wrapper.c();
            // Rotating by 270 with a shift of minus the height puts the glow against the left
            // edge; for a height of 800 the translate is x = -800, y = the start inset.
            float offsetX = -Float.intBitsToFloat((int) (drawScopeState.f() & 4294967295L));
            float offsetY = scope.s0(spacing.b(scope.getLayoutDirection()));
            long xBits = Float.floatToRawIntBits(offsetX);
            needsRedraw = drawEdge(270.0f, e18.constructor_impl(Float.floatToRawIntBits(offsetY) & 4294967295L | xBits << 32), edgeEffect, nativeCanvas);
        } else {
            needsRedraw = false;
        }
        if (xe3.f(wrapper.d)) {
            EdgeEffect edgeEffect = wrapper.e();
            float offsetY = scope.s0(spacing.d());
            boolean drawn = drawEdge(0.0f, e18.constructor_impl((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(offsetY) & 4294967295L), edgeEffect, nativeCanvas);
            if (drawn || needsRedraw) {
                needsRedraw = true;
            }
        }
        if (xe3.f(wrapper.g)) {
            EdgeEffect edgeEffect = wrapper.d();
            // Rotating by 90 maps the glow to the right side, so the shift is the end inset minus
            // the rounded width: a width of 1080.4 and an inset of 16 give -1064.
            int roundedWidth = aw6.roundToInt(Float.intBitsToFloat((int) (drawScopeState.f() >> 32)));
            float offsetY = scope.s0(spacing.c(scope.getLayoutDirection())) + -(float) roundedWidth;
            long xBits = Float.floatToRawIntBits(0.0f);
            boolean drawn = drawEdge(90.0f, e18.constructor_impl(Float.floatToRawIntBits(offsetY) & 4294967295L | xBits << 32), edgeEffect, nativeCanvas);
            if (drawn || needsRedraw) {
                needsRedraw = true;
            }
        }
        if (xe3.f(wrapper.e)) {
            EdgeEffect edgeEffect = wrapper.b();
            float padding = scope.s0(spacing.a());
            float offsetX = -Float.intBitsToFloat((int) (drawScopeState.f() >> 32));
            float offsetY = -Float.intBitsToFloat((int) (drawScopeState.f() & 4294967295L)) + padding;
            // Rotating by 180 needs a shift of minus the full width, and of minus the height plus
            // the spacing.a() inset, to land the glow on the bottom edge.
            boolean drawn = drawEdge(180.0f, e18.constructor_impl((long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 4294967295L), edgeEffect, nativeCanvas);
            if (drawn || needsRedraw) {
                needsRedraw = true;
            }
        }
        // EdgeEffect.draw returns true while its animation still needs frames, so any such edge
        // triggers state.g().
        if (needsRedraw) {
            state.g();
        }
    }

    public static boolean drawEdge(float degrees, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        // Restoring to the saved count undoes the rotate and translate, so each edge starts from
        // the untouched canvas.
        int saveCount = canvas.save();
        canvas.rotate(degrees);
        canvas.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(saveCount);
        return drawn;
    }
}
