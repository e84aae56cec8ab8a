/*
 * Marks a DataInput type under its own name and adds no methods.
 */
package unnamed;

import java.io.DataInput;

public interface ExtendedDataReader extends DataInput {
}
