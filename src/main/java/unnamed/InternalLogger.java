/*
 * Builds the script object "internal.logger", whose properties hold a log function plus two
 * sub-objects, "silent" and "unmonitored", each carrying its own log function with different
 * boolean flags.
 */
package unnamed;

import java.util.List;

/** Logger object for the scripting engine */
public final class InternalLogger extends ScriptObject {
  public final LogSink logSink;

  public InternalLogger(LogSink logSink) {
    super("internal.logger");
    this.logSink = logSink;

    properties.put("log", new LogFunction(this, false, true));
    properties.put("silent", new ScriptObjectVariant("silent", 0));

    ((ScriptObject) properties.get("silent")).setProperty("log",
            new LogFunction(this, true, true));

    properties.put("unmonitored", new ScriptObjectVariant("unmonitored", 1));
    ((ScriptObject) properties.get("unmonitored")).setProperty(
        "log", new LogFunction(this, false, false));
  }

  /**
   * Calling the object itself ignores environment and arguments and returns ScriptValue.DEFAULT.
   */
  @Override
  public final ScriptValue execute(ScriptEnvironment lhs, List arguments) {
    return ScriptValue.DEFAULT;
  }
}
