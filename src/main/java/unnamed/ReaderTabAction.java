/*
 * A no-argument action whose behaviour depends on which constructor built it. Built from a
 * PageLoader, it removes the page from the loader's pendingPages while holding the loader's lock.
 * Built from a ReaderActivity, it toggles the toolbar and opens the reader tab sheet for the page.
 * The sheet is seeded with the table of contents, the first visible section name, the notes
 * visibility and the selected tab.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.fragment.app.DialogFragment;

import com.torberio.scoop.presentation.reader.ReaderActivity;
import com.torberio.scoop.presentation.reader.core.model.NavigationItem;
import com.torberio.scoop.presentation.reader.fragment.tab.ReaderTabFragment;
import com.torberio.scoop.presentation.uikit.extension.BottomSheetExtensionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ReaderTabAction implements Function0 {
    /**
     * 0 marks the PageLoader action and 1 the ReaderActivity action; each constructor sets it and
     * invoke switches on it.
     */
    public final int $id;
    public final Object $this_apply;
    public final int $page;

    public ReaderTabAction(PageLoader pageLoader, int page, LoadContext loadContext) {
        this.$id = 0;
        this.$this_apply = pageLoader;
        this.$page = page;
    }

    public ReaderTabAction(ReaderActivity readerActivity, int page) {
        this.$id = 1;
        this.$this_apply = readerActivity;
        this.$page = page;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                PageLoader pageLoader = (PageLoader) this.$this_apply;
                int page = this.$page;
                // Throws NullPointerException when the loader has no listener, before pendingPages
                // is changed.
                Objects.requireNonNull((PageLoadListener) pageLoader.listener);
                // Holding the loader's monitor orders this removal with any other code that
                // synchronises on the same loader.
                synchronized (pageLoader) {
                    pageLoader.pendingPages.remove(page);
                }
                return Unit.INSTANCE;
            default:
                ReaderActivity readerActivity = (ReaderActivity) this.$this_apply;
                int selectedPage = this.$page;
                ReaderActivity.Companion companion = ReaderActivity.Companion;
                readerActivity.toggleToolbar();
                // Gathers the section name of every visible page, but only the first is used. When
                // no pages are visible, an empty string is passed instead.
                Iterable iterable = (Iterable) readerActivity.visiblePages;
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((VisiblePage) it.next()).getSection().getName());
                }
                NavigationItem[] navigationItemArr = readerActivity.tocItems;
                String str = (String) CollectionsKt.firstOrNull(arrayList);
                if (str == null) {
                    str = "";
                }
                boolean notesVisible = readerActivity.getCoreViewModel().isNotesVisible();
                String selectedTab = (String) readerActivity.getCoreViewModel().selectedTab.getValue();
                ReaderTabFragment.Companion.getClass();
                ReaderTabFragment readerTabFragment = ReaderTabFragment.ReaderTabFactory.create(selectedPage, navigationItemArr, str, notesVisible, selectedTab);
                // The fragment is stored on the activity before its notes-click action is attached
                // and before it is shown.
                readerActivity.tabFragment = readerTabFragment;
                readerTabFragment.setOnNotesClicked(new ReaderActivityAction(readerActivity, 9));
                // The field is read back and checked for null before show is called.
                DialogFragment tabFragment = readerActivity.tabFragment;
                if (tabFragment != null) {
                    // The same "readerTab" tag goes to hideDialog and to show; show uses what
                    // hideDialog returns for this activity.
                    tabFragment.show(BottomSheetExtensionKt.hideDialog(readerActivity, "readerTab"), "readerTab");
                }
                return Unit.INSTANCE;
        }
    }
}
