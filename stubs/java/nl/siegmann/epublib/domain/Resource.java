// Stand-in for nl.siegmann epublib (epublib-core is not served by any registry), written for this
// project's EPUB reader (com.gallelio.activity.FolioActivity and the helpers that hand it a Book):
// one file of the book, named by its href relative to the package document.
package nl.siegmann.epublib.domain;

public class Resource {

    private final String id;
    private final byte[] data;
    private final String href;
    private final String mediaType;
    private String title;

    public Resource(String id, byte[] data, String href, String mediaType) {
        this.id = id;
        this.data = data;
        this.href = href;
        this.mediaType = mediaType;
    }

    public String getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }

    public String getHref() {
        return href;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
