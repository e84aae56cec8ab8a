/*
 * Keeps each variable set on a chapter row, marks it in a bit mask and asks for a rebind. A later
 * executeBindings takes and clears the mask under a lock, then writes only the affected values
 * into the views. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for title color, item, downloading,
 * playing and alpha. Bit 0x20 means "everything", and invalidateAll sets it from the constructor,
 * so the first pass fills every view. Each test in executeBindings pairs one variable's bit with
 * 0x20; for example, 0x24 matches a download change or a full rebind.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemListChapterBindingImpl extends ItemListChapterBinding  {

    /**
     * Both tables are null: there are no included layouts and no views found by ID alone.
     * mapBindings finds all six views through the tags they carry in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the row. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, as the casts below show: 0 is the root, 1 txtChapter, 2
        // txtChapterTitle, 3 txtChapterDuration, 4 ivPlaying and 5 progressDownload.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemListChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched. That is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Resets each view's tag to null once mapBindings has used it to find the view.
        this.ivPlaying.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressDownload.setTag(null);
        this.txtChapter.setTag(null);
        this.txtChapterDuration.setTag(null);
        this.txtChapterTitle.setTag(null);
        // Ties the root view to this binding so a later lookup from that view can find it.
        setRootTag(root);
        // Queues the first full pass; until a variable is set, the views show defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x20 rather than OR-ing it in. 0x20 alone makes
                // every test in executeBindings pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still waits for its value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setTitleTextColor((Integer) variable);
        }
        else if (2 == variableId) {
            setAudioBookItem((com.torberio.scoop.data.local.model.AudioBookItem) variable);
        }
        else if (7 == variableId) {
            setIsDownloading((boolean) variable);
        }
        else if (8 == variableId) {
            setIsPlaying((boolean) variable);
        }
        else if (1 == variableId) {
            setAlpha((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleTextColor(@Nullable Integer TitleTextColor) {
        // The field is written and its bit set before requestRebind. That way the scheduled pass
        // reads the new value.
        this.mTitleTextColor = TitleTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks. requestRebind then schedules a pass instead of
        // binding at once, so several setters called in a row share one pass.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAudioBookItem(@Nullable com.torberio.scoop.data.local.model.AudioBookItem AudioBookItem) {
        // Same steps as the title color setter, with bit 0x2.
        this.mAudioBookItem = AudioBookItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsDownloading(boolean IsDownloading) {
        // Same steps, with bit 0x4. Only the progress bar's visibility depends on it.
        this.mIsDownloading = IsDownloading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(boolean IsPlaying) {
        // Same steps, with bit 0x8. Only the playing icon's visibility depends on it.
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAlpha(@Nullable Float Alpha) {
        // Same steps, with bit 0x10. The alpha drives all three text views.
        this.mAlpha = Alpha;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock. A setter that runs during this pass sets
        // a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when their variable's bit is clear or the item is null.
        int titleTextColor = 0;
        java.lang.Integer TitleTextColor = mTitleTextColor;
        com.torberio.scoop.data.local.model.AudioBookItem AudioBookItem = mAudioBookItem;
        boolean IsDownloading = mIsDownloading;
        java.lang.String audioBookItemFileDuration = null;
        float alpha = 0f;
        java.lang.String audioBookItemTitle = null;
        java.lang.String audioBookItemSubtitle = null;
        java.lang.Float Alpha = mAlpha;
        boolean IsPlaying = mIsPlaying;
        int ivPlayingAndroidInt = 0;
        int progressDownloadAndroidInt = 0;

        if ((dirtyFlags & 0x21L) != 0) {
                    // safeUnbox turns a null Integer into 0. A null color therefore reaches the
                    // title's text color adapter as 0.
                    titleTextColor = androidx.databinding.ViewDataBinding.safeUnbox(TitleTextColor);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // With a null item the three strings stay null, which blanks all three texts.
            if (AudioBookItem != null) {
                    // read audioBookItem.fileDuration
                    audioBookItemFileDuration = AudioBookItem.getFileDuration();
                    // read audioBookItem.title
                    audioBookItemTitle = AudioBookItem.getTitle();
                    // read audioBookItem.subtitle
                    audioBookItemSubtitle = AudioBookItem.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(IsDownloading) {
                        // Records which branch was taken in the local copy of the mask only; the
                        // field mask is not changed.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read isDownloading ? View.VISIBLE : View.GONE
            progressDownloadAndroidInt = ((IsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(IsPlaying) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read isPlaying ? View.VISIBLE : View.INVISIBLE
            ivPlayingAndroidInt = ((IsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read alpha
                alpha = androidx.databinding.ViewDataBinding.safeUnbox(Alpha);
        }

        // View writes come only after every value above has been computed, each guarded by the
        // same mask as its computation.
        if ((dirtyFlags & 0x28L) != 0) {
            this.ivPlaying.setVisibility(ivPlayingAndroidInt);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.progressDownload.setVisibility(progressDownloadAndroidInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // View.setAlpha exists only from API level 11. Builds below that leave the texts'
            // alpha unchanged.
            if(getBuildSdkInt() >= 11) {

                    this.txtChapter.setAlpha(alpha);
                    this.txtChapterDuration.setAlpha(alpha);
                    this.txtChapterTitle.setAlpha(alpha);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The subtitle goes to txtChapter, the file duration to txtChapterDuration and the
            // title to txtChapterTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChapter, audioBookItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChapterDuration, audioBookItemFileDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChapterTitle, audioBookItemTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Passes the unboxed color int to the app's own adapter for the title view.
            com.torberio.scoop.util.DataBindingAdapter.setTextColor(this.txtChapterTitle, titleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleTextColor
        flag 1 (0x2L): audioBookItem
        flag 2 (0x4L): isDownloading
        flag 3 (0x8L): isPlaying
        flag 4 (0x10L): alpha
        flag 5 (0x20L): null
        flag 6 (0x40L): isPlaying ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): isPlaying ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): isDownloading ? View.VISIBLE : View.GONE
        flag 9 (0x200L): isDownloading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
