/*
 * Wraps a gz5 and forwards most density, unit-conversion and layout calls to it. The scope
 * argument is never stored. Three members do their own work. s0 multiplies by the delegate's
 * density, w routes to the delegate's z0 with null rulers, and z0 range-checks the size and builds
 * a y10 bound to this wrapper.
 */
package unnamed;

import java.util.Map;

public final class DensityScopeDelegate implements bx6, tl5 {
    public static final int $stable = 0;
    public final gz5 delegate;

    public DensityScopeDelegate(gz5 delegate, x10 scope) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final boolean E() {
        // Always reports false instead of asking the delegate.
        return false;
    }

    @Override
    public final long G0(long value) {
        return this.delegate.G0(value);
    }

    @Override
    public final int M(float f) {
        return this.delegate.M(f);
    }

    @Override
    public final float Q(long value) {
        return this.delegate.Q(value);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final ry5 getLayoutDirection() {
        // Layout direction is read from the delegate's u field, not through a delegate method.
        return this.delegate.u.A;
    }

    @Override
    public final long j(float f) {
        return this.delegate.j(f);
    }

    @Override
    public final long k(long value) {
        return this.delegate.k(value);
    }

    @Override
    public final float k0(int value) {
        return this.delegate.k0(value);
    }

    @Override
    public final float m0(float f) {
        return this.delegate.m0(f);
    }

    @Override
    public final yw6 o0(int width, int height, dg4 firstBlock, rg4 secondBlock, Map map, dg4 placementBlock) {
        return this.delegate.o0(width, height, firstBlock, secondBlock, map, placementBlock);
    }

    @Override
    public final float p(long value) {
        return this.delegate.p(value);
    }

    @Override
    public final float p0() {
        return this.delegate.p0();
    }

    @Override
    public final float s0(float f) {
        // Computed here from the delegate's density, e.g. density 2.0 and f 10 gives 20.
        return this.delegate.getDensity() * f;
    }

    @Override
    public final yw6 w(int width, int height, Map map, dg4 placementBlock) {
        // The four-argument form passes null for the rulers block.
        return this.delegate.z0(width, height, map, null, placementBlock);
    }

    @Override
    public final long x(float f) {
        return this.delegate.x(f);
    }

    @Override
    public final yw6 z0(int width, int height, Map map, dg4 rulersBlock, dg4 placementBlock) {
        // each dimension has to fit into 24 bits
        if((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            fe5.throwIllegalStateException("Size(" + width + " x " + height
                    + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // Passes this wrapper into the result, so the y10 is bound to this instance rather than to
        // the delegate.
        return new y10(width, height, map, rulersBlock, placementBlock, this);
    }
}
