package unnamed;

import com.torberio.scoop.R;

/**
 * Style resource ids that the code reads under this name; each is the app's R entry of the same name.
 */
public final class AppStyles {
    public static final int ReaderBackgroundDialog = R.style.ReaderBackgroundDialog;
    public static final int ShareQuoteBottomSheetDialog = R.style.ShareQuoteBottomSheetDialog;
    public static final int TextViewBold14 = R.style.TextViewBold14;
    public static final int Text_ExtraBold_Medium = R.style.Text_ExtraBold_Medium;
    public static final int Text_ExtraBold_Small = R.style.Text_ExtraBold_Small;
    public static final int Text_Medium_Small = R.style.Text_Medium_Small;
    public static final int TransparentBackgroundDialog = R.style.TransparentBackgroundDialog;

    private AppStyles() {
    }
}
