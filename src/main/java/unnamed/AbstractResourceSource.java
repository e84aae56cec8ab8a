/*
 * Abstract source whose subclasses open a Destination and return a ResourceResult.
 */
package unnamed;

public abstract class AbstractResourceSource {
    public abstract ResourceResult open(Destination destination);
}
