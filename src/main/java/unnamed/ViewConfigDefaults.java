/*
 * Three timing and scroll values must come from implementers, while fling, friction, handwriting
 * and touch-target values have fixed defaults.
 */
package unnamed;

public interface ViewConfigDefaults {
    // Static bridges that hand out the fixed default values.
    static float _access$getHandwritingGestureLineMargin$jd(ViewConfigDefaults config) {
        // The config argument is ignored.
        return 16.0F;
    }

    static float _access$getHandwritingSlop$jd(ViewConfigDefaults config) {
        return 2.0F;
    }

    static float access$getMaximumFlingVelocity$jd(ViewConfigDefaults config) {
        return Float.MAX_VALUE;
    }

    static float access$getMinimumFlingVelocity$jd(ViewConfigDefaults config) {
        return 0.0F;
    }

    default float getScrollFriction() {
        return 0.0F;
    }

    default long getMinimumTouchTargetSize() {
        // Packs width and height as raw float bits, the first in the high 32 bits and the second
        // in the low. 48.0F is 0x42400000, which gives 0x4240000042400000. The mask keeps a
        // negative low int from filling the high bits.
        return ((long) Float.floatToRawIntBits(48.0F) << 32) | ((long) Float.floatToRawIntBits(48.0F) & 0xFFFFFFFFL);
    }

    default float getMaximumFlingVelocityOverride() {
        return Float.MAX_VALUE;
    }

    long getLongPressTimeoutMillis();
    long getDoubleTapTimeoutMillis();
    float getScaledScrollFactor();
}
