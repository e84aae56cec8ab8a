/*
 * Observer that turns each product state into the bottom area of the product detail screen: first
 * loading shimmer versus content, then the buy button's text and which offer, back-date and delete
 * icons are shown. On every call it reads the activity's view model for the current product
 * alongside the state it receives. Smart-pin sessions stop after the loading part.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.torberio.scoop.databinding.ActivityDetailProductBinding;
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType;
import com.torberio.scoop.domain.model.detail.DetailProductUiModel;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailProductStateObserver implements Function1 {
    public final DetailProductActivity activity;
    public final ActivityDetailProductBinding binding;

    public DetailProductStateObserver(final DetailProductActivity activity, final ActivityDetailProductBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(final Object o) {
        // Function1 entry point. It casts to ProductState, so any other type throws
        // ClassCastException, and it always yields Unit.
        this.invoke((ProductState)o);
        return Unit.INSTANCE;
    }

    private void invoke(final ProductState productState) {
        // A null state changes nothing on screen.
        if (productState != null) {
            final DetailProductActivity objectDetailProductActivity = this.activity;
            final ActivityDetailProductBinding objectActivityDetailProductBinding = this.binding;
            final Object value = objectDetailProductActivity.getViewModel().detailProduct.getValue();
            // The shimmer runs only while loading and no product has arrived yet. A loading state
            // with a product already present leaves the bottom area as it is.
            if (value == null && Intrinsics.areEqual(productState, LoadingState3.INSTANCE)) {
                objectActivityDetailProductBinding.shimmerBottom.startShimmer();
                ViewExtensionKt.setGone(objectActivityDetailProductBinding.containerBottom);
            }
            else if (!Intrinsics.areEqual(productState, LoadingState3.INSTANCE)) {
                objectActivityDetailProductBinding.shimmerBottom.stopShimmer();
                ViewExtensionKt.setVisible(objectActivityDetailProductBinding.containerBottom);
            }
            // In a smart-pin session the loading handling above still applies, but the button text
            // and icons are left untouched.
            if (DetailProductActivity._access$isSmartPinSession(objectDetailProductActivity)) {
                return;
            }
            if (productState instanceof BuyState) {
                objectActivityDetailProductBinding.btnBuy.setText(objectDetailProductActivity.getString(StringResources.text_buy_now));
                ViewExtensionKt.setVisible(objectActivityDetailProductBinding.groupOffer);
                ViewExtensionKt.setGone(objectActivityDetailProductBinding.ivDeleteBook);
                final ActivityDetailProductBinding objectActivityDetailProductBinding2 = this.binding;
                final DetailProductUiModel uiModel = (DetailProductUiModel) this.activity.getViewModel().detailProduct.getValue();
                // Back-date info shows only for a newspaper; with no product loaded yet it is
                // hidden.
                ViewExtensionKt.setVisibleOrGone(objectActivityDetailProductBinding2.ivBackDateInfo, uiModel != null && uiModel.getItemType() == ItemType.NEWSPAPER);
            }
            else if (productState instanceof DownloadState) {
                objectActivityDetailProductBinding.btnBuy.setText(objectDetailProductActivity.getString(StringResources.text_btn_download));
                ViewExtensionKt.setGone(objectActivityDetailProductBinding.groupOffer);
                ViewExtensionKt.setGone(objectActivityDetailProductBinding.ivBackDateInfo);
                ViewExtensionKt.setGone(objectActivityDetailProductBinding.ivDeleteBook);
            }
            else if (productState instanceof ReadState) {
                objectActivityDetailProductBinding.btnBuy.setText(objectDetailProductActivity.getString(StringResources.text_btn_read));
                ViewExtensionKt.setGone(objectActivityDetailProductBinding.groupOffer);
                ViewExtensionKt.setGone(objectActivityDetailProductBinding.ivBackDateInfo);
                ViewExtensionKt.setVisible(objectActivityDetailProductBinding.ivDeleteBook);
            }
        }
    }
}
