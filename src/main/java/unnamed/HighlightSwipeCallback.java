/*
 * Lets the user swipe a highlight row left or right to delete it, with dragging turned off. A
 * swipe asks the fragment's adapter to remove the row at that position. The adapter's callback
 * then hands back the removed item, so the fragment's view model can delete the stored highlight
 * by its source and selector.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import kotlin.Unit;

import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity;
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment;
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.adapter.HighlightAndNoteAdapter;
import com.telnetro.core.locator.SimpleLocatorData;

public final class HighlightSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final ReaderHighlightListFragment fragment;

    public HighlightSwipeCallback(ReaderHighlightListFragment readerHighlightListFragment, Context context) {
        // No drag directions, horizontal swipes only.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.fragment = readerHighlightListFragment;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows are never reordered.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getBindingAdapterPosition();
        HighlightAndNoteAdapter adapter = this.fragment.getAdapter();
        // If the fragment has no adapter yet, the swipe does nothing.
        if (adapter != null) {
            adapter.removeHighlight(adapterPosition, item -> {
                String sourceUrl = item.getSourceUrl();
                String selectors = item.getSelectors();
                // A null source URL or selector becomes an empty string, so the locator always has
                // a source and exactly one selector entry.
                SimpleLocatorData simpleLocatorData = new SimpleLocatorData(sourceUrl == null ? "" : sourceUrl,
                        Collections.singletonList(selectors == null ? "" : selectors));
                this.fragment.getViewModel().deleteHighlight(simpleLocatorData);
                return Unit.INSTANCE;
            });
        }
    }
}
