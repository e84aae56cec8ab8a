/*
 * Provides white points and a D50 XYZ triple as static constants. They are built once in the
 * static initializer and read through the static fields, since INSTANCE carries no state of its
 * own.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.WhitePoint;

// CIE xy chromaticities of standard illuminants; only some of them are kept in fields.
public final class Illuminants {
    public static final Illuminants INSTANCE = new Illuminants();
    public static final WhitePoint illuminantC;
    public static final WhitePoint illuminantD50;
    public static final WhitePoint illuminantD60;
    public static final WhitePoint illuminantD65;
    public static final float[] d50Xyz;

    static {
        // These unassigned WhitePoint objects are constructed and dropped, so none of them can be
        // reached afterwards.
        new WhitePoint(0.44757f, 0.40745f);
        new WhitePoint(0.34842f, 0.35161f);
        illuminantC = new WhitePoint(0.31006f, 0.31616f);
        illuminantD50 = new WhitePoint(0.34567f, 0.35850f);
        new WhitePoint(0.33242f, 0.34743f);
        illuminantD60 = new WhitePoint(0.32168f, 0.33767f);
        illuminantD65 = new WhitePoint(0.31271f, 0.32902f);
        new WhitePoint(0.29902f, 0.31485f);
        new WhitePoint(0.33333f, 0.33333f);
        // The values are ordered X, Y, Z, with Y fixed at 1.0 so that X and Z are relative to it.
        d50Xyz = new float[]{0.964212f, 1.0f, 0.825188f};
    }

}
