/*
 * Styleable table for a circular image view: an array of attribute ids and each attribute's index
 * within that array.
 */
package unnamed;

public abstract class CircleImageViewAttrs {
    public static int[] CircleImageView = new int[]{R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color};
    /**
     * Each index must match its attribute's position in the array above. For example, border width
     * is element 2.
     */
    public static int CircleImageView_civ_border_color = 0;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_circle_background_color = 3;
}
