/*
 * Holds a qn2 loader together with an l80 resource, both stored as given.
 */
package unnamed;

public final class ResourcePair {
    public final qn2 loader;
    public final l80 resource;

    public ResourcePair(qn2 loader, l80 resource) {
        this.loader = loader;
        this.resource = resource;
    }
}
