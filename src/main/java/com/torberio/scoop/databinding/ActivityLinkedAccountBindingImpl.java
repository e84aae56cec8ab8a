/*
 * Concrete binding for activity_linked_account. It maps the inflated tree into a three-slot array:
 * the root layout at index 0, an included toolbar binding at 1, and the view with ID swipe_refresh
 * at 2, which is passed up as rvLinkedAccount. It declares no variables or observed fields, so its
 * dirty flag only tracks a pending first pass. That pass clears the flag and runs the included
 * toolbar's bindings. Invalidation, pending checks and the lifecycle owner are all passed on to
 * the included binding.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberio.scoop.R;

public class ActivityLinkedAccountBindingImpl extends ActivityLinkedAccountBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots. setIncludes marks slot 0 as containing an include
        // tagged "toolbar", whose binding goes to index 1 and is inflated from R.layout.toolbar.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {1},
                new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The view with ID swipe_refresh lands at index 2, which the constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.swipe_refresh, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    private final com.torberio.scoop.databinding.ToolbarBinding mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLinkedAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a three-element array according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLinkedAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (com.torberio.scoop.databinding.ToolbarBinding) bindings[1];
        // Registers the included toolbar binding as a child, so the data-binding runtime treats it
        // as part of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared once it has been mapped, and setRootTag then associates
        // root with this binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Invalidate all binding objects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the toolbar.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check happens under the same lock that executeBindings uses to clear the flags.
            // Pending work in the included binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the included toolbar binding uses the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this binding; the method stores nothing and reports true for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work runs; the only work is executing the
            // included toolbar's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
}
