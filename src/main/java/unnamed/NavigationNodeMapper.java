/*
 * Converts a reader navigation item and its whole subtree into NavigationNode objects. Recursion
 * is depth first, so every child node is built before its parent, and the parent receives the list
 * of mapped children. The same string argument is attached to every node in the tree, and
 * recursion depth matches the tree's nesting.
 */
package unnamed;

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem;

import java.util.ArrayList;

public abstract class NavigationNodeMapper {
    public static NavigationNode toNode(ReaderPublicationNavigationItem readerPublicationNavigationItem, String str) {
        Iterable children = readerPublicationNavigationItem.getChildren();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(children, 10));
        for (ReaderPublicationNavigationItem child : (Iterable<ReaderPublicationNavigationItem>) children) {
            arrayList.add(toNode(child, str));
        }
        return new NavigationNode(arrayList, readerPublicationNavigationItem.getHref(), readerPublicationNavigationItem.getId(), readerPublicationNavigationItem.getTextContent(), readerPublicationNavigationItem.getLocator(), readerPublicationNavigationItem.isTargetingReaderDocumentInSpine(), readerPublicationNavigationItem.getParentId(), str);
    }
}
