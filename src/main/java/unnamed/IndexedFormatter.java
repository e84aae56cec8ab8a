/*
 * Base for formatters bound to a fixed argument index and format options. The constructor checks
 * its inputs, and subclasses write the value in format.
 */
package unnamed;

public abstract class IndexedFormatter
{
    public final int index;
    public final FormatFlags options;
    
    public IndexedFormatter(final FormatFlags options, final int index) {
        if (options == null) {
            Checks.throwIllegalArgument("format options cannot be null");
        }
        if (index < 0) {
            // The capacity adds 15, the length of "invalid index: ", to the digit count. For index
            // -3 that is 2 + 15 = 17.
            Checks.throwIllegalArgument(HashCombiner.buildMessage(index, "invalid index: ", new StringBuilder(String.valueOf(index).length() + 15)));
        }
        this.index = index;
        this.options = options;
    }
    
    public abstract void format(final LogMessageFormatter p0, final Object p1);
}
