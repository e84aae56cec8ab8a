/*
 * Implements ExtractorOutput by passing each call straight to another ExtractorOutput, so read and
 * peek positions live entirely in that delegate and this wrapper holds no state. Only getLength,
 * getPosition and getPeekPosition are non-final. A subclass can change what those three report
 * while all reading, skipping and peeking stays forwarded.
 */
package unnamed;

public class ForwardingExtractorInput implements ExtractorOutput {

    /**
     * Reads and skips through this wrapper move the delegate's own position, so code that uses the
     * delegate directly sees the same position.
     */
    public final ExtractorOutput delegate;

    public ForwardingExtractorInput(ExtractorOutput input) {
        this.delegate = input;
    }

    @Override
    public final int skip(int length) {
        return this.delegate.skip(length);
    }

    @Override
    public final boolean skipOrEnd(int length, boolean allowEndOfInput) {
        return this.delegate.skipOrEnd(length, allowEndOfInput);
    }

    @Override
    public final boolean peekFullyOrEnd(
        byte[] buffer, int offset, int length, boolean allowEndOfInput) {
            return this.delegate.peekFullyOrEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final void resetPeekPosition() {
        this.delegate.resetPeekPosition();
    }

    @Override
    public final boolean readFullyOrEnd(
        byte[] target, int offset, int length, boolean allowEndOfInput) {
            return this.delegate.readFullyOrEnd(target, offset, length, allowEndOfInput);
    }

    @Override
    public long getLength() {
        return this.delegate.getLength();
    }

    @Override
    public long getPosition() {
        return this.delegate.getPosition();
    }

    /**
     * The argument order here is length, target, offset, unlike readFully's buffer, offset,
     * length; both are passed on exactly as received.
     */
    @Override
    public final void peekFully(int length, byte[] target, int offset) {
        this.delegate.peekFully(length, target, offset);
    }

    @Override
    public long getPeekPosition() {
        return this.delegate.getPeekPosition();
    }

    @Override
    public final void advancePeekPosition(int length) {
        this.delegate.advancePeekPosition(length);
    }

    @Override
    public final int peekAvailable(int length, byte[] target, int offset) {
        return this.delegate.peekAvailable(length, target, offset);
    }

    @Override
    public final void advancePosition(int length) {
        this.delegate.advancePosition(length);
    }

    @Override
    public final boolean skipFullyOrEnd(int length, boolean allowEndOfInput) {
        return this.delegate.skipFullyOrEnd(length, allowEndOfInput);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        return this.delegate.read(buffer, offset, length);
    }

    @Override
    public final void readFully(byte[] buffer, int offset,int length) {
        this.delegate.readFully(buffer, offset, length);
    }
}
