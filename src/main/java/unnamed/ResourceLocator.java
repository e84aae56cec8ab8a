/*
 * A MetadataFrame keyed by id that adds a media type and URL, with value equality and hashing over
 * all three fields.
 */
package unnamed;

import java.util.Objects;

public final class ResourceLocator extends MetadataFrame {
    public final String mediaType;
    public final String url;

    public ResourceLocator(String id, String mediaType, String url) {
        super(id);
        this.mediaType = mediaType;
        this.url = url;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = HashCombiner.combine(527, 31, this.id);
        // mediaType and url are folded in with multiplier 31, and null counts as 0, matching the
        // three fields that equals compares.
        int result = (hash + (this.mediaType != null ? this.mediaType.hashCode() : 0)) * 31;
        return result + (this.url != null ? this.url.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // mediaType is left out of the text.
        return this.id + ": url=" + this.url;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResourceLocator resourceLocator = (ResourceLocator) o;
        // id is compared with equals directly, so this side's id must not be null; mediaType and
        // url may be null.
        return this.id.equals(resourceLocator.id) && Objects.equals(this.mediaType, resourceLocator.mediaType) && Objects.equals(this.url, resourceLocator.url);
    }
}
