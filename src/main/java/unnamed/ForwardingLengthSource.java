/*
 * Delegating source that overrides only length, reporting the owner's length field instead of the
 * delegate's.
 */
package unnamed;

public final class ForwardingLengthSource extends DelegatingSource {
    public final SourceOwner owner;

    public ForwardingLengthSource(SourceOwner sourceOwner, SourceDelegate delegate) {
        super(delegate);
        owner = sourceOwner;
    }

    @Override
    public final long length() {
        return owner.length;
    }
}
