/*
 * Updates the product detail screen's recommendation section from each new recommendation state:
 * loading starts a shimmer, loaded items are diffed into the catalog adapter and the list is
 * shown, and an error hides the list and its label. A null state or a smart pin session leaves the
 * views unchanged, and Unit is returned in both cases.
 */
package unnamed;
import kotlin.Unit;

import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ActivityDetailProductBinding;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

import java.util.List;

public final class RecommendationObserver implements SingleArgFunction {

    public final DetailProductActivity activity;

    public final ActivityDetailProductBinding binding;

    public RecommendationObserver(DetailProductActivity detailProductActivity, ActivityDetailProductBinding activityDetailProductBinding) {
        this.activity = detailProductActivity;
        this.binding = activityDetailProductBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        if (obj != null) {
            RecommendationState recommendationState = (RecommendationState) obj;
            DetailProductActivity detailProductActivity = this.activity;
            // During a smart pin session the recommendation views are left alone entirely.
            if (!DetailProductActivity._access$isSmartPinSession(detailProductActivity)) {
                boolean z = true;
                boolean z2 = recommendationState instanceof LoadingState;
                ActivityDetailProductBinding activityDetailProductBinding = this.binding;
                if (z2) {
                    // The shimmer starts and the list is hidden only when the view model holds no
                    // recommendation data yet; on a reload with data already present the current
                    // list stays visible.
                    if (detailProductActivity.getViewModel().recommendationData.getValue() != null) {
                        z = false;
                    }
                    if (z) {
                        activityDetailProductBinding.shimmerRecommendation.startShimmer();
                        RecyclerView recyclerView = activityDetailProductBinding.rvRecommendation;
                        ViewExtensionKt.setGone(recyclerView);
                    }
                } else if (recommendationState instanceof RecommendationState.Loaded) {
                    activityDetailProductBinding.shimmerRecommendation.stopShimmer();
                    DetailProductActivity detailProductActivity2 = this.activity;
                    CatalogAdapter catalogAdapter = DetailProductActivity._access$getRecommendationAdapter(detailProductActivity2);
                    List list = (List) ((RecommendationState.Loaded) recommendationState).items;
                    catalogAdapter.getClass();
                    // The diff compares the adapter's old items with the new list before the field
                    // is replaced, then dispatches only the changed rows to the adapter.
                    DiffUtil.DiffResult diffResult = DiffUtilHelper.calculateDiff(new ListDiffCallback(catalogAdapter.items, list));
                    catalogAdapter.items = list;
                    diffResult.dispatchUpdatesTo(catalogAdapter);
                    RecyclerView recyclerView2 = activityDetailProductBinding.rvRecommendation;
                    ViewExtensionKt.setVisible(recyclerView2);
                } else if (recommendationState instanceof RecommendationState.Error) {
                    activityDetailProductBinding.shimmerRecommendation.stopShimmer();
                    TextView textView = activityDetailProductBinding.tvLabelAnotherRecommendation;
                    // On error the label above the list is hidden too, while a load only toggles
                    // the list itself.
                    ViewExtensionKt.setGone(textView);
                    RecyclerView recyclerView3 = activityDetailProductBinding.rvRecommendation;
                    ViewExtensionKt.setGone(recyclerView3);
                } else {
                    // States outside these three types reach the no-match handler, and the method
                    // returns null instead of Unit.
                    BranchErrors.throwNoWhenBranchMatched();
                    return null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
