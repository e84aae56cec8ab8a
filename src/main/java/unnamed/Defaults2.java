/*
 * Exposes one shared LocalPathHandler, created once when this class loads.
 */
package unnamed;

public abstract class Defaults2 {
    public static final LocalPathHandler DEFAULT = new LocalPathHandler();
}
