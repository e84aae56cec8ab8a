/*
 * Holds three integer resource identifiers as non-final static fields, so any code can reassign
 * them at runtime.
 */
package unnamed;

public abstract class FeatureResourceIds {

    public static int m3_focus_rings_enabled = 2131034117;
    public static int mtrl_btn_textappearance_all_caps = 2131034118;
    public static int timepicker_force_input_mode_keyboard = 2131034119;
}
