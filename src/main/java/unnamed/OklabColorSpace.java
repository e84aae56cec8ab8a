/*
 * Converts between XYZ and a Lab model with lightness in [0, 1] and both other axes in [-0.5,
 * 0.5]. The forward conversion multiplies by forwardMatrix, takes the cube root of each component,
 * then multiplies by lmsMatrix. The reverse conversion clamps, multiplies by inverseLmsMatrix,
 * cubes each component, then multiplies by inverseForwardMatrix. The static block must build all
 * four matrices before any conversion runs. The per-component methods inline the same arithmetic
 * as fromXyz and toXyz without using an array.
 */
package unnamed;

public final class OklabColorSpace extends ComposeColorSpace {
    public static final float[] forwardMatrix;
    public static final float[] inverseForwardMatrix;
    public static final float[] lmsMatrix;
    public static final float[] inverseLmsMatrix;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 0;

    static {
        float[] xyzToLms = new float[]{
            0.818933f, 0.032984544f, 0.0482003f,
            0.36186674f, 0.9293119f, 0.26436627f,
            -0.12885971f, 0.03614564f, 0.6338517f
        };
        float[] lmsToLab;
        float[] bradfordTransform = ChromaticAdaptation.access$getBradford$cp().transform;
        float[] sourceWhite = Illuminants.sourceWhitePoint.toXyz();
        // forwardMatrix combines xyzToLms with a Bradford adaptation from the source white point
        // to the destination white point, so fromXyz needs a single multiply before the cube root.
        forwardMatrix = ColorMatrices.mul3x3(xyzToLms, ColorMatrices.chromaticAdaptation(bradfordTransform, sourceWhite, Illuminants.destinationWhitePoint.toXyz()));
        lmsToLab = new float[] {
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
        };
        lmsMatrix = lmsToLab;
        // The inverses are computed once here, so toXyz undoes fromXyz apart from clamping and
        // float rounding.
        inverseForwardMatrix = ColorMatrices.inverse3x3(forwardMatrix);
        inverseLmsMatrix = ColorMatrices.inverse3x3(lmsToLab);
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }

    public OklabColorSpace(String name, int id) {
        super(name, ColorModelKind.lab, id, null);
    }

    @Override
    public final float getMinValue(int component) {
        // Component 0 is lightness with range [0, 1]. Every other index gets the shared [-0.5,
        // 0.5] range, both here and in getMaxValue.
        if (component == 0) return 0.0f;
        return -0.5f;
    }

    @Override
    public final float getMaxValue(int component) {
        if (component == 0) return 1.0f;
        return 0.5f;
    }

    @Override
    public final float[] fromXyz(float[] value) {
        // Works in place: the array passed in is overwritten and returned, so callers that still
        // need the input must copy it first.
        ColorMatrices.mul3x3Float3(forwardMatrix, value);
        value[0] = MathHelpers.fastCbrt(value[0]);
        value[1] = MathHelpers.fastCbrt(value[1]);
        value[2] = MathHelpers.fastCbrt(value[2]);
        ColorMatrices.mul3x3Float3(lmsMatrix, value);
        return value;
    }

    @Override
    public final float[] toXyz(float[] value) {
        // Inputs are clamped to the ranges from getMinValue and getMaxValue before inverting; for
        // example, (1.2, -0.7, 0.3) becomes (1.0, -0.5, 0.3).
        float c = value[0];
        value[0] = c < 0.0f ? 0.0f : (c > 1.0f ? 1.0f : c);
        float c2 = value[1];
        value[1] = c2 < -0.5f ? -0.5f : (c2 > 0.5f ? 0.5f : c2);
        float c3 = value[2];
        value[2] = c3 < -0.5f ? -0.5f : (c3 > 0.5f ? 0.5f : c3);
        ColorMatrices.mul3x3Float3(inverseLmsMatrix, value);
        // Cubing reverses the cube root taken in fromXyz and keeps the sign, so negative LMS
        // values stay negative.
        value[0] = value[0] * value[0] * value[0];
        value[1] = value[1] * value[1] * value[1];
        value[2] = value[2] * value[2] * value[2];
        ColorMatrices.mul3x3Float3(inverseForwardMatrix, value);
        return value;
    }

