/*
 * Implements the active-subscription item binding. A Subscription set via setSubscription or
 * setVariable is copied into the title, price and date-range text views, and it decides whether
 * the auto-renewal card is visible. Setters only record dirty bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits, writing
 * the views only when the subscription bit or the invalidate-all bit is set. The constructor ends
 * with invalidateAll, so a first binding pass is scheduled.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;

public class ItemActiveSubscriptionBindingImpl extends ItemActiveSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by id and placed at fixed slots of the
        // bindings array: txt_availability_date at 5, img_arrow_right at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_availability_date, 5);
        sViewsWithIds.put(R.id.img_arrow_right, 6);
    }

    public ItemActiveSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the root's tags and sViewsWithIds; the private
        // constructor below casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActiveSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate the bound views; setRootTag then tags root
        // with this binding.
        this.cardAutoRenewal.setTag(null);
        this.layoutActiveSubscription.setTag(null);
        this.txtDateRange.setTag(null);
        this.txtPrice.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // The field initializer sets every flag bit; this call replaces them with 0x2 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs in, the flags: bit 0x2 alone means rebind everything.
                mDirtyFlags = 0x2L;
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
        // 13: id of the "subscription" variable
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
        synchronized(this) {
            // Bit 0x1 marks the subscription as changed; notifyPropertyChanged then tells
            // listeners of property 13.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter running during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subscriptionPricePerMonth = null;
        int subscriptionAutoRenewalVISIBLEGONE = 0;
        java.lang.String subscriptionExpiryDate = null;
        java.lang.String subscriptionSubscriptionName = null;
        boolean subscriptionAutoRenewal = false;
        com.torberio.scoop.data.remote.model.subscription.Subscription subscription = mSubscription;

        // Mask 0x3 covers the subscription bit and the invalidate-all bit; for example, after only
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null subscription the locals keep their defaults: the texts are set to
                // null and autoRenewal stays false.
                if (subscription != null) {
                    // read subscription.pricePerMonth
                    subscriptionPricePerMonth = subscription.getPricePerMonth();
                    // read subscription.autoRenewal
                    subscriptionAutoRenewal = subscription.isAutoRenewal();
                    // read subscription.expiryDate
                    subscriptionExpiryDate = subscription.getExpiryDate();
                    // read subscription.subscriptionName
                    subscriptionSubscriptionName = subscription.getSubscriptionName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(subscriptionAutoRenewal) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read subscription.autoRenewal ? View.VISIBLE : View.GONE
                subscriptionAutoRenewalVISIBLEGONE = ((subscriptionAutoRenewal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // autoRenewal true gives VISIBLE; false, or a null subscription, gives GONE, so the
            // card takes no space.
            this.cardAutoRenewal.setVisibility(subscriptionAutoRenewalVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateRange, subscriptionExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, subscriptionPricePerMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, subscriptionSubscriptionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): null
        flag 2 (0x4L): subscription.autoRenewal ? View.VISIBLE : View.GONE
        flag 3 (0x8L): subscription.autoRenewal ? View.VISIBLE : View.GONE
      flag mapping end*/
}
