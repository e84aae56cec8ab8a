/*
 * Table indexed by IdleState ordinal that maps Idle to 1; every other slot, or Idle's if it is
 * missing at run time, stays 0.
 */
package unnamed;

public abstract class IdleStateSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IdleState.values().length];
        try {
            mapping[IdleState.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
