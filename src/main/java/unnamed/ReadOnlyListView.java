/*
 * Presents a list of SetElement wrappers as a fixed-size list of the wrapped elements, reading
 * through to the source list on every call.
 */
package unnamed;

public final class ReadOnlyListView extends ImmutableElementList {
    public final ImmutableElementList source;

    public ReadOnlyListView(ImmutableElementList source) {
        super();
        this.source = source;
    }

    @Override // unnamed.ImmutableElementList
    public Object get(int index) {
        // Every source entry must be a SetElement, or this cast throws ClassCastException.
        return ((SetElement) this.source.get(index)).getElement();
    }

    @Override // unnamed.ImmutableElementList
    public boolean isFixedSize() {
        return true;
    }

    @Override // unnamed.ImmutableElementList
    public int size() {
        return this.source.size();
    }

    @Override // unnamed.ImmutableElementList
    public Object writeReplace() {
        return super.writeReplace();
    }
}
