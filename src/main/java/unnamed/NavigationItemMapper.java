/*
 * Converts a web-client navigation tree into reader navigation items depth first. Each child
 * subtree is converted in full before its parent is built. The publication id given at the root is
 * passed down to every recursive call and into each node.
 */
package unnamed;

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem;
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationItemData;

import java.util.ArrayList;
import java.util.List;

/** Builds the navigation items of a publication from the web client's item data, children first. */
public final class NavigationItemMapper {
    private NavigationItemMapper() {
    }

    public static ReaderNavigationItemImpl toNavigationItem(WebClientReaderPublicationNavigationItemData data, int readerPublicationId) {
        List<ReaderPublicationNavigationItem> children = new ArrayList<>(data.getChildren().size());
        for (WebClientReaderPublicationNavigationItemData child : data.getChildren()) {
            // The recursion has no depth limit or cycle check. A node with no children ends it
            // with an empty list, so leaves get an empty children list rather than null.
            children.add(toNavigationItem(child, readerPublicationId));
        }
        return new ReaderNavigationItemImpl(readerPublicationId, children, data.getHref(), data.getId(),
                data.isTargetingReaderDocumentInSpine(), data.getLocator(), data.getParentId(), data.getTextContent());
    }
}
