/*
 * Defers a call on an Insider instance, with a product array and a map, until run is called. Kind
 * 0 calls the static h method and any other kind calls j, both with the same three arguments.
 */
package unnamed;

import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderProduct;

import java.util.Map;

public final class InsiderRunnable implements Runnable {
    public final int kind;
    public final Insider insider;
    public final InsiderProduct[] products;
    public final Map map;
    public InsiderRunnable(Insider insider, InsiderProduct[] products, Map map, int kind) {
        this.kind = kind;
        this.insider = insider;
        this.products = products;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Insider.h(this.insider, this.products, this.map);
                return;
            default:
                Insider.j(this.insider, this.products, this.map);
        }
    }
}
