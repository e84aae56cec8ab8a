/*
 * An Executor subtype that declares no methods of its own and can be used wherever an Executor is
 * expected.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
