/*
 * Concrete mini player binding with no variables and no observed fields, so its only work is
 * resolving views and tracking a dirty flag. A static table gives each view ID an array slot,
 * mapBindings fills that array from the inflated tree, and the private constructor passes the
 * slots to the parent's fields. executeBindings has nothing to write to the views, so it only
 * clears the flag that invalidateAll sets.
 */
package com.torberio.scoop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberio.scoop.R;

public class FragmentMiniPlayerBindingImpl extends FragmentMiniPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the IDs start at 1; the size 7 passed to mapBindings
        // counts the root plus these six.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seekBar, 1);
        sViewsWithIds.put(R.id.arrow_up, 2);
        sViewsWithIds.put(R.id.book_cover, 3);
        sViewsWithIds.put(R.id.txt_chapter_title, 4);
        sViewsWithIds.put(R.id.txt_chapter_number_of, 5);
        sViewsWithIds.put(R.id.iv_play_and_stop, 6);
    }

    public FragmentMiniPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMiniPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by number, not by position. For example, bindings[2] is arrow_up
        // and becomes arrowUp, and bindings[0], the root, becomes container. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root, so the
        // view can later be mapped back to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag against concurrent invalidate, pending-check and rebind calls.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
