/*
 * One function class for two lookups on a ScrollOwner, chosen by the type set at construction: 0
 * returns its state, and any other value returns the focused rectangle of its view.
 */
package unnamed;

public final class IndexedSupplier implements Function0 {
    public final int type;

    public final ScrollOwner holder;

    public IndexedSupplier(ScrollOwner scrollOwner, int i) {
        this.type = i;
        this.holder = scrollOwner;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        ScrollOwner scrollOwner = this.holder;
        switch (i) {
            case 0:
                return scrollOwner.state;
            default:
                return FocusRectHelper.getFocusedRect(scrollOwner.view);
        }
    }
}
