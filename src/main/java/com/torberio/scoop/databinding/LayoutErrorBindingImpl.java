/*
 * Connects the icon and message variables of the layout_error binding to its image and text views.
 * Setters store the value, set a dirty bit and request a rebind. executeBindings later reads and
 * clears the bits under the lock and updates only the views whose bits are set, with invalidateAll
 * marking both.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberio.scoop.util.DataBindingAdapter;

public class LayoutErrorBindingImpl extends LayoutErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, indexed 0 for the root ConstraintLayout, 1 for the
        // image and 2 for the text, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivErrorImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtErrorMessage.setTag(null);
        setRootTag(root);
        // Marks every variable dirty, so the first binding pass sets both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits, including the all-set start value of mDirtyFlags, with the
                // one bit that selects both views.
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
        // 6 and 11 are the same IDs these setters pass to notifyPropertyChanged; any other ID
        // returns false to report the variable was not taken.
        if (6 == variableId) {
            setIcon((Integer) variable);
        }
        else if (11 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so this path
        // never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock lets setters called during this pass mark bits
            // for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer icon = mIcon;
        java.lang.String message = mMessage;
        int iconVal = 0;
        java.lang.String messageVal = null;

        // Example: after setIcon alone the flags are 0x1, so 0x1 & 0x5 is nonzero and the image
        // updates, while 0x1 & 0x6 is zero and the text is left alone; after invalidateAll, 0x4
        // passes both tests.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null icon leaves iconVal at 0, which is still passed to setImage.
                if (icon != null) {
                    // read icon
                    iconVal = ViewDataBinding.safeUnbox(icon);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read message
                messageVal = message;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            DataBindingAdapter.setImage(this.ivErrorImage, iconVal);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.txtErrorMessage, messageVal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
