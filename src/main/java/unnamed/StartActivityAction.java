/*
 * Deferred action that starts an activity for a result, from either an Activity host or a Fragment
 * host chosen by kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class StartActivityAction extends PendingAction {
    public final Intent intent;
    public final Object host;
    public final int requestCode;
    public final int kind;

    public StartActivityAction(Intent intent, Object obj, int i, int i2) {
        this.kind = i2;
        this.intent = intent;
        this.host = obj;
        this.requestCode = i;
    }

    @Override
    public final void execute() {
        // Kind 0 expects an Activity host and any other kind a Fragment host. A host of the other
        // type throws ClassCastException, and a null intent makes the action do nothing.
        switch (this.kind) {
            case 0:
                Intent intent = this.intent;
                if (intent != null) {
                    ((Activity) this.host).startActivityForResult(intent, this.requestCode);
                }
                break;
            default:
                Intent intent2 = this.intent;
                if (intent2 != null) {
                    ((Fragment) this.host).startActivityForResult(intent2, this.requestCode);
                }
                break;
        }
    }
}
