/*
 * Click listener that runs a stored callback on each click.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;

    public final Function0 callback;

    public ProfileClickListener(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode take the same action, so mode does not change the result.
        switch (this.mode) {
            case 0:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
    }


}
