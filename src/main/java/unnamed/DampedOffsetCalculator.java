/*
 * Reduces a scroll offset by a damping amount: 30% of maxOffset, or the room left below maxOffset
 * once the used distance is past 70% of it but not above it.
 */
package unnamed;

public final class DampedOffsetCalculator implements ScrollBehavior {
    @Override
    public final float consumeScrollOffset(float consumedOffset, float usedOffset, float maxOffset) {
        float distanceWentUp = Math.abs(usedOffset + consumedOffset - consumedOffset);
        float maxUsedDistance = 0.3F * maxOffset - 0.0F * distanceWentUp;
        // Example with maxOffset 100: usedOffset 80 subtracts 20, while 50 or 120 subtracts 30.
        return consumedOffset - (distanceWentUp <= maxOffset && maxOffset - maxUsedDistance < distanceWentUp ? maxOffset - distanceWentUp : maxUsedDistance);
    }
}
