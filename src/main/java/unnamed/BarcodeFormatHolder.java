/*
 * Exposes ZXing's shared PDF417 modulus Galois field as an instance field.
 */
package unnamed;

import com.google.zxing.pdf417.decoder.ec.ModulusGF;

public final class BarcodeFormatHolder {
    public final ModulusGF field = ModulusGF.PDF417_GF;
}
