/*
 * Resolvable future that keeps its completer only through a reference object. Its pendingToString
 * describes a pending future by the completer's tag, or reports that the completer has been
 * garbage collected.
 */
package unnamed;

public final class WeakCompleterFuture extends AbstractResolvableFuture {

    public final CompleterReference completer;

    public WeakCompleterFuture(final CompleterReference completerReference) {
        this.completer = completerReference;
    }

    @Override
    public final String pendingToString() {
        final com.google.android.gms.internal.play_billing.e_2 completerTag =
                (com.google.android.gms.internal.play_billing.e_2) this.completer.reference.get();
        // A null from get() means the referenced completer has been garbage collected.
        if (completerTag == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        // For a tag value of "x", this produces "tag=[x]".
        return StringHelper.concat("tag=[", String.valueOf(completerTag.a), "]");
    }
}
