/*
 * A node of a publication's navigation tree for the reading system. Constructing an item writes
 * its own id into the parentId of every child, so children must exist before their parent and the
 * tree is linked from the bottom up. Whether the item targets a spine document is fixed at
 * construction by whether a spine index was given.
 */
package unnamed;

import com.telnetro.core.locator.SimpleLocatorData;
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem;

import java.util.Iterator;
import java.util.List;

public final class ReaderNavigationItem implements ReaderPublicationNavigationItem {
    public final List children;
    public final int depth;
    public final String href;
    public final int id;
    /**
     * This field is not final because it stays null for a root and is set only when a parent item
     * is constructed with this one among its children.
     */
    public Integer parentId;
    public final Integer spineIndex;
    public final boolean targetsSpineDocument;
    public final String textContent;
    public final String title;

    public ReaderNavigationItem(Integer spineIndex, int depth, List children, String href, int id, String textContent, String title) {
        this.spineIndex = spineIndex;
        this.depth = depth;
        this.children = children;
        this.href = href;
        this.id = id;
        this.textContent = textContent;
        this.title = title;
        // Derived once here: a null spineIndex means the item does not target a spine document.
        this.targetsSpineDocument = this.spineIndex != null;
        // Every element must be a ReaderNavigationItem or the cast throws. An empty list leaves
        // nothing to link.
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            ((ReaderNavigationItem) iterator.next()).parentId = this.id;
        }
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
    public List getChildren() {
        return this.children;
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
    public String getHref() {
        return this.href;
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
    public int getId() {
        return this.id;
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
    public SimpleLocatorData getLocator() {
        // This item never supplies a locator.
        return null;
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
    public Integer getParentId() {
        return this.parentId;
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
    public String getTextContent() {
        return this.textContent;
    }

    @Override // com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
    public boolean isTargetingReaderDocumentInSpine() {
        return this.targetsSpineDocument;
    }
}
