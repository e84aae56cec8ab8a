/*
 * Declares a single method that takes a DetailProductActivity to inject into.
 */
package unnamed;

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;

public interface DetailProductActivityInjector {
    void injectDetailProductActivity(DetailProductActivity detailProductActivity);
}
