// Stand-in for Realm's Android adapters RealmRecyclerViewAdapter (io.realm, android-adapters, which no
// registry serves), written for this project's callers: a RecyclerView adapter over a Realm
// collection that, with auto-update on, redraws when the managed collection changes while the
// adapter is attached to a RecyclerView.
package io.realm;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike Realm's adapter, this one gives no getItem, updateData or getItemCount, so each subclass
 * counts its own items; Realm's getItemCount gives zero once the data is no longer valid.
 */
public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private OrderedRealmCollection<T> data;

    private final RealmChangeListener<Object> listener = new RealmChangeListener<Object>() {
        @Override
        public void onChange(Object collection) {
            notifyDataSetChanged();
        }
    };

    public RealmRecyclerViewAdapter(Context context, OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.data = data;
        this.autoUpdate = autoUpdate;
    }

    public OrderedRealmCollection<T> getData() {
        return data;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && isLive(data)) {
            listen(data, true);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate && isLive(data)) {
            listen(data, false);
        }
    }

    private static boolean isLive(OrderedRealmCollection<?> collection) {
        return collection != null && collection.isManaged() && collection.isValid();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void listen(OrderedRealmCollection<T> collection, boolean add) {
        RealmChangeListener raw = listener;
        if (collection instanceof RealmResults) {
            if (add) {
                ((RealmResults) collection).addChangeListener(raw);
            } else {
                ((RealmResults) collection).removeChangeListener(raw);
            }
        } else if (collection instanceof RealmList) {
            if (add) {
                ((RealmList) collection).addChangeListener(raw);
            } else {
                ((RealmList) collection).removeChangeListener(raw);
            }
        }
    }
}