    @Override
    public final long xyzaToColor(float r, float g, float b, float alpha, ComposeColorSpace containerColorSpace) {
        float r2;
        float g2;
        float b2;
        float l1;
        float m1;
        float s1;
        float l;
        float m;
        float s;
        // Indices 0, 3 and 6 form the first row, so the matrices are stored column by column.
        // These three lines compute forwardMatrix times (r, g, b) without allocating.
        r2 = (forwardMatrix[0] * r) + (forwardMatrix[3] * g) + (forwardMatrix[6] * b);
        g2 = (forwardMatrix[1] * r) + (forwardMatrix[4] * g) + (forwardMatrix[7] * b);
        b2 = (forwardMatrix[2] * r) + (forwardMatrix[5] * g) + (forwardMatrix[8] * b);
        l1 = MathHelpers.fastCbrt(r2);
        m1 = MathHelpers.fastCbrt(g2);
        s1 = MathHelpers.fastCbrt(b2);
        l = (lmsMatrix[0] * l1) + (lmsMatrix[3] * m1) + (lmsMatrix[6] * s1);
        m = (lmsMatrix[1] * l1) + (lmsMatrix[4] * m1) + (lmsMatrix[7] * s1);
        s = (lmsMatrix[2] * l1) + (lmsMatrix[5] * m1) + (lmsMatrix[8] * s1);
        return Colors.Color(l, m, s, alpha, containerColorSpace);
    }

    @Override
    public final float toZ(float x, float y, float z) {
        float c;
        float c2;
        float c3;
        float l_;
        float m_;
        float s_;
        float l;
        float m;
        float s;
        c = x < 0.0f ? 0.0f : (x > 1.0f ? 1.0f : x);
        c2 = y < -0.5f ? -0.5f : (y > 0.5f ? 0.5f : y);
        c3 = z < -0.5f ? -0.5f : (z > 0.5f ? 0.5f : z);
        l_ = (inverseLmsMatrix[0] * c) + (inverseLmsMatrix[3] * c2) + (inverseLmsMatrix[6] * c3);
        m_ = (inverseLmsMatrix[1] * c) + (inverseLmsMatrix[4] * c2) + (inverseLmsMatrix[7] * c3);
        s_ = (inverseLmsMatrix[2] * c) + (inverseLmsMatrix[5] * c2) + (inverseLmsMatrix[8] * c3);
        l = l_ * l_ * l_;
        m = m_ * m_ * m_;
        s = s_ * s_ * s_;
        // Only the third row of inverseForwardMatrix is needed, so X and Y are never computed
        // here.
        return (inverseForwardMatrix[2] * l) + (inverseForwardMatrix[5] * m) + (inverseForwardMatrix[8] * s);
    }

    @Override
    public final long toXy(float r, float g, float b) {
        float c;
        float c2;
        float c3;
        float l;
        float m;
        float s;
        float l2;
        float m2;
        float s2;
        float r2;
        float g2;
        long color;
        c = r < 0.0f ? 0.0f : (r > 1.0f ? 1.0f : r);
        c2 = g < -0.5f ? -0.5f : (g > 0.5f ? 0.5f : g);
        c3 = b < -0.5f ? -0.5f : (b > 0.5f ? 0.5f : b);
        l = (inverseLmsMatrix[0] * c) + (inverseLmsMatrix[3] * c2) + (inverseLmsMatrix[6] * c3);
        m = (inverseLmsMatrix[1] * c) + (inverseLmsMatrix[4] * c2) + (inverseLmsMatrix[7] * c3);
        s = (inverseLmsMatrix[2] * c) + (inverseLmsMatrix[5] * c2) + (inverseLmsMatrix[8] * c3);
        l2 = l * l * l;
        m2 = m * m * m;
        s2 = s * s * s;
        r2 = (inverseForwardMatrix[0] * l2) + (inverseForwardMatrix[3] * m2) + (inverseForwardMatrix[6] * s2);
        g2 = (inverseForwardMatrix[1] * l2) + (inverseForwardMatrix[4] * m2) + (inverseForwardMatrix[7] * s2);
        // Packs the raw float bits of x into the high 32 bits and those of y into the low 32. The
        // mask stops a y whose raw bits have the top bit set from sign-extending and filling the
        // high half with ones.
        color = ((long) Float.floatToRawIntBits(r2) << 32) | ((long) Float.floatToRawIntBits(g2) & 0xFFFFFFFFL);
        return color;
    }
}
