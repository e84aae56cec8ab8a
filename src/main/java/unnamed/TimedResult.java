/*
 * Abstract value of a timestamp, a Destination source and a LogEvent theme; create builds the
 * TimedResultImpl form.
 */
package unnamed;

public abstract class TimedResult {
    public abstract LogEvent getTheme();

    public abstract long getTimestamp();

    public abstract Destination getSource();

    public static TimedResult create(long timestamp, Destination source, LogEvent theme) {
        return new TimedResultImpl(timestamp, source, theme);
    }
}
