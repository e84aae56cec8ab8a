/*
 * Two shared instances represent an expected fragmentation flag; toString renders an instance as
 * IncorrectFragmentation with that flag.
 */
package unnamed;

public final class FragmentationState implements SizedAtom {
    public static final FragmentationState FILE_FRAGMENTED = new FragmentationState(true);
    public static final FragmentationState FILE_NOT_FRAGMENTED = new FragmentationState(false);
    public final boolean expected;

    /**
     * Instances are immutable, holding only the flag.
     */
    public FragmentationState(boolean expected) {
        this.expected = expected;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendWithSuffix(new StringBuilder("IncorrectFragmentation{expected="), "}", !this.expected);
    }
}
