/*
 * Abstract base that, when constructed, creates a BackPressCallback and a ModifierHandler bound to
 * this instance, and passes the given callback to the handler.
 */
package unnamed;

public abstract class ObservingNode {
    public final BackPressCallback handler;
    public final ModifierHandler modifierHandler;
    public static final int $stable = 8;

    public ObservingNode(NodeCallback callback) {
        this.handler = new BackPressCallback(this);
        this.modifierHandler = new ModifierHandler(this, callback);
    }

    public abstract void a();
}
