/*
 * Holds twelve generated integer font resource ids, one per font file name. They are non-final
 * static fields, so they are not compile-time constants and each use reads the field at run time.
 */
package unnamed;

public abstract class FontResourceIds {
    public static int gelasio_regular = 2131296256;

    public static int lato_regular = 2131296257;

    public static int nunito_bold = 2131296258;

    public static int nunito_regular = 2131296259;

    public static int nunito_semi_bold = 2131296260;

    public static int roboto_regular = 2131296262;

    public static int source_serif4_italic = 2131296263;

    public static int source_serif_4_regular = 2131296264;

    public static int urbanist_extra_bold = 2131296265;

    public static int urbanist_medium = 2131296266;

    public static int urbanist_regular = 2131296267;

    public static int urbanist_semi_bold = 2131296268;
}
