/*
 * Polynomial over a GaloisField, with coefficients stored highest degree first and leading zeros
 * trimmed by the constructor, so the zero polynomial is exactly {0}. Addition and subtraction are
 * the same XOR. multiply, scale and multiplyByMonomial build new arrays and pass them back through
 * the constructor to restore the trimmed form. Both binary operations reject operands from
 * different fields.
 */
package unnamed;

public final class GenericGFPoly {
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * An empty array is rejected. Example: {0, 0, 3, 5} is trimmed to {3, 5}, meaning 3x + 5 with
     * degree 1, and {0, 0} becomes {0}. An array without a leading zero is kept as given, not
     * copied.
     */
    public GenericGFPoly(GaloisField galoisField, int[] coefficients) {
        if (coefficients.length == 0) {
            DispatchAdapter.throwIllegalArgument();
            throw null;
        }

        this.field = galoisField;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                int[] trimmed = new int[length - firstNonZero];
                this.coefficients = trimmed;
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            XChaCha20Poly1305KeyManager.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        // A zero operand returns the other polynomial itself, so the result may share its array
        // with an argument.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // Arrays align at their constant terms: the longer one's first lengthDiff entries are
        // copied over and the rest are XORed. Example: {1, 2, 3} with {4, 5} gives lengthDiff 1
        // and {1, 2^4, 3^5} = {1, 6, 6}.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for(int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        return new GenericGFPoly(this.field, sumDiff);
    }

    public final int evaluateAt(int input) {
        int sum;
        // Input 0 yields the constant term, and input 1 yields the XOR of all coefficients because
        // every power of 1 is 1. Other inputs use Horner's rule, folding sum = sum·input + next
        // coefficient from the highest degree down.
        if (input == 0) {
            return getCoefficient(0);
        }
        int[] coefficients = this.coefficients;
        if (input == 1) {
            sum = 0;
            for (int i : coefficients) {
                GaloisField unused = GaloisField.AZTEC_DATA_12;
                sum ^= i;
            }
            return sum;
        }
        sum = coefficients[0];
        int length = coefficients.length;
        for (int i2 = 1; i2 < length; i2++) {
            GaloisField galoisField = this.field;
            sum = (galoisField.multiply(input, sum) ^ coefficients[i2]);
        }
        return sum;
    }

    /**
     * i is a degree, not an array index: for {3, 5}, getCoefficient(0) is 5 and getCoefficient(1)
     * is 3.
     */
    public final int getCoefficient(int i) {
        int[] coefficients = this.coefficients;
        return coefficients[coefficients.length - 1 - i];
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Relies on the trimming invariant that only the zero polynomial has a leading 0.
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GenericGFPoly scale(int i) {
        GaloisField galoisField = this.field;
        if (i == 0) {
            return galoisField.zero;
        }
        if (i == 1) {
            return this;
        }
        int[] coefficients = this.coefficients;
        int length = coefficients.length;
        int[] product = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            product[i2] = galoisField.multiply(coefficients[i2], i);
        }
        return new GenericGFPoly(galoisField, product);
    }

    public final GenericGFPoly multiply(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            XChaCha20Poly1305KeyManager.throwIllegalArgument("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        if (isZero() || other.isZero()) {
            return this.field.zero;
        }
        int[] coefficients = this.coefficients;
        int length = coefficients.length;
        int[] otherCoefficients = other.coefficients;
        int length2 = otherCoefficients.length;
        // Degrees add, so degree-2 and degree-1 factors give 3 + 2 - 1 = 4 entries, which is
        // degree 3. Because both arrays run highest first, entry i + i3 collects every pair whose
        // degrees sum to the same value.
        int[] product = new int[(length + length2) - 1];
        for (int i = 0; i < length; i++) {
            int i2 = coefficients[i];
            for (int i3 = 0; i3 < length2; i3++) {
                int i4 = i + i3;
                product[i4] ^= this.field.multiply(i2, otherCoefficients[i3]);
            }
        }
        return new GenericGFPoly(this.field, product);
    }

    public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree <0) {
            DispatchAdapter.throwIllegalArgument();
            return null;
        }
        GaloisField galoisField = this.field;
        if (coefficient == 0) {
            return galoisField.zero;
        }
        int[] coefficients = this.coefficients;
        int length = coefficients.length;
        // Multiplies by coefficient·x^degree: the scaled coefficients fill the front and degree
        // zeros follow. Example: {3, 5} with degree 2 becomes {c·3, c·5, 0, 0}.
        int[] product = new int[degree + length];
        for (int i2 = 0; i2 < length; i2++) {
            product[i2] = galoisField.multiply(coefficients[i2], coefficient);
        }
        return new GenericGFPoly(galoisField, product);
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder stringBuilder = new StringBuilder(getDegree() * 8);
        // Terms run from the highest degree down, skipping zeros. Each coefficient is printed
        // through the field's logTable as 1, a or a^n, and is omitted when it is 1 except on the
        // constant term. Example: a coefficient with log 3 at degree 2 prints a^3x^2.
        for (int i = getDegree(); i >= 0; i--) {
            int coefficient = getCoefficient(i);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (i == getDegree()) {
                        stringBuilder.append("-");
                    } else {
                        stringBuilder.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (stringBuilder.length() > 0) {
                    stringBuilder.append(" + ");
                }
                if (i == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        DispatchAdapter.throwIllegalArgument();
                        return null;
                    }
                    int i2 = galoisField.logTable[coefficient];
                    if (i2 == 0) {
                        stringBuilder.append('1');
                    } else if (i2 == 1) {
                        stringBuilder.append('a');
                    } else {
                        stringBuilder.append("a^");
                        stringBuilder.append(i2);
                    }
                }
                if (i != 0) {
                    if (i == 1) {
                        stringBuilder.append('x');
                    } else {
                        stringBuilder.append("x^");
                        stringBuilder.append(i);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
