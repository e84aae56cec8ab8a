/*
 * Stores a java.util.logging Level, a handler set and a Formatter, and hands the same three
 * references to each JdkLogger it creates, together with the requested name.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class JdkLoggerFactory implements LoggerFactory {
    public final Level level;
    public final Set handlers;
    public final Formatter formatter;

    public JdkLoggerFactory(Level level, Set handlers, Formatter formatter) {
        this.level = level;
        this.handlers = handlers;
        this.formatter = formatter;
    }

    @Override
    public final Logger6 createLogger(String name) {
        return new JdkLogger(name, this.level, this.handlers, this.formatter);
    }
}
