/*
 * RecyclerView adapter listing text search hits from a publication. Each row shows the matching
 * text in bold, with the text before and after it, all inside quotes. Rows alternate between two
 * backgrounds, and each row has a click listener built from the adapter and its item. A
 * table-of-contents label is cleared, and the content location is then asked to fill it. results
 * starts empty and is what the count and bind methods read.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemTextSearchReaderBinding;
import com.telnetro.core.locator.SimpleLocatorData;
import com.telnetro.readingsystem.base.ContentLocation;
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesOptions;
import com.telnetro.readingsystem.base.NavigationCollectionType;
import com.telnetro.readingsystem.base.ReaderPublication;
import com.telnetro.readingsystem.base.ReaderPublicationNavigation;
import com.telnetro.readingsystem.base.SearchResultItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SearchResultAdapter extends RecyclerView.a {
    public static final int $stable = 8;
    public DispatchLambda onContentClickListener;
    public final ReaderPublication publication;
    public final ReaderPublicationNavigation navigation;
    public List results;

    public SearchResultAdapter(ReaderPublication publication, ReaderPublicationNavigation navigation) {
        this.publication = publication;
        this.navigation = navigation;
        this.results = new ArrayList();
    }

    // Looks up the table-of-contents entry for the locator; the callback receives the target view.
    public static final void _access$getActiveToc(SearchResultAdapter adapter, SimpleLocatorData simpleLocator, TextView tvTocPosition) {
        // With no publication, or no content location for the locator, nothing is requested and
        // the label stays as bind cleared it.
        ReaderPublication publication = adapter.publication;
        if (publication != null) {
            ContentLocation contentLocation = publication.getContentLocation(simpleLocator);
            if (contentLocation != null) {
                // Only TOC references are requested. This method never writes the label, so any
                // text there comes from the callback.
                contentLocation.fetchNavigationItemReferences(
                        new FetchNavigationItemReferencesOptions(
                                CollectionsKt.listOf(NavigationCollectionType.TOC),
                                true
                        ),
                        new LambdaSwitch(
                                26,
                                adapter,
                                tvTocPosition
                        ),
                        new LoadStateComparator(
                                6
                        )
                );
            }
        }
    }

    /**
     * Gives outside callers read access to the listener field, which stays null until something
     * assigns it.
     */
    public static final ContentClickCallback access$getOnContentClickListener$p(SearchResultAdapter adapter) {
        return adapter.onContentClickListener;
    }

    @Override
    public final int getItemCount() {
        return results.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.o holder, int i) {
        SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
        Objects.requireNonNull(viewHolder);
        // The cast assumes results holds SearchResultItem objects, and a null entry fails at the
        // check below.
        SearchResultItem data = (SearchResultItem) results.get(i);
        Objects.requireNonNull(data);

        ItemTextSearchReaderBinding binding = viewHolder.binding;
        SearchResultItem item = data;
        SearchResultAdapter adapter = SearchResultAdapter.this;
        SimpleLocatorData simpleLocator = item.getLocator();
        TextView tvTocPosition = binding.tvTocPosition;
        tvTocPosition.getClass();
        // Rows are recycled, so without this clear a reused row would keep showing the previous
        // item's TOC text.
        tvTocPosition.setText("");
        _access$getActiveToc(adapter, simpleLocator, tvTocPosition);
        String before = item.getTextBefore();
        String match = item.getMatchingText();
        String after = item.getTextAfter();

        // Each part is HTML-escaped, so characters such as < or & in the text show as typed and
        // are not read as tags. String.valueOf turns a null part into the text "null". For
        // example, before "a<b", match "cat" and after "dog" render as a&lt;b, then a bold cat,
        // then dog, inside quotes.
        String html = "\"" + TextUtils.htmlEncode(String.valueOf(before)) + " <b>"
                + TextUtils.htmlEncode(String.valueOf(match)) + "</b> "
                + TextUtils.htmlEncode(String.valueOf(after)) + "\"";

        Spanned spanned = HtmlFormatter.fromHtml(html, 0);

        binding.tvSearch.setText(spanned);

        final int position = viewHolder.c();

        // Odd values get the gray background and even ones white, so 0 is white, 1 is gray and 2
        // is white. A negative value gives -1 here and so gets white.
        if (position % 2 == 1) {
            Context c4 = binding.getRoot().getContext();
            int color2 = ColorRes.transparent_gray_background;
            binding.getRoot().setBackground(ContextColorResolver.getDrawable(c4, color2));
        } else {
            Context c4 = binding.getRoot().getContext();
            int color3 = ColorRes.white;
            binding.getRoot().setBackground(ContextColorResolver.getDrawable(c4, color3));
        }
        // A new listener is set on every bind, replacing the one the recycled view had before.
        binding.getRoot().setOnClickListener(new ContentClickListener(14, adapter, item));
    }

    @Override
    public final RecyclerView.o onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        ItemTextSearchReaderBinding binding;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching to RecyclerView, while the parent still supplies layout
        // parameters.
        binding = ItemTextSearchReaderBinding.inflate(inflater, parent, false);
        Objects.requireNonNull(binding);
        return new SearchResultViewHolder(binding);
    }

    /**
     * Keeps the row binding so bind can reach the row's views without looking them up.
     */
    public final class SearchResultViewHolder extends RecyclerView.o {
        public static final int $stable = 0;
        public final ItemTextSearchReaderBinding binding;

        public SearchResultViewHolder(ItemTextSearchReaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
