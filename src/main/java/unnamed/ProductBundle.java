/*
 * Immutable holder that pairs a BitMatrix with a list of ResultPoint arrays.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;
import java.util.List;

public final class ProductBundle {

    public final BitMatrix productInfo;
    /**
     * Declared as a raw List, so the element type is not enforced when reading.
     */
    public final List offers;

    public ProductBundle(BitMatrix productInfo, List<ResultPoint[]> offers) {
        this.productInfo = productInfo;
        this.offers = offers;
    }
}
