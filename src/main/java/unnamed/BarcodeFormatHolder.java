package unnamed;

/**
 * Every instance refers to the shared PDF417_GF field.
 */
public final class BarcodeFormatHolder {
    public final GaloisField field = GaloisField.PDF417_GF;
}
