/*
 * Concrete binding for the sliding audio player layout. The constructor walks the inflated tree
 * once through mapBindings, fills the three view fields from the resulting array and tags the root
 * so the binding can be found from it again. The layout has no variables or observed fields, so a
 * rebind only clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that
 * flag under the object's lock.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SlidingAudioPlayerLayoutBindingImpl extends SlidingAudioPlayerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two frames take slots 1 and 2 of the bindings array. Slot 0 holds the tagged root,
        // which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.mainContentFrame, 1);
        sViewsWithIds.put(R.id.slidingPanel, 2);
    }

    public SlidingAudioPlayerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SlidingAudioPlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // slidingLayout comes from slot 0, the root, and the two frames come from the slots mapped
        // above. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (SlidingUpPanelLayout) bindings[0]
            , (FrameLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view, so it is not read as binding
        // data later.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it, so hasPendingBindings
        // stays true until it has run.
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
        // The binding has no variables, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll lowers it to 0x1, and
     * executeBindings resets it to 0, after which hasPendingBindings reports false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
