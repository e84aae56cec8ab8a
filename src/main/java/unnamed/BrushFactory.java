/*
 * Turns a nullable brush and an alpha into a foreground style: null maps to the unspecified style,
 * a solid brush to a color style, and a shader brush to a style holding both the brush and the
 * alpha.
 */
package unnamed;

public final class BrushFactory {

    public static final BrushFactory instance = new BrushFactory();

    public static ForegroundStyle toBrush(Brush brush, float alphaValue) {
        if (brush == null) {
            return UnspecifiedStyle.INSTANCE;
        }
        if (brush instanceof SolidColorBrush) {
            // Here the alpha is merged into the color itself, rather than kept beside it as in the
            // shader case.
            return colorBrush(InterpolationUtils.modulate_DxMtmZc(((SolidColorBrush) brush).color, alphaValue));
        } else if (brush instanceof ShaderBasedBrush) {
            return new ShaderBrushStyle((ShaderBasedBrush) brush, alphaValue);
        } else {
            XChaCha20Poly1305KeyManager.throwNoWhenBranchMatched();
            return null;
        }
    }

    // 16 is the packed value of an unspecified color
    public static ForegroundStyle colorBrush(long color) {
        if (color != 16) {
            return new ColorStyle(color, null);
        }
        return UnspecifiedStyle.INSTANCE;
    }
}
