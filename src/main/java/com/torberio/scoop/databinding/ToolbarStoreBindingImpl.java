/*
 * Concrete binding for toolbar_store. The public constructor has mapBindings collect 4 views from
 * the root into an array, with slots 1 to 3 filled through sViewsWithIds and slot 0 holding the
 * root app bar. It hands them to the superclass and marks the binding dirty. The layout declares
 * no variables or observed fields, so setVariable, onFieldChange and executeBindings only accept,
 * ignore or clear state, and mDirtyFlags is read and written under the instance lock after
 * construction.
 */
package com.torberio.scoop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberio.scoop.R;

public class ToolbarStoreBindingImpl extends ToolbarStoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot order differs from the
        // constructor's argument order: toolbar_store is slot 3 and the promo indicator is slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.view_pager_promo, 2);
        sViewsWithIds.put(R.id.toolbar_store, 3);
    }

    public ToolbarStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (cn.lightsky.infiniteindicator.InfiniteIndicator) bindings[2]
            );
        // The root's tag is cleared, then setRootTag stores this binding on the root so a later
        // bind can find it from the view.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, which for this layout only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, since there are no variables that would need separate
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
