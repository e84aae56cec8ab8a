/*
 * Helpers over Ordered time marks. A mark has passed once elapsedNow is non-negative. Shifting a
 * mark forward builds an AdjustedTimeMark, and minus is done as plus with the negated duration.
 */
package unnamed;

public abstract class TimeMarkKt {
    public static boolean hasNotPassedNow(Ordered mark) {
        return TimeDuration.isNegative_impl(mark.elapsedNow());
    }
    public static boolean hasPassedNow(Ordered mark) {
        return !TimeDuration.isNegative_impl(mark.elapsedNow());
    }

    public static Ordered minus_LRDsOJo(Ordered mark, long duration) {
        return mark.plus(TimeDuration.unaryMinus_UwyO8pc(duration));
    }

    public static Ordered plus_LRDsOJo(Ordered mark, long duration) {
        return new AdjustedTimeMark(mark, duration, null);
    }
}
