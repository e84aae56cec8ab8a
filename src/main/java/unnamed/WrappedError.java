/*
 * AbstractWrapper subclass that only forwards a GeneratedMessageLite2 message to its super
 * constructor.
 */
package unnamed;

public final class WrappedError extends AbstractWrapper {
    public WrappedError(GeneratedMessageLite2 message) {
        super(message);
    }
}
