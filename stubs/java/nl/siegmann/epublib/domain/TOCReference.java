// Stand-in for nl.siegmann epublib (epublib-core is not served by any registry), written for this
// project's EPUB reader (com.gallelio.activity.FolioActivity and the helpers that hand it a Book):
// one table-of-contents entry: its title, the resource it points into and its sub-entries.
package nl.siegmann.epublib.domain;

import java.util.ArrayList;
import java.util.List;

public class TOCReference {

    private final String title;
    private final Resource resource;
    private final String fragmentId;
    private final List<TOCReference> children = new ArrayList<>();

    public TOCReference(String title, Resource resource, String fragmentId) {
        this.title = title;
        this.resource = resource;
        this.fragmentId = fragmentId;
    }

    public String getTitle() {
        return title;
    }

    public Resource getResource() {
        return resource;
    }

    public String getFragmentId() {
        return fragmentId;
    }

    public List<TOCReference> getChildren() {
        return children;
    }
}
