/*
 * A boxed int bit set of window sides, with static helpers that work on raw ints. Bits 8 and 4
 * pick a group and bits 1 and 2 pick the variant inside it, so START is 9, LEFT 10, END 6 and
 * RIGHT 5, while TOP is 16 and BOTTOM 32. Sets combine with plus, a bitwise OR, and equality,
 * hashing and toString all reduce to the int value.
 */
package unnamed;

public final class WindowInsetsSides {

    public static final WindowInsetsSidesCompanion Companion = new WindowInsetsSidesCompanion(null);
    public static final int LEFT_OR_START_BIT = 8;
    public static final int RIGHT_OR_END_BIT = 4;
    public static final int TOP_BIT = 2;
    public static final int BOTTOM_BIT = 1;
    public static final int START = plus_gK_yJZ4(8, 1);
    public static final int END = plus_gK_yJZ4(4, 2);
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int LEFT = plus_gK_yJZ4(8, 2);
    public static final int RIGHT = plus_gK_yJZ4(4, 1);
    /**
     * HORIZONTAL is 10 | 5 = 15, which also contains START and END; VERTICAL is 16 | 32 = 48.
     */
    public static final int HORIZONTAL = plus_gK_yJZ4(LEFT, RIGHT);
    public static final int VERTICAL = plus_gK_yJZ4(16, 32);
    public final int value;

    public WindowInsetsSides(int i) {
        this.value = i;
    }

    public static final void appendSide(String str, StringBuilder sb) {
        // Separates names with '+' once the builder already holds one.
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    public static final int access$getEnd$cp() {
        return END;
    }

    public static final int access$getLeft$cp() {
        return LEFT;
    }

    public static final int access$getRight$cp() {
        return RIGHT;
    }

    public static final int access$getStart$cp() {
        return START;
    }

    public static final int access$getVertical$cp() {
        return VERTICAL;
    }

    public static final WindowInsetsSides box_impl(int i) {
        return new WindowInsetsSides(i);
    }

    public static boolean equals_impl(int i, Object obj) {
        return (obj instanceof WindowInsetsSides) && i == ((WindowInsetsSides) obj).value;
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    /**
     * True when the two sets share any bit; START and LEFT share bit 8, so hasAny(9, 10) is true.
     */
    public static final boolean hasAny_bkgdKaI$foundation_layout(int i, int i2) {
        return (i & i2) != 0;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public static final int plus_gK_yJZ4(int i, int i2) {
        return i | i2;
    }

    /**
     * A side is listed only when all its bits are present. For example, 15 lists
     * Start+Left+End+Right, while 10 lists only Left, because 10 & 9 is 8, not 9.
     */
    public static String toString_impl(int i) {
        StringBuilder sb = new StringBuilder();
        if ((i & START) == START) {
            appendSide("Start", sb);
        }
        if ((i & LEFT) == LEFT) {
            appendSide("Left", sb);
        }
        if ((i & TOP) == TOP) {
            appendSide("Top", sb);
        }
        if ((i & END) == END) {
            appendSide("End", sb);
        }
        if ((i & RIGHT) == RIGHT) {
            appendSide("Right", sb);
        }
        if ((i & BOTTOM) == BOTTOM) {
            appendSide("Bottom", sb);
        }
        return HashCodeUtils.concat("WindowInsetsSides(", sb.toString(), ")");
    }

    @Override
    public final boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    @Override
    public final int hashCode() {
        return hashCode_impl(this.value);
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
