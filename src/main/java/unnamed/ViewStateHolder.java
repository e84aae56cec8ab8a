/*
 * A StateHolder that only keeps the ViewState given at construction.
 */
package unnamed;

public final class ViewStateHolder implements StateHolder {
    public final ViewState state;

    public ViewStateHolder(ViewState state) {
        this.state = state;
    }
}
