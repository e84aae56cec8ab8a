/*
 * A default scroll-consumption rule shared by implementers, with SpringDefaults2 exposed as
 * Companion.
 */
package unnamed;

public interface ScrollBehavior {
    public static final SpringDefaults2 Companion = SpringDefaults2.INSTANCE;

    @Experimental
    static void getScrollAnimationSpec$annotations() {
    }

    /**
     * With scroll 10, content 95 and limit 100, the end point 105 overshoots by 5, which is
     * smaller than 10, so 5 is returned; an end point inside the limit returns 0.
     */
    default float consumeScrollOffset(float scrollOffset, float contentOffset, float limit) {
        Companion.getClass();
        float f = contentOffset + scrollOffset;
        if ((scrollOffset >= 0.0f && f <= limit) || (scrollOffset < 0.0f && f > limit)) {
            return 0.0f;
        }
        float fAbs = Math.abs(scrollOffset);
        float f2 = f - limit;
        return fAbs < Math.abs(f2) ? scrollOffset : f2;
    }
}
