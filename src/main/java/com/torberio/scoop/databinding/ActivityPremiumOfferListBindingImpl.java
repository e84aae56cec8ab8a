/*
 * Data binding for the premium offer list screen: the constructor walks the layout once, hands the
 * root and six id'd views to the base binding's typed fields, and registers itself on the root.
 * The dirty flag drives the rebind cycle: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Concrete binding for activity_premium_offer_list. It holds the view model (variable 16) and
 * looks up views; the layout binds no expressions.
 */
public class ActivityPremiumOfferListBindingImpl extends ActivityPremiumOfferListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout; the six ids below fill slots 1 to 6.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; mapBindings fills those
        // slots, so the constructor's casts must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar_premium, 1);
        sViewsWithIds.put(R.id.toolbar_premium, 2);
        sViewsWithIds.put(R.id.tab_premium, 3);
        sViewsWithIds.put(R.id.img_banner, 4);
        sViewsWithIds.put(R.id.vp_premium, 5);
        sViewsWithIds.put(R.id.layout_no_connection, 6);
    }

    /**
     * All bits start set, so the binding reads as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPremiumOfferListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids; adding an id to the map means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumOfferListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange is never asked about any.
        super(bindingComponent, root, 0
            , (CollapsingToolbarLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (TabLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (ViewPager) bindings[5]
            );
        // setTag(null) clears the root's layout tag after mapping, and setRootTag stores this
        // binding on the root view so it can be found from the view.
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        // Invalidate all binding objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag used; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (16 == variableId) {
            setViewModel((PremiumOfferListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PremiumOfferListViewModel ViewModel) {
        // Only stores the model; executeBindings reads nothing, so no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
