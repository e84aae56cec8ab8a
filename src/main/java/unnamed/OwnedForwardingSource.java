package unnamed;

/**
 * Closing also closes the owner's resource first; if that close throws, the wrapped source is left
 * open.
 */
public final class OwnedForwardingSource extends ForwardingSource {
    public final Sources.Owner owner;

    public OwnedForwardingSource(BufferedSource inputStream, Sources.Owner owner) {
        super(inputStream);
        this.owner = owner;
    }

    /**
     * Closes the owner's resource, then this source.
     */
    @Override
    public void close() {
        owner.resource.close();
        super.close();
    }

}
