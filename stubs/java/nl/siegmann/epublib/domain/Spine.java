// Stand-in for nl.siegmann epublib (epublib-core is not served by any registry), written for this
// project's EPUB reader (com.gallelio.activity.FolioActivity and the helpers that hand it a Book):
// the reading order.
package nl.siegmann.epublib.domain;

import java.util.ArrayList;
import java.util.List;

public class Spine {

    private final List<SpineReference> spineReferences = new ArrayList<>();

    public List<SpineReference> getSpineReferences() {
        return spineReferences;
    }
}
