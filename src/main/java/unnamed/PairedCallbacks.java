/*
 * Adapts four callbacks to EventListener, one per event. Attach calls onPreview and detach calls
 * onDrawCallback. Change passes the host and error result to onPaintCallback, and update passes
 * the host and data info to onSelect.
 */
package unnamed;

public final class PairedCallbacks implements EventListener {
    public final SingleArgCallback onDrawCallback;
    public final TwoArgCallback onPaintCallback;
    public final SingleArgCallback onPreview;
    public final TwoArgCallback onSelect;

    /**
     * Arguments bind in a crossed order: the first single-arg callback goes to onDrawCallback and
     * the second to onPreview; the first two-arg callback goes to onPaintCallback and the second
     * to onSelect.
     */
    public PairedCallbacks(SingleArgCallback singleArgCallback, SingleArgCallback singleArgCallback2, TwoArgCallback twoArgCallback, TwoArgCallback twoArgCallback2) {
        this.onDrawCallback = singleArgCallback;
        this.onPreview = singleArgCallback2;
        this.onPaintCallback = twoArgCallback;
        this.onSelect = twoArgCallback2;
    }

    @Override // unnamed.EventListener
    public final void onAttach(ContextHost contextHost) {
        this.onPreview.invoke(contextHost);
    }

    @Override // unnamed.EventListener
    public final void onDetach(ContextHost contextHost) {
        this.onDrawCallback.invoke(contextHost);
    }

    @Override // unnamed.EventListener
    public final void onChange(ContextHost contextHost, ErrorResult errorResult) {
        this.onPaintCallback.invoke(contextHost, errorResult);
    }

    @Override // unnamed.EventListener
    public final void onUpdate(ContextHost contextHost, DataInfo dataInfo) {
        this.onSelect.invoke(contextHost, dataInfo);
    }
}
