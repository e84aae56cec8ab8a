/*
 * Abstract type whose only contract is to expose its contents as a Map.
 */
package unnamed;

import java.util.Map;

public abstract class MapHolder2 {
    public abstract Map asMap();
}
