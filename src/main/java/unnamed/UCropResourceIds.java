/*
 * Exposes the image cropping library's string resource ids through one holder. Each field is read
 * from R when the class is initialized.
 */
package unnamed;

public abstract class UCropResourceIds {
    /**
     * Each field holds the id of the string resource with the same name.
     */
    public static int ucrop_crop = R.string.ucrop_crop;
    public static int ucrop_error_input_data_is_absent = R.string.ucrop_error_input_data_is_absent;
    public static int ucrop_label_edit_photo = R.string.ucrop_label_edit_photo;
    public static int ucrop_label_original = R.string.ucrop_label_original;
    public static int ucrop_menu_crop = R.string.ucrop_menu_crop;
    public static int ucrop_mutate_exception_hint = R.string.ucrop_mutate_exception_hint;
    public static int ucrop_rotate = R.string.ucrop_rotate;
    public static int ucrop_scale = R.string.ucrop_scale;
}
