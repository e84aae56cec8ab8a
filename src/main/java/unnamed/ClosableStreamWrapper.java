/*
 * Wraps a data sink so that closing it marks the shared editor state closed under the registry's
 * lock. It then closes the underlying sink and tells the state's listener.
 */
package unnamed;

public final class ClosableStreamWrapper extends DelegatingSink {
    public final EditorRegistry owner;
    public final EditorRegistry.EditorState state;

    public ClosableStreamWrapper(EditorRegistry registry, EditorRegistry.EditorState editorState, DataSink sink) {
        super(sink);
        this.owner = registry;
        this.state = editorState;
    }

    @Override
    public final void close() {
        EditorRegistry registry = this.owner;
        EditorRegistry.EditorState editorState = this.state;
        // Testing and setting the flag under one registry lock means only the first of several
        // repeated or concurrent close calls goes on; the others return early.
        synchronized (registry) {
            if (editorState.closed) {
                return;
            }
            editorState.closed = true;
        }
        // The delegate close and the listener callback run after the lock is released.
        super.close();
        this.state.listener.onClosed();
    }
}
