/*
 * Shows navigation items in a RecyclerView, either as PDF page previews with page numbers or as an
 * indented title list with a percentage. pdfMode fixes one view type for every row,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from the items
 * array. submitList diffs the current array against a new list, swaps the array, then dispatches
 * the diff so rebinds read the new data. nightMode only switches text colours, and click handlers
 * are rebuilt on every bind.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemTableOfContentBinding;
import com.torberio.scoop.databinding.ItemTableOfContentPdfBinding;
import com.torberio.scoop.presentation.reader.core.model.NavigationItem;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

import java.util.List;

public final class TableOfContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);
    public static final CollectionDiffCallback COMPARATOR = new CollectionDiffCallback(9);
    /**
     * Starts empty, so the first submitList diffs against an empty list.
     */
    public NavigationItem[] items = new NavigationItem[0];
    public ActionDispatcher2 onContentClickListener;

    public final boolean pdfMode;
    public final boolean nightMode;

    public TableOfContentAdapter(boolean pdfMode, boolean nightMode) {
        this.pdfMode = pdfMode;
        this.nightMode = nightMode;
    }

    public final void submitList(List<NavigationItem> list) {
        // The diff must be computed against the old items before they are replaced.
        DiffUtil.DiffResult calculateDiff = DiffUtilHelper.calculateDiff(new ListDiffCallback(ArrayExtensionsKt.toList(this.items), list));
        // The array is swapped before dispatchUpdatesTo so that rows rebound by the notifications
        // read the new items; toArray also detaches the adapter from later changes to the caller's
        // list.
        this.items = (NavigationItem[]) list.toArray(new NavigationItem[0]);
        calculateDiff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, and every position gets the same one
        // because it depends only on pdfMode.
        return this.pdfMode ? LayoutRes.item_table_of_content_pdf : LayoutRes.item_table_of_content;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder casts below rely on onCreateViewHolder having built the matching holder for
        // this same view type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == LayoutRes.item_table_of_content_pdf) {
            PdfPageViewHolder pdfPageViewHolder = (PdfPageViewHolder) holder;
            NavigationItem navigationItem = this.items[position];
            ActionDispatcher2 actionDispatcher2 = this.onContentClickListener;
            ItemTableOfContentPdfBinding itemTableOfContentPdfBinding = pdfPageViewHolder.binding;
            // No reset branch is needed for recycled rows, since nightMode is final and equal for
            // every row.
            if (TableOfContentAdapter.this.nightMode) {
                itemTableOfContentPdfBinding.tvPageNumber.setTextColor(ColorStateList.valueOf(ContextColorResolver.getColor(pdfPageViewHolder.itemView.getContext(), ColorRes.neutral_150)));
            }
            itemTableOfContentPdfBinding.ivPreviewPage.setImageBitmap(navigationItem.getBitmap());
            itemTableOfContentPdfBinding.tvPageNumber.setText(String.valueOf(navigationItem.getPageNumber()));
            // The listener value is captured at bind time, so assigning onContentClickListener
            // later affects only rows bound afterwards.
            itemTableOfContentPdfBinding.getRoot().setOnClickListener(new ContentClickListener(19, actionDispatcher2, navigationItem));
        } else if (itemViewType == LayoutRes.item_table_of_content) {
            TocViewHolder tocViewHolder = (TocViewHolder) holder;
            NavigationItem navigationItem2 = this.items[position];
            ItemTableOfContentBinding itemTableOfContentBinding = tocViewHolder.binding;
            TableOfContentAdapter tableOfContentAdapter = TableOfContentAdapter.this;
            itemTableOfContentBinding.tvTocTitle.setText(navigationItem2.getTitle());
            boolean showDividerTop = true;
            // Top-level entries use the Small appearance and nested levels the Medium one.
            if (navigationItem2.getLevel() == 0) {
                itemTableOfContentBinding.tvTocTitle.setTextAppearance(AppStyles.Text_ExtraBold_Small);
            } else {
                itemTableOfContentBinding.tvTocTitle.setTextAppearance(AppStyles.Text_ExtraBold_Medium);
            }
            ViewGroup.LayoutParams layoutParams = itemTableOfContentBinding.tvTocTitle.getLayoutParams();
            // The cast requires the title's parent to supply margin layout params.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Indent grows by one step per level, starting at one step: with indentStep 48px,
            // level 0 gets 48px and level 2 gets 144px.
            marginLayoutParams.setMarginStart((navigationItem2.getLevel() + 1) * tocViewHolder.indentStep);
            itemTableOfContentBinding.tvTocTitle.setLayoutParams(marginLayoutParams);
            itemTableOfContentBinding.tvTocTitle.setTextColor(ContextColorResolver.getColor(tocViewHolder.itemView.getContext(), tableOfContentAdapter.nightMode ? ColorRes.neutral_150 : ColorRes.neutral_700));
            TextView textView = itemTableOfContentBinding.tvPageNumber;
            // A page number of 0 hides the label; otherwise 42 shows as "42%".
            ViewExtensionKt.setVisibleOrGone(textView, navigationItem2.getPageNumber() != 0);
            itemTableOfContentBinding.tvPageNumber.setText(navigationItem2.getPageNumber() + "%");
            View view = itemTableOfContentBinding.dividerTop;
            // The top divider appears only above level-0 entries that are not the first row:
            // position 3 at level 0 shows it, position 0 or any nested level hides it.
            if (position == 0 || navigationItem2.getLevel() != 0) {
                showDividerTop = false;
            }
            ViewExtensionKt.setVisibleOrGone(view, showDividerTop);
            View view2 = itemTableOfContentBinding.dividerBottom;
            // Only the final row shows the bottom divider.
            boolean isLast = position == tableOfContentAdapter.items.length - 1;
            ViewExtensionKt.setVisibleOrGone(view2, isLast);
            // Unlike the PDF branch, this passes the adapter itself rather than a captured
            // listener.
            itemTableOfContentBinding.getRoot().setOnClickListener(new ContentClickListener(20, tableOfContentAdapter, navigationItem2));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LayoutRes.item_table_of_content_pdf) {
            ItemTableOfContentPdfBinding inflate = ItemTableOfContentPdfBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PdfPageViewHolder(inflate);
        } else if (viewType == LayoutRes.item_table_of_content) {
            ItemTableOfContentBinding tocBinding = ItemTableOfContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TocViewHolder(tocBinding);
        } else {
            // Any unexpected view type falls back to the plain table-of-contents layout.
            ItemTableOfContentBinding fallbackBinding = ItemTableOfContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TocViewHolder(fallbackBinding);
        }
    }

    public final class PdfPageViewHolder extends RecyclerView.ViewHolder {
        public final ItemTableOfContentPdfBinding binding;

        public PdfPageViewHolder(ItemTableOfContentPdfBinding itemTableOfContentPdfBinding) {
            super(itemTableOfContentPdfBinding.getRoot());
            this.binding = itemTableOfContentPdfBinding;
        }
    }

    public final class TocViewHolder extends RecyclerView.ViewHolder {
        public final ItemTableOfContentBinding binding;
        public final int indentStep;

        public TocViewHolder(ItemTableOfContentBinding itemTableOfContentBinding) {
            super(itemTableOfContentBinding.getRoot());
            this.binding = itemTableOfContentBinding;
            // Computed once per holder: the 16dp dimension converted to pixels for the current
            // density.
            this.indentStep = itemView.getContext().getResources().getDimensionPixelSize(DimenRes.dimen_16dp);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Bit 1 of mask forces pdfMode to false whatever was passed, so mask=1 builds a list-mode
     * adapter; nightMode is always kept.
     */
    public TableOfContentAdapter(boolean pdfMode, boolean nightMode, int mask, DefaultConstructorMarker marker) {
        pdfMode = (mask & 1) != 0 ? false : pdfMode;
        this.pdfMode = pdfMode;
        this.nightMode = nightMode;
    }
}
