/*
 * Pairs an int tag with a payload; deliver passes the payload to the base class's setResult, and
 * create is a generic shorthand for the constructor.
 */
package unnamed;

public final class TaggedValue extends AbstractOperation {
    public final Object payload;
    public final int tag;

    public TaggedValue(int tag, Object value) {
        this.tag = tag;
        this.payload = value;
    }

    public static <T> TaggedValue create(int tag, T value) {
        return new TaggedValue(tag, value);
    }

    public final void deliver() {
        super.setResult(this.payload);
    }
}
