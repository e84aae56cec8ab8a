/*
 * One Function1 class serving two callbacks, chosen by kind; each takes CombinedLoadStates and
 * passes them, with the stored LoadStateAdapter, to one of two PagingDataAdapter static helpers.
 */
package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;

public final class LoadStateAdapterCallback implements Function1 {
    public final int kind;
    public final LoadStateAdapter this$0;

    public LoadStateAdapterCallback(LoadStateAdapter loadStateAdapter, int i) {
        this.kind = i;
        this.this$0 = loadStateAdapter;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 selects c; every other value falls through to b.
        switch (this.kind) {
            case 0:
                return PagingDataAdapter.c(this.this$0, (CombinedLoadStates) p1);
            default:
                return PagingDataAdapter.b(this.this$0, (CombinedLoadStates) p1);
        }
    }
}
