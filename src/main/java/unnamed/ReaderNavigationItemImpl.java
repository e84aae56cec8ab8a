/*
 * Holds one entry of a publication's navigation tree in final fields that are set once by the
 * constructor. Every getter returns its field as stored, with no copying or checks. The tree shape
 * comes from children and parentId, and the link to the publication is only the number
 * publicationId.
 */
package unnamed;

import com.telnetro.core.locator.SimpleLocatorData;
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem;

import java.util.List;

/**
 * A navigation item of a publication opened by this reading system. It keeps the id of its
 * publication, so that the web client can be asked about it by (publicationId, navigationItemId).
 */
public final class ReaderNavigationItemImpl implements ReaderPublicationNavigationItem {
    /**
     * getPublicationId is not an override, so a caller must hold this class, not the interface, to
     * read it.
     */
    public final int publicationId;
    public final List<ReaderPublicationNavigationItem> children;
    public final String href;
    public final int id;
    public final boolean isTargetingReaderDocumentInSpine;
    public final SimpleLocatorData locator;
    /**
     * A boxed Integer, so it may be null; the getter hands it back exactly as it was passed in.
     */
    public final Integer parentId;
    public final String textContent;

    public ReaderNavigationItemImpl(int publicationId, List<ReaderPublicationNavigationItem> children, String href, int id,
            boolean isTargetingReaderDocumentInSpine, SimpleLocatorData locator, Integer parentId, String textContent) {
        this.publicationId = publicationId;
        // Stored by reference and not copied, so later changes to the caller's list show through
        // getChildren.
        this.children = children;
        this.href = href;
        this.id = id;
        this.isTargetingReaderDocumentInSpine = isTargetingReaderDocumentInSpine;
        this.locator = locator;
        this.parentId = parentId;
        this.textContent = textContent;
    }

    public int getPublicationId() {
        return this.publicationId;
    }

    /**
     * Returns the same value as getId; together with getPublicationId it forms the pair that names
     * this item.
     */
    public int getNavigationItemId() {
        return this.id;
    }

    @Override
    public List<ReaderPublicationNavigationItem> getChildren() {
        return this.children;
    }

    @Override
    public String getHref() {
        return this.href;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public boolean isTargetingReaderDocumentInSpine() {
        return this.isTargetingReaderDocumentInSpine;
    }

    @Override
    public SimpleLocatorData getLocator() {
        return this.locator;
    }

    @Override
    public Integer getParentId() {
        return this.parentId;
    }

    @Override
    public String getTextContent() {
        return this.textContent;
    }
}
