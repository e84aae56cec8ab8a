/*
 * Holds four integer constants named for card view background and shadow colors; they are static
 * but not final.
 */
package unnamed;

public abstract class CardViewColors {
    public static int cardview_dark_background = 2131099721;
    public static int cardview_light_background = 2131099722;
    public static int cardview_shadow_end_color = 2131099723;
    public static int cardview_shadow_start_color = 2131099724;
}
