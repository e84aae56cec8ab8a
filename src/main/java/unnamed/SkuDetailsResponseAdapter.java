/*
 * Stores a list of SKUs for a SkuDetailsResponseListener; the shown code only keeps the reference.
 */
package unnamed;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsResponseAdapter implements SkuDetailsResponseListener {
  public final List skus;

  public SkuDetailsResponseAdapter(List list) {
    this.skus = list;
  }
}
