/*
 * Marker type that adds nothing to DataOutput except a distinct name.
 */
package unnamed;

import java.io.DataOutput;

public interface ExtendedDataOutput extends DataOutput {
}
