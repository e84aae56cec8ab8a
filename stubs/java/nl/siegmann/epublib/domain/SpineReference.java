// Stand-in for nl.siegmann epublib (epublib-core is not served by any registry), written for this
// project's EPUB reader (com.gallelio.activity.FolioActivity and the helpers that hand it a Book):
// one entry of the reading order.
package nl.siegmann.epublib.domain;

public class SpineReference {

    private final Resource resource;

    public SpineReference(Resource resource) {
        this.resource = resource;
    }

    public Resource getResource() {
        return resource;
    }
}
