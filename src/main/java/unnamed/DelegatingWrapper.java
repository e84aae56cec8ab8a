/*
 * Adds nothing to DelegatingInputStream, passing the given source straight to its constructor.
 */
package unnamed;

public class DelegatingWrapper extends DelegatingInputStream {
    public DelegatingWrapper(WrappedSource delegate) {
        super(delegate);
    }
}
