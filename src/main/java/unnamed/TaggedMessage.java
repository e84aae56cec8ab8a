/*
 * Message text paired with a tag. The two TagSource constructors set kind 1 and print as "<tag>:
 * message", while the plain string constructor sets kind 0, whose toString falls back to Object's.
 */
package unnamed;

public final class TaggedMessage {
    public final int kind;
    public final String tag;
    public final String message;

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "<" + this.tag + ">: " + message;
            default:
                return super.toString();
        }
    }

    public TaggedMessage(TagSource source, String message) {
        super();
        this.kind = 1;
        // getClass() throws NullPointerException on a null source before getTag is reached.
        source.getClass();
        this.tag = source.getTag();
        this.message = message;
    }

    public TaggedMessage(TagSource source, String format, Object[] args) {
        super();
        this.kind = 1;
        source.getClass();
        this.tag = source.getTag();
        // Example: format "%d items" with args {3} gives "3 items", printed as "<tag>: 3 items".
        this.message = String.format(format, args);
    }

    public TaggedMessage(String tag, String message) {
        super();
        this.kind = 0;
        this.tag = tag;
        this.message = message;
    }
}
