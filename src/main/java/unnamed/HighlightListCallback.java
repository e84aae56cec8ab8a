/*
 * Reacts to a highlight-and-note entry chosen in ReaderHighlightListFragment, with classId picking
 * one of two actions. With 0, it searches the reader view model for the entry's selectors. Then,
 * in highlight mode, it calls the fragment's analyticsTracker; otherwise it sends an Edit built
 * from the entry through the fragment's navigationHelper. Any other classId builds the same Edit
 * and shows it in a HighlightAndNoteDialogFragment bottom sheet, together with the view model's
 * current stringState value. Null source URL, selectors and selected text become empty strings,
 * while the colour and note pass through as they are. The result is always Unit.
 */
package unnamed;

import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity;
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.HighlightAndNoteDialogFragment;
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment;
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighlightListCallback implements Function1 {
    /**
     * 0 selects the search branch; every other value opens the dialog.
     */
    public final int classId;
    public final ReaderHighlightListFragment fragment;

    public HighlightListCallback(ReaderHighlightListFragment readerHighlightListFragment, int i) {
        this.classId = i;
        this.fragment = readerHighlightListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        ReaderHighlightListFragment readerHighlightListFragment = this.fragment;
        // The argument must be a HighlightAndNoteEntity; anything else fails this cast with
        // ClassCastException.
        HighlightAndNoteEntity highlightAndNoteEntity = (HighlightAndNoteEntity) obj;
        switch (i) {
            case 0:
                ReaderHighlightListFragment.Companion listCompanion = ReaderHighlightListFragment.Companion;
                ReaderCoreViewModel viewModel = readerHighlightListFragment.getViewModel();
                String selectors = highlightAndNoteEntity.getSelectors();
                // searchText always receives a string, so an entry without selectors searches for
                // the empty string.
                if (selectors == null) {
                    selectors = "";
                }
                viewModel.searchText(selectors);
                if (readerHighlightListFragment.isHighlightMode()) {
                    NoArgCallback tracker = readerHighlightListFragment.analyticsTracker;
                    // If the tracker or the navigation helper is unset, the entry is still
                    // searched but nothing else happens.
                    if (tracker != null) {
                        tracker.invoke();
                        break;
                    }
                } else {
                    DispatchLambda dispatchLambda = readerHighlightListFragment.navigationHelper;
                    if (dispatchLambda != null) {
                        String sourceUrl = highlightAndNoteEntity.getSourceUrl();
                        if (sourceUrl == null) {
                            sourceUrl = "";
                        }
                        String selectors2 = highlightAndNoteEntity.getSelectors();
                        // The single selectors string is wrapped as a one-element list; a null
                        // value gives a list holding just the empty string.
                        List selectorList = CollectionsKt.listOf(selectors2 == null ? "" : selectors2);
                        String selectedText = highlightAndNoteEntity.getSelectedText();
                        if (selectedText == null) {
                            selectedText = "";
                        }
                        Integer highlightColor = highlightAndNoteEntity.getHighlightColor();
                        dispatchLambda.invoke(new Edit(sourceUrl, selectorList, selectedText, highlightColor, highlightAndNoteEntity.getNote(), null, 32, null));
                        break;
                    }
                }
                break;
            default:
                ReaderHighlightListFragment.Companion listCompanion2 = ReaderHighlightListFragment.Companion;
                HighlightAndNoteDialogFragment.Companion companion = HighlightAndNoteDialogFragment.Companion;
                String sourceUrl2 = highlightAndNoteEntity.getSourceUrl();
                if (sourceUrl2 == null) {
                    sourceUrl2 = "";
                }
                String selectors3 = highlightAndNoteEntity.getSelectors();
                List selectorList2 = CollectionsKt.listOf(selectors3 == null ? "" : selectors3);
                String selectedText2 = highlightAndNoteEntity.getSelectedText();
                if (selectedText2 == null) {
                    selectedText2 = "";
                }
                Integer highlightColor2 = highlightAndNoteEntity.getHighlightColor();
                Edit edit = new Edit(sourceUrl2, selectorList2, selectedText2, highlightColor2, highlightAndNoteEntity.getNote(), null, 32, null);
                // stringState's current value is read at click time and must be a String or null
                // for this cast to succeed.
                String value = (String) readerHighlightListFragment.getViewModel().stringState.getValue();
                // The literal first argument is handed to newInstance as is, and the sheet is
                // shown in the parent fragment manager under its own tag.
                HighlightAndNoteDialogFragment.Companion.newInstance("highlight_list", edit, value).show(readerHighlightListFragment.getParentFragmentManager(), "HightlightAndNoteBottomSheet");
                break;
        }
        return Unit.INSTANCE;
    }
}
