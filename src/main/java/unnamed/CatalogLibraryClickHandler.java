/*
 * Click handler for CatalogItemLibraryFragment whose mode, fixed at construction, chooses between
 * two actions. Mode 0 flips the list mode icon with a two-stage rotation about the Y axis. Any
 * other mode opens FilterLibraryBottomSheetDialog, seeded from the fragment's view model. Both
 * branches use the clicked View only for a null check and return cfc.INSTANCE.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.torberio.scoop.databinding.FragmentCatalogItemLibraryBinding;
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType;
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType;
import com.torberio.scoop.domain.model.collection.uimodel.type.CollectionFilterType;
import com.torberio.scoop.domain.model.filter.LibraryFilterParams;
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment;
import com.torberio.scoop.presentation.library.filter.FilterLibraryBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public final class CatalogLibraryClickHandler implements dg4 {
    public final int mode;
    public final CatalogItemLibraryFragment fragment;

    public CatalogLibraryClickHandler(CatalogItemLibraryFragment catalogItemLibraryFragment, int i) {
        this.mode = i;
        this.fragment = catalogItemLibraryFragment;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                CatalogItemLibraryFragment.Companion companion = CatalogItemLibraryFragment.Companion;
                View view = (View) obj;
                // Here and on the binding, getClass() serves only as a null check, so a null value
                // throws NullPointerException before any work is done.
                view.getClass();
                CatalogItemLibraryFragment catalogItemLibraryFragment = this.fragment;
                // Camera distance scales with screen density so the flip's perspective does not
                // depend on pixel density; at density 2.0 it becomes 16000.
                float f = catalogItemLibraryFragment.requireContext().getResources().getDisplayMetrics().density;
                FragmentCatalogItemLibraryBinding binding = catalogItemLibraryFragment.binding;
                binding.getClass();
                binding.ivListMode.setCameraDistance(f * 8000.0f);
                binding = catalogItemLibraryFragment.binding;
                binding.getClass();
                // The rotation runs in two 300 ms halves: the first turns the icon from 0 to 90
                // degrees so it is edge-on, and the second starts at -90 and returns to 0. Only
                // the first animator is started here; the second is handed to a
                // RotationAnimatorListener on the first.
                ObjectAnimator from = ObjectAnimator.ofFloat(binding.ivListMode, "rotationY", 0.0f, 90.0f);
                binding = catalogItemLibraryFragment.binding;
                binding.getClass();
                ObjectAnimator to = ObjectAnimator.ofFloat(binding.ivListMode, "rotationY", -90.0f, 0.0f);
                from.setDuration(300);
                to.setDuration(300);
                from.addListener(new RotationAnimatorListener(1, catalogItemLibraryFragment, to));
                from.start();
                return cfc.INSTANCE;
            default:
                CatalogItemLibraryFragment.Companion companion2 = CatalogItemLibraryFragment.Companion;
                View view2 = (View) obj;
                view2.getClass();
                CatalogItemLibraryFragment catalogItemLibraryFragment2 = this.fragment;
                // The current filter value is cast to CollectionFilterType and must be non-null,
                // or getFilterParams throws.
                LibraryFilterParams filterParams = ((CollectionFilterType) catalogItemLibraryFragment2.getCatalogViewModel().currentFilter.getValue()).getFilterParams();
                FilterLibraryBottomSheetDialog.Companion companion3 = FilterLibraryBottomSheetDialog.Companion;
                List list = (List) catalogItemLibraryFragment2.getCatalogViewModel().categories.getValue();
                CatalogSectionType sectionType = catalogItemLibraryFragment2.getSectionType();
                CatalogType catalogType;
                // A missing section type, or one whose type is null, falls back to
                // CatalogType.OwnedSection.
                if (sectionType == null || (catalogType = sectionType.getType()) == null) {
                    catalogType = CatalogType.OwnedSection;
                }
                companion3.getClass();
                catalogType.getClass();
                FilterLibraryBottomSheetDialog filterLibraryBottomSheetDialog = new FilterLibraryBottomSheetDialog();
                // The arguments bundle starts with the params entry, and categories and
                // catalogType are then added to that same bundle. Categories are copied into a new
                // ArrayList, while a null list stays null.
                filterLibraryBottomSheetDialog.setArguments(ty0.bundleOf(kac.to("params", filterParams)));
                filterLibraryBottomSheetDialog.getArguments().putParcelableArrayList("categories", list != null ? new ArrayList(list) : null);
                filterLibraryBottomSheetDialog.getArguments().putParcelable("catalogType", catalogType);
                // The applied-filter callback is a DispatchingLambda holding both the fragment and
                // the dialog, and it is set before the dialog is shown on the child fragment
                // manager.
                filterLibraryBottomSheetDialog.setOnFilterApplied(new DispatchingLambda(6, catalogItemLibraryFragment2, filterLibraryBottomSheetDialog));
                filterLibraryBottomSheetDialog.show(catalogItemLibraryFragment2.getChildFragmentManager(), filterLibraryBottomSheetDialog.getTag());
                return cfc.INSTANCE;
        }
    }
}
