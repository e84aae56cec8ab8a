/*
 * Holder with final fields that implements the reader navigation collection interface by returning
 * its constructor arguments unchanged.
 */
package unnamed;

import com.telnetro.readingsystem.base.NavigationCollectionType;
import com.telnetro.readingsystem.base.ReaderPublicationNavigationCollection;

import java.util.ArrayList;
import java.util.List;

public final class NavigationCollectionImpl implements ReaderPublicationNavigationCollection {
    public final ArrayList children;
    public final int index;
    public final String title;
    public final NavigationCollectionType type;

    public NavigationCollectionImpl(ArrayList children, int index, String title, NavigationCollectionType type) {
        // Children and type must be non-null and fail fast here; title may be null.
        children.getClass();
        type.getClass();
        // The list is stored and later returned as the same object, so changes made through it by
        // the caller or by getChildren users are seen by every reader.
        this.children = children;
        this.index = index;
        this.title = title;
        this.type = type;
    }

    @Override
    public final List getChildren() {
        return this.children;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final NavigationCollectionType getType() {
        return this.type;
    }
}
