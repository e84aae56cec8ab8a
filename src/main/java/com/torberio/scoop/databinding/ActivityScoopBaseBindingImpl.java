/*
 * Concrete binding for the base drawer layout with no variables, so its only state is a dirty-flag
 * word guarded by the instance lock. The public constructor maps the root and two ids into a
 * three-slot array, and the private one casts those slots into the parent's fields and then marks
 * all dirty. invalidateAll requests a rebind, and executeBindings just clears the flags.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torberio.scoop.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Concrete binding for activity_scoop_base. It has no variables or expressions and only looks up
 * views.
 */
public class ActivityScoopBaseBindingImpl extends ActivityScoopBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root DrawerLayout; the two ids below fill slots 1 and 2.
        sIncludes = null;
        // Maps each view id to its slot for mapBindings; a view whose id is not listed here is not
        // captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.navigation_view, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityScoopBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 must exceed every slot index in sViewsWithIds, since mapBindings stores
        // each view at its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityScoopBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view in the layout changes type, the matching cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (NavigationView) bindings[2]
            );
        // Clears the root's plain tag; setRootTag then stores this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Invalidate all binding objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
