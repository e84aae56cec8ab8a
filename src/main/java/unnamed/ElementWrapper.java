/*
 * Passes a message element to its base class and adds no behaviour of its own.
 */
package unnamed;

public final class ElementWrapper extends ListenerBase {
    public ElementWrapper(MessageElement message) {
        super(message);
    }
}
