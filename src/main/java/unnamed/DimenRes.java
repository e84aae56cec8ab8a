package unnamed;

import com.torberio.scoop.R;

/**
 * Dimension resource ids that the code reads under this name; each is the app's R entry of the same name.
 */
public final class DimenRes {
    public static final int dimen_16dp = R.dimen.dimen_16dp;
    public static final int dimen_170dp = R.dimen.dimen_170dp;
    public static final int dimen_64dp = R.dimen.dimen_64dp;

    private DimenRes() {
    }
}
