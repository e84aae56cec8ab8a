/*
 * Holds one static, non-final int id named item_touch_helper_previous_elevation.
 */
package unnamed;

public abstract class ItemTouchHelperIds {

    public static int item_touch_helper_previous_elevation = 2131362359;
}
