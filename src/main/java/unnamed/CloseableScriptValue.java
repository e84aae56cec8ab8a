/*
 * Script value that can be closed and converted to boolean or string handles.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableScriptValue extends Closeable {

    public ValueHandle asBoolean();

    public ValueHandle asString();
}
