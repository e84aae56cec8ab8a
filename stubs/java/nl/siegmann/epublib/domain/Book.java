// Stand-in for nl.siegmann epublib (epublib-core is not served by any registry), written for this
// project's EPUB reader (com.gallelio.activity.FolioActivity and the helpers that hand it a Book):
// a parsed book: title, files, reading order and table of contents.
package nl.siegmann.epublib.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Book {

    private String title = "";
    private final Map<String, Resource> resources = new LinkedHashMap<>();
    private final Spine spine = new Spine();
    private final TableOfContents tableOfContents = new TableOfContents();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    /** The book's files by href (relative to the package document). */
    public Map<String, Resource> getResources() {
        return resources;
    }

    public Spine getSpine() {
        return spine;
    }

    public TableOfContents getTableOfContents() {
        return tableOfContents;
    }
}
