/*
 * Immutable record pairing an AnimationCallback with an id and a name.
 */
package unnamed;

public final class PendingRequest
{
    public final AnimationCallback callback;
    public final int id;
    public final String name;
    
    public PendingRequest(final AnimationCallback callback, final int id, final String name) {
        this.callback = callback;
        this.id = id;
        this.name = name;
    }
}
