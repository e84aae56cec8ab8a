/*
 * Implements the chapter pager item binding: the AudioBookItem's title and subtitle are written to
 * the chapter title and chapter number text views. setAudioBookItem marks bit 0x2 and requests a
 * rebind, while invalidateAll sets bit 0x4. executeBindings takes and clears the flags and writes
 * the views when either bit is set. The chapter count is stored by its setter, but no view is
 * written from it here.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;

public class ItemChapterPagerBindingImpl extends ItemChapterPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txtAuthor has no binding expression, so it is found by id and placed in slot 3 of the
        // bindings array.
        sViewsWithIds.put(R.id.txtAuthor, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChapterPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 and 2 are the bound text views, and 3 is
        // txtAuthor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChapterPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tags mapBindings relied on; txtAuthor was found by id and is not touched.
        this.mboundView0.setTag(null);
        this.txtChapterNumberOf.setTag(null);
        this.txtChapterTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces a full pass on the next rebind.
                mDirtyFlags = 0x4L;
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
        // 3: id of the "chapterCount" variable, 2: id of the "audioBookItem" variable
        if (3 == variableId) {
            setChapterCount((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setAudioBookItem((com.torberio.scoop.data.local.model.AudioBookItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChapterCount(@Nullable java.lang.Integer ChapterCount) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mChapterCount = ChapterCount;
    }
    @Override
    public void setAudioBookItem(@Nullable com.torberio.scoop.data.local.model.AudioBookItem AudioBookItem) {
        this.mAudioBookItem = AudioBookItem;
        synchronized(this) {
            // Bit 0x2 marks audioBookItem as changed; property id 2 matches the one setVariable
            // uses.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        com.torberio.scoop.data.local.model.AudioBookItem audioBookItem = mAudioBookItem;
        java.lang.String audioBookItemTitle = null;
        java.lang.String audioBookItemSubtitle = null;

        // Mask 0x6 is audioBookItem or invalidate-all; for example, after setAudioBookItem the
        // flags hold 0x2, and 0x2 & 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves both strings null, which clears the two text views.
                if (audioBookItem != null) {
                    // read audioBookItem.title
                    audioBookItemTitle = audioBookItem.getTitle();
                    // read audioBookItem.subtitle
                    audioBookItemSubtitle = audioBookItem.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChapterNumberOf, audioBookItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChapterTitle, audioBookItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chapterCount
        flag 1 (0x2L): audioBookItem
        flag 2 (0x4L): null
      flag mapping end*/
}
