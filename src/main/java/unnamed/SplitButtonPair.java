/*
 * Pairs a Material split button with one Material button. Both are fixed at construction.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

public final class SplitButtonPair {
    public final MaterialButton button;
    public final MaterialSplitButton splitButton;

    public SplitButtonPair(MaterialSplitButton splitButton, MaterialButton button) {
        this.splitButton = splitButton;
        this.button = button;
    }
}
