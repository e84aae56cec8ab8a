/*
 * Click handler for the checkout success screen, with one instance per action code. Each instance
 * is invoked with the clicked View and returns Unit, because Function1 requires a result.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutSuccessClickHandler implements Function1 {
    public final int action;
    public final CheckoutSuccessActivity activity;

    public CheckoutSuccessClickHandler(CheckoutSuccessActivity checkoutSuccessActivity, int action) {
        this.action = action;
        this.activity = checkoutSuccessActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0: back to the main screen; otherwise: open the transaction history
        switch (this.action) {
            case 0:
                View view = (View) obj;
                CheckoutSuccessActivity.Companion checkoutSuccessCompanion = CheckoutSuccessActivity.Companion;
                // Calling getClass() dereferences the view, so a null click argument fails here
                // with a NullPointerException before any navigation.
                view.getClass();
                // startNewActivityAndClear is handed this activity and MainActivity.class, and
                // unlike the other branch no finish() call follows.
                ActivityUiKt.startNewActivityAndClear(this.activity, MainActivity.class);
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                CheckoutSuccessActivity.Companion checkoutSuccessCompanion2 = CheckoutSuccessActivity.Companion;
                view2.getClass();
                HistoryTransactionActivity.Companion.getClass();
                // The history screen is started with true, then finish() closes the checkout
                // activity so returning from history does not land back on it.
                HistoryTransactionActivity.Companion.start(this.activity, true);
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
