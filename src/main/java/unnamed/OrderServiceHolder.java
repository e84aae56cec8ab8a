/*
 * Injectable holder that receives an OrderService through its @Inject constructor and exposes it
 * as a final field.
 */
package unnamed;

import com.torberio.scoop.data.service.OrderService;

import javax.inject.Inject;

public final class OrderServiceHolder {

    public final OrderService orderService;

    @Inject
    public OrderServiceHolder(final OrderService orderService) {
        this.orderService = orderService;
    }

    public static final int $stable = 8;
}
