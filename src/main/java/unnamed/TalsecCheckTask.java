/*
 * Runs one of two checks on the stored checker with the stored context and returns its
 * CheckResult: mode 0 calls e, and any other mode calls f.
 */
package unnamed;

import android.content.Context;

import com.zallador.talsec.security.CheckResult;
import com.zallador.talsec.security.S0;

public final class TalsecCheckTask implements com.zallador.talsec.security.e_2.a {
    public final S0 checker;
    public final Context context;
    public final int mode;

    public TalsecCheckTask(S0 checker, Context context, int i) {
        this.mode = i;
        this.checker = checker;
        this.context = context;
    }

    @Override
    public final CheckResult run() {
        switch (this.mode) {
            case 0:
                return this.checker.e(this.context);
            default:
                return this.checker.f(this.context);
        }
    }
}
