/*
 * Rejects a null delegate at construction and a null source on each write, and passes all other
 * calls through unchanged. timeout and toString are final, so subclasses can alter writing,
 * flushing and closing but not the timeout or the label.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

/**
 * A {@link Sink} which forwards calls to another. Useful for subclasses which wish to decorate
 * another {@link Sink}
 */
public abstract class ForwardingSink implements Sink {

    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        if(delegate == null)
            throw new NullPointerException("delegate == null");
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        // The null check runs before delegation, so a null source fails here with a named message
        // rather than somewhere inside the delegate.
        if(source == null) throw new NullPointerException("source == null");
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        // Example: a subclass named CountingSink prints as CountingSink followed by the delegate's
        // own string in parentheses.
        return this.getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
