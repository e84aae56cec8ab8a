/*
 * RecyclerView adapter that lists offer packages and marks one as selected by activating its card.
 * The offers list and selectedPosition are shared state. onBindViewHolder reads both to set each
 * row's activated flag and attaches a click listener built from the binding, the adapter and the
 * holder. A selectedPosition of -1 means no explicit selection, and the static selected-offer
 * accessor then falls back to the first offer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemDetailOfferBinding;
import com.torberio.scoop.domain.model.detail.DetailProductUiModel;

import java.util.List;

public final class OfferAdapter extends RecyclerView.a {
    public static final int $stable = 8;
    public DetailProductActionHandler onContentClickListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until a list is assigned.
     */
    public List offers = tq1.emptyList();
    public int selectedPosition;

    public final class OfferViewHolder extends RecyclerView.o {
        public static final int stability;
        public final ItemDetailOfferBinding binding;

        static {
            stability = 0;
        }

        public OfferViewHolder(ItemDetailOfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final dg4 access$getOnContentClickListener$p(OfferAdapter adapter) {
        return adapter.onContentClickListener;
    }

    /**
     * Returns the offer at selectedPosition, or the first offer when it is -1. A position outside
     * the list bounds makes get throw.
     */
    public static final DetailProductUiModel.OfferPackageUiModel _access$getSelectedOffer(OfferAdapter adapter) {
        int selected = adapter.selectedPosition;
        List offers = adapter.offers;
        if (selected != -1) {
            return (DetailProductUiModel.OfferPackageUiModel) offers.get(selected);
        }
        return (DetailProductUiModel.OfferPackageUiModel) cr1.first(offers);
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.o viewHolder, int position) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) viewHolder;
        final DetailProductUiModel.OfferPackageUiModel offerPackageUiModel = (DetailProductUiModel.OfferPackageUiModel) this.offers.get(position);
        final ItemDetailOfferBinding itemDetailOfferBinding = offerViewHolder.binding;
        int selected = this.selectedPosition;
        // With no selection every card is deactivated. Otherwise a card is activated only when
        // selectedPosition equals the holder's b() value; for example, selectedPosition 2
        // activates only the card whose holder reports 2.
        if (selected == -1) {
            itemDetailOfferBinding.cardView.setActivated(false);
        } else {
            itemDetailOfferBinding.cardView.setActivated(selected == offerViewHolder.b());
        }
        itemDetailOfferBinding.tvOfferName.setText(offerPackageUiModel.getOfferName());
        // A new listener is created on every bind, replacing any listener left on the recycled
        // view from an earlier bind.
        itemDetailOfferBinding.getRoot().setOnClickListener(new ViewClickListener(itemDetailOfferBinding, this, offerViewHolder, 2));
    }

    @Override
    public final RecyclerView.o onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself. The parent is
        // still passed so that the root's layout params are resolved against it.
        ItemDetailOfferBinding inflate = ItemDetailOfferBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new OfferViewHolder(inflate);
    }
}
