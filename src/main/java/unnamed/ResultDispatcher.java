/*
 * Adapts a one-argument dg4 callback to the two-argument rg4 shape, with kind choosing the result.
 */
package unnamed;

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;

public final class ResultDispatcher implements rg4 {
    public final int kind;
    public final dg4 callback;

    public ResultDispatcher(int kind, dg4 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which two-argument adapter this instance acts as
        switch (this.kind) {
            // Only kind 0 returns the callback's own result, cast to rq4; the second argument is
            // ignored in every case.
            case 0:
                q26 q26Value = (q26) obj;
                int i = b16.$stable;
                return (rq4) this.callback.invoke(q26Value);
            case 1:
                DetailProductResponse detailProductResponse = (DetailProductResponse) obj;
                this.callback.invoke(detailProductResponse);
                // The callback's return value is discarded here and the shared cfc.INSTANCE is
                // returned instead.
                return cfc.INSTANCE;
            case 2:
                this.callback.invoke(obj);
                return cfc.INSTANCE;
            default:
                this.callback.invoke(obj);
                return cfc.INSTANCE;
        }
    }
}
