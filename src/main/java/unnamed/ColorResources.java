/*
 * Static int fields, one per color resource name, each holding an Android resource identifier;
 * being non-final, they are not inlined into callers at compile time.
 */
package unnamed;

public abstract class ColorResources {
    public static int androidx_core_ripple_material_light = 2131099679;
    public static int androidx_core_secondary_text_default_material_light = 2131099680;
    public static int call_notification_answer_color = 2131099719;
    public static int call_notification_decline_color = 2131099720;
    public static int notification_action_color_filter = 2131100691;
    public static int notification_icon_bg_color = 2131100692;
}
