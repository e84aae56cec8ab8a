/*
 * Binds paged DetailProductResponse items into grid rows: onCreateViewHolder inflates an
 * ItemCatalogPriceGridBinding per holder, and onBindViewHolder fills its image, author,
 * capitalized title, Compose labels and prices for the item at a position. PagingDataAdapter
 * supplies the items and uses DetailProductDiffCallback to decide which rows changed. The audio
 * flag derived from each product feeds both the image loader and the labels, and each row's click
 * goes to a DispatchingClickListener that holds this adapter and the product.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;
import com.torberio.scoop.databinding.ItemCatalogPriceGridBinding;
import com.torberio.scoop.presentation.uikit.extension.ImageExtensionKt;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class CatalogPriceGridAdapter extends PagingDataAdapter<DetailProductResponse, CatalogPriceGridAdapter.PriceGridViewHolder> {

    /**
     * Set by callers; this class only stores it, and passes itself rather than this field to each
     * row's click listener.
     */
    public ContentClickListener onContentClickListener;

    public CatalogPriceGridAdapter(){
        super(DetailProductDiffCallback.INSTANCE);
    }

    public final class PriceGridViewHolder extends RecyclerView.ViewHolder {
        public final static int DEFAULT_VIEW_TYPE = 0;
        public final ItemCatalogPriceGridBinding binding;

        public PriceGridViewHolder(ItemCatalogPriceGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public PriceGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so the layout's parameters are resolved against it.
        ItemCatalogPriceGridBinding bind = ItemCatalogPriceGridBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PriceGridViewHolder(bind);
    }

    @Override
    public void onBindViewHolder(PriceGridViewHolder holder, int position) {
        // getItem can return null for a placeholder in paged data; such a row gets no binding at
        // all.
        final DetailProductResponse product = getItem(position);
        if (product != null) {
            ItemCatalogPriceGridBinding binding = holder.binding;

            DetailProductResponse.AudioSummary audioSummary = product.getAudioSummary();
            // A missing summary and a null available value both end up as false.
            boolean audioAvailable = BooleanExtensions.orFalse(audioSummary == null ? null : audioSummary.getAvailable());

            ImageExtensionKt.loadImageProduct2(binding.ivCatalog, product.getImageNormal(), audioAvailable);
            binding.tvCatalogAuthor.setText(product.getAuthor());
            binding.tvCatalogTitle.setText(TextCapitalizer.capitalizeEachLetter(product.getName()));
            // Applied on every bind, before setContent replaces the composition with labels for
            // this product.
            binding.composeProductLabels.setViewCompositionStrategy(DisposeCompositionStrategy.INSTANCE);
            binding.composeProductLabels.setContent(
                    ComposableLambdaKt.composableLambdaInstance(
                            1703054006,
                            true,
                            new ProductLabelsBinder(product, audioAvailable, 6)
                            )
                    );

            // Both prices pass through orZero before any comparison, so the formatter always
            // receives two doubles.
            double principalPrice = NumberExtensions.orZero(Double.valueOf(product.getPriceIdr()));

            double discountPrice = NumberExtensions.orZero(Double.valueOf(product.getDiscountPriceIdr()));

            binding.tvPrice.setText(
                    CatalogPriceFormatter.mapCatalogPrice(principalPrice, discountPrice)
            );
            // With a discount, tvPriceDiscount shows mapCatalogDiscountPrice struck through and
            // tvPercentageDiscount shows mapDiscountPercentage; tvPrice is set in both cases.
            if (CatalogPriceFormatter.hasDiscount(principalPrice, discountPrice)) {
                binding.tvPriceDiscount.setText(
                        CatalogPriceFormatter.mapCatalogDiscountPrice(principalPrice, discountPrice)
                );
                binding.tvPercentageDiscount.setText(
                        CatalogPriceFormatter.mapDiscountPercentage(principalPrice, discountPrice)
                );
                // 16 is Paint.STRIKE_THRU_FLAG.
                binding.tvPriceDiscount.setPaintFlags(binding.tvPriceDiscount.getPaintFlags() | 16);
                ViewExtensionKt.setVisible(binding.tvPriceDiscount);
                ViewExtensionKt.setVisible(binding.tvPercentageDiscount);
            } else {
                // Both branches set the two views' visibility explicitly, so a recycled holder
                // never keeps visibility left over from the product it showed before.
                ViewExtensionKt.setInvisible(binding.tvPriceDiscount);
                ViewExtensionKt.setInvisible(binding.tvPercentageDiscount);
            }
            // A new listener is made on each bind so the click carries the product now bound, not
            // one from an earlier bind.
            binding.getRoot().setOnClickListener(new DispatchingClickListener(24, this, product));
        }
    }

}
