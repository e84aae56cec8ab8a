package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity;
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment;
import com.telnetro.core.locator.SimpleLocatorData;

public final class HighlightSwipeCallback extends SwipeCallbackBase {
    public final ReaderHighlightListFragment fragment;

    public HighlightSwipeCallback(ReaderHighlightListFragment readerHighlightListFragment, Context context) {
        super(context);
        this.fragment = readerHighlightListFragment;
    }

    @Override
    public final void onSwiped(RecyclerView.o viewHolder) {
        // The position is read before either list changes, so the same index is used for the
        // lookup and for notifyItemRemoved.
        int adapterPosition = viewHolder.c();
        HighlightAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            HighlightAndNoteEntity item = (HighlightAndNoteEntity) adapter.items.get(adapterPosition);
            String sourceUrl = item.getSourceUrl();
            String selectors = item.getSelectors();
            // A null source URL or selector becomes an empty string, so the locator can always be
            // built.
            SimpleLocatorData simpleLocatorData = new SimpleLocatorData(sourceUrl == null ? Strings.emptyString() : sourceUrl,
                    CollectionsKt.listOf(selectors == null ? Strings.emptyString() : selectors));
            this.fragment.getViewModel().deleteHighlight(simpleLocatorData);
            // The item is removed from both the full list and the shown list, so a later refilter
            // cannot bring it back.
            adapter.allItems = CollectionOperations.minus((Iterable) adapter.allItems, item);
            adapter.items = CollectionOperations.minus((Iterable) adapter.items, item);
            adapter.notifyItemRemoved(adapterPosition);
        }
    }
}
