/*
 * Runs a stored Kotlin callback when a view is clicked. Whatever the kind, a click reads the
 * UserIdentityActivity companion and then invokes the action once.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.presentation.login.identity.UserIdentityActivity;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;
    public ActionClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other value take the same two steps.
        switch (this.kind) {
            case 0:
                UserIdentityActivity.Companion companion = UserIdentityActivity.Companion;
                this.action.invoke();
                return;
            default:
                UserIdentityActivity.Companion companion2 = UserIdentityActivity.Companion;
                this.action.invoke();
        }
    }
}
