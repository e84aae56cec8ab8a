/*
 * Adapts a ViewPager2 to the SizedCollection interface: listeners are wrapped in a page-change
 * callback and registered on the pager, the item count comes from the pager's adapter, and the
 * current page index stands in for size().
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerTabsAdapter implements SizedCollection {
    public PageChangeCallbackAdapter pageChangeCallback;
    public final ViewPager2 viewPager;

    public ViewPagerTabsAdapter(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override // unnamed.SizedCollection
    public final void addListener(ViewPagerOnPageChangeListener listener) {
        // Each call replaces the stored callback, so clearAll can only reach the most recent one.
        PageChangeCallbackAdapter callback = new PageChangeCallbackAdapter(listener);
        this.pageChangeCallback = callback;
        this.viewPager.registerOnPageChangeCallback(callback);
    }

    @Override // unnamed.SizedCollection
    public final void clearAll() {
        PageChangeCallbackAdapter callback = this.pageChangeCallback;
        if (callback != null) {
            this.viewPager.c.a.remove(callback);
        }
    }

    @Override // unnamed.SizedCollection
    public final boolean hasRemaining() {
        return PagerUtils.isNotEmpty(this.viewPager);
    }

    @Override // unnamed.SizedCollection
    public final boolean isEmpty() {
        return PagerUtils.isEmpty(this.viewPager);
    }

    @Override // unnamed.SizedCollection
    public final void removeAt(int index) {
        // Scrolls smoothly to the page at index; no page is removed.
        this.viewPager.setCurrentItem(index, true);
    }

    @Override // unnamed.SizedCollection
    public final int getCount() {
        RecyclerView.Adapter adapter = this.viewPager.getAdapter();
        if (adapter != null) {
            // Without an adapter the count is zero.
            return adapter.getItemCount();
        }
        return 0;
    }

    @Override // unnamed.SizedCollection
    public final int size() {
        // Returns the current page index, not the number of pages.
        return this.viewPager.getCurrentItem();
    }
}
