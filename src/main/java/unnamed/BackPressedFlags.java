/*
 * Holds one mutable global boolean, true by default, plus one shared instance.
 */
package unnamed;

public final class BackPressedFlags {
    public static boolean isOnBackPressedLifecycleOrderMaintained = true;
    public static final BackPressedFlags INSTANCE = new BackPressedFlags();
}
