/*
 * Supplies the concrete subscription detail binding. A static table maps fifteen child view ids to
 * slots 1 to 16, with slot 0 taken by the root. mapBindings fills an array from that table, and
 * the private constructor passes the entries to the parent class fields. A 64-bit dirty mask,
 * guarded by synchronizing on this, records whether a rebind is pending. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. setVariable sends its one accepted id to
 * setSubscription, which only stores the value.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;

public class DialogSubscriptionDetailBindingImpl extends DialogSubscriptionDetailBinding  {

    /**
     * Null because the layout declares no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource id to array slot. There are 16 entries here plus the root at slot 0, which
        // is why mapBindings is asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_subscription_name, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_subscription_price, 3);
        sViewsWithIds.put(R.id.tv_availability_date_title, 4);
        sViewsWithIds.put(R.id.tv_availability_date, 5);
        sViewsWithIds.put(R.id.cv_auto_renewal, 6);
        sViewsWithIds.put(R.id.tv_payment_method_title, 7);
        sViewsWithIds.put(R.id.tv_payment_method, 8);
        sViewsWithIds.put(R.id.barrier_payment_method, 9);
        sViewsWithIds.put(R.id.tv_email_title, 10);
        sViewsWithIds.put(R.id.tv_email, 11);
        sViewsWithIds.put(R.id.barrier_email, 12);
        sViewsWithIds.put(R.id.divider_user, 13);
        sViewsWithIds.put(R.id.tv_auto_renewal_detail, 14);
        sViewsWithIds.put(R.id.divider_detail, 15);
        sViewsWithIds.put(R.id.tv_stop_auto_renewal, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSubscriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and places each view it finds at its slot from
        // sViewsWithIds, so the constructor below can index the array directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogSubscriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched. Each cast uses the slot
        // from the static table; for example, barrierEmail reads bindings[12] because
        // R.id.barrier_email was put at 12.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has finished with it. setRootTag then records this
        // binding on the root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty on creation, so a first bind pass is scheduled even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with a single bit instead of OR-ing, so any earlier bits are
                // dropped and one pending pass is recorded.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask counts as pending. The mask starts with all bits set, and the
            // constructor then narrows it to 0x2, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id leaves the binding unchanged and returns false,
        // so a caller can tell the variable does not belong to this layout.
        if (13 == variableId) {
            setSubscription((com.torberio.scoop.data.remote.model.subscription.Subscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscription(@Nullable com.torberio.scoop.data.remote.model.subscription.Subscription Subscription) {
        this.mSubscription = Subscription;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field was registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being lost halfway through an update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
