package unnamed;

/**
 * Contract for a collection that can be cleared or have one index removed. It reports its size,
 * emptiness and whether anything remains, and accepts a page-change listener.
 */
public interface SizedCollection {

     void clearAll();

     void removeAt(int i);

     void addListener(ViewPagerOnPageChangeListener onPageChangeListener);

     int size();

     boolean isEmpty();

     boolean hasRemaining();

     int getCount();
}
