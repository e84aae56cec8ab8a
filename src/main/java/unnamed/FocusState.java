/*
 * Process-wide singleton that holds one static focus flag. setFocusable must write the flag before
 * isFocused reads it; reading first throws the exception built by StringBuilders.newException.
 */
package unnamed;

public final class FocusState implements FocusEnterExitListener {
    public static final FocusState INSTANCE = new FocusState();
    /**
     * Static, so all callers share one value; null means it has not been written yet.
     */
    public static Boolean canFocus;

    @Override // unnamed.FocusEnterExitListener
    public boolean isFocused() {
        Boolean bool = canFocus;
        if (bool != null) {
            return bool.booleanValue();
        }
        throw StringBuilders.newException("canFocus is read before it is written");
    }

    @Override // unnamed.FocusEnterExitListener
    public void setFocusable(boolean z) {
        canFocus = Boolean.valueOf(z);
    }
}
