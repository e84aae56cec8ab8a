package unnamed;

import com.torberio.scoop.R;

/**
 * Color resource ids that the code reads under this name; each is the app's R entry of the same name.
 */
public final class ColorResIds {
    public static final int bg_epub_color = R.color.bg_epub_color;
    public static final int bg_pdf_color = R.color.bg_pdf_color;
    public static final int blue_primary = R.color.blue_primary;
    public static final int blue_trans25 = R.color.blue_trans25;
    public static final int brand_500 = R.color.brand_500;
    public static final int brand_700 = R.color.brand_700;
    public static final int neutral_500 = R.color.neutral_500;
    public static final int neutral_700 = R.color.neutral_700;
    public static final int new_neutral_700 = R.color.new_neutral_700;
    public static final int red_500 = R.color.red_500;
    public static final int text_epub_color = R.color.text_epub_color;
    public static final int text_pdf_color = R.color.text_pdf_color;

    private ColorResIds() {
    }
}
