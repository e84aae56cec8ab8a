/*
 * No-argument callback that passes the product and position captured at creation to a two-argument
 * callback when it runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;

public final class ProductDetailsLambda implements Function0 {
    public final Function2 callback;
    public final DetailProductResponse product;
    public final int position;

    public ProductDetailsLambda(Function2 callback, DetailProductResponse product, int position) {
        this.callback = callback;
        this.product = product;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Boxes the int so that it can go through the generic Function2 call.
        Integer position = this.position;
        this.callback.invoke(product, position);
        // The callback's return value is discarded.
        return Unit.INSTANCE;
    }
}
