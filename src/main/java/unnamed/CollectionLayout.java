/*
 * Declares queries for a layout's items, size, capacity, index, key, position, offsets and
 * dimensions, plus clear and setRange to change it.
 */
package unnamed;

import java.util.List;

public interface CollectionLayout {

    int getSize();

    int getCapacity();

    long getTimestamp();

    void clear();

    void setRange(int startIndex, int startOffset, int distance, int visibleSize);

    int getLastIndex();

    List getItems();

    int getIndex();

    Object getKey();

    int getPosition();

    long getOffset(int index);

    int getWidth();

    int getHeight();
}
