/*
 * Supplies a result from the wrapped NavController on demand, calling NavController.b when kind is
 * 0 and NavController.e for any other kind.
 */
package unnamed;

import androidx.navigation.NavController;

public final class NavControllerSupplier implements Supplier2 {
    public final int kind;
    public final NavController navController;

    public NavControllerSupplier(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return NavController.b(this.navController);
            }
            default: {
                return NavController.e(this.navController);
            }
        }
    }
}
