/*
 * Supplies pages to a ViewPager by recycling page holders and keeping each page's view hierarchy
 * state by position. instantiateItem reuses or creates a holder, attaches and binds it, then
 * restores any state saved for that position; destroyItem detaches the view but keeps the holder
 * for reuse. saveState records the state of every attached page into savedStates and returns it in
 * a Bundle, and restoreState replaces savedStates from such a Bundle. State therefore survives
 * both page recycling and saved-instance restore.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SavedStatePagerAdapter extends vc8 {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = SavedStatePagerAdapter.class.getSimpleName();

    /**
     * Maps page position to a Bundle holding that page's hierarchy state; restoreState replaces it
     * wholesale.
     */
    public SparseArray savedStates = new SparseArray();
    /**
     * All holders live in one PageBucket under key 0, which is created on first use.
     */
    public final SparseArray holders = new SparseArray();

    public abstract int getPageCount();

    public abstract v85.a createPageEntry(ViewPager pager);

    public abstract void bindPage(PageHolder holder, int position);

    @Override
    public final int getCount() {
        return getPageCount();
    }

    @Override
    public final boolean isViewFromObject(View v, Object holdObj) {
        v.getClass();
        holdObj.getClass();
        // A view matches only the holder that owns that exact instance.
        return (holdObj instanceof PageHolder) && ((PageHolder) holdObj).view == v;
    }

    @Override
    public final Object instantiateItem(ViewPager pager, int position) {
        PageBucket pageEntry = (PageBucket) this.holders.get(0);
        if (pageEntry == null) {
            pageEntry = new PageBucket(this);
            this.holders.put(0, pageEntry);
        }
        // Reuse the first detached holder, or create a new one
        ArrayList pages = pageEntry.pages;
        PageHolder holder;
        int i = 0;
        while (true) {
            if (i >= pages.size()) {
                holder = pageEntry.parent.createPageEntry(pager);
                pages.add(holder);
                break;
            }
            holder = (PageHolder) pages.get(i);
            if (!holder.attached) {
                break;
            }
            i++;
        }
        View itemView = holder.view;
        holder.attached = true;
        holder.position = position;
        pager.addView(itemView);
        // State is restored after binding, so the saved view state wins over what bindPage sets.
        bindPage(holder, position);
        Parcelable sObj = (Parcelable) this.savedStates.get(position);
        SparseArray viewState;
        // Only a Bundle carrying the holder key supplies state; anything else leaves the freshly
        // bound view as it is.
        if (sObj != null && sObj instanceof Bundle) {
            Bundle bundle = (Bundle) sObj;
            String key = PageHolder.SAVED_STATE_KEY;
            viewState = bundle.containsKey(key) ? bundle.getSparseParcelableArray(key) : null;
        } else {
            viewState = null;
        }
        if (viewState != null) {
            itemView.restoreHierarchyState(viewState);
        }
        return holder;
    }

    @Override
    public final void destroyItem(ViewPager pager, Object item) {
        pager.getClass();
        item.getClass();
        if (item instanceof PageHolder) {
            PageHolder holder = (PageHolder) item;
            pager.removeView(holder.view);
            // The holder stays in its bucket, so the next instantiateItem can reuse its view.
            holder.attached = false;
        }
    }

    @Override
    public final int getItemPosition(Object item) {
        item.getClass();
        // -2 is the ViewPager value for an item that is no longer present, so after a data change
        // every page is destroyed and instantiated again.
        return -2;
    }

    @Override
    public final Parcelable saveState() {
        ArrayList attachedHolders = new ArrayList();
        SparseArray bucketArray = this.holders;
        int size = bucketArray.size();
        for (int i = 0; i < size; i++) {
            // If the bucket map changes size during the loop, z00.b() is called and nothing is
            // saved.
            if (size != bucketArray.size()) {
                z00.b();
                return null;
            }
            bucketArray.keyAt(i);
            Iterator it = ((PageBucket) bucketArray.valueAt(i)).pages.iterator();
            while (it.hasNext()) {
                PageHolder holder = (PageHolder) it.next();
                if (holder.attached) {
                    attachedHolders.add(holder);
                }
            }
        }
        // Only attached pages are captured here; a page destroyed earlier keeps whatever entry it
        // had before, or none.
        Iterator holderIt = attachedHolders.iterator();
        while (holderIt.hasNext()) {
            PageHolder holder2 = (PageHolder) holderIt.next();
            SparseArray states = this.savedStates;
            int position = holder2.position;
            Bundle bundle = new Bundle();
            SparseArray itemViewState = new SparseArray();
            holder2.view.saveHierarchyState(itemViewState);
            bundle.putSparseParcelableArray(PageHolder.SAVED_STATE_KEY, itemViewState);
            states.put(position, bundle);
        }
        Bundle bundle2 = new Bundle();
        bundle2.putSparseParcelableArray(TAG, this.savedStates);
        return bundle2;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null && (state instanceof Bundle)) {
            Bundle stateBundle = (Bundle) state;
            // The class loader must be set before parcelable arrays are read from the Bundle.
            stateBundle.setClassLoader(loader);
            SparseArray states = stateBundle.getSparseParcelableArray(TAG);
            // A Bundle without the TAG entry resets to an empty map; a null or non-Bundle state
            // leaves the current map untouched.
            if (states == null) {
                states = new SparseArray();
            }
            this.savedStates = states;
        }
    }

    public static abstract class PageHolder {
        public static final Companion Companion = new Companion(null);
        /**
         * Every position's Bundle stores its hierarchy state under this one key.
         */
        public static final String SAVED_STATE_KEY = PageHolder.class.getSimpleName();
        public int position;
        public boolean attached;
        public final View view;

        public PageHolder(View view) {
            view.getClass();
            this.view = view;
        }

        public static final class Companion {
            public Companion(eo2 marker) {
            }
        }
    }

    public static final class PageBucket {
        public final SavedStatePagerAdapter parent;
        public final ArrayList pages;

        public PageBucket(SavedStatePagerAdapter parent) {
            parent.getClass();
            this.parent = parent;
            this.pages = new ArrayList();
        }
    }

    public static final class Companion {
        public Companion(eo2 marker) {
        }
    }
}
