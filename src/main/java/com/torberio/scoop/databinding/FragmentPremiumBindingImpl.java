/*
 * Connects the premium-offer screen's views to the LiveData properties of a
 * PremiumOfferListViewModel, so that changes to those properties update the views. Each LiveData
 * is watched under a local field id from 0 to 8 and owns one dirty bit. The view model variable
 * owns bit 0x200, and a full refresh owns bit 0x400. Observers and setters OR bits into
 * mDirtyFlags under the object lock and then request a rebind. executeBindings takes those bits,
 * re-reads only the properties whose masks match, and then writes only the views those properties
 * feed. The constructor calls invalidateAll, so the first pass binds every view.
 */
package com.torberio.scoop.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberio.scoop.R;

public class FragmentPremiumBindingImpl extends FragmentPremiumBinding {

    /**
     * Null because this layout includes no other binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives tv_use_referral_code slot 11 in the bindings array, so mapBindings also captures this
     * view that has an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view that has an id but no binding expression
        sViewsWithIds.put(R.id.tv_use_referral_code, 11);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final ProgressBar mboundView8;
    /**
     * Bits 0x1 to 0x100 match local field ids 0 to 8 in onFieldChange order, 0x200 marks a new
     * view model and 0x400 marks a full refresh. Every view mask includes 0x200 and 0x400. The
     * field starts at -1, with all bits set, until the constructor's invalidateAll overwrites it
     * with 0x400.
     */
    private long mDirtyFlags = -1L;


    /**
     * Has mapBindings walk the inflated tree into a 12-slot array, indexed 0 to 11, which the
     * private constructor then casts into typed view fields.
     */
    public FragmentPremiumBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The 9 passed to super matches the nine LiveData field ids handled in onFieldChange. The
     * bindings slot numbers must line up with the order of the superclass constructor's
     * parameters.
     */
    private FragmentPremiumBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 9
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is left
        // free for other uses.
        this.btnBuyPremium.setTag(null);
        this.layoutDiscount.setTag(null);
        this.layoutHeader.setTag(null);
        this.layoutNoConnection.setTag(null);
        // Slots 8 and 10 are kept in private fields here because the superclass constructor takes
        // no parameter for them, yet executeBindings still sets their visibility.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.rootContainer.setTag(null);
        this.rvPremiumItem.setTag(null);
        this.txtDiscount.setTag(null);
        this.txtOriginalPrice.setTag(null);
        this.txtPremiumPrice.setTag(null);
        // Links the root view to this binding, so the root can be used to look the binding up
        // again.
        setRootTag(root);
        // Sets only the full-refresh bit. That bit is inside every mask in executeBindings, so the
        // first pass reads every property and sets every view.
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of ORing it in. Any bits already pending are dropped, which is
     * harmless because 0x400 alone already selects every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is still waiting for executeBindings to consume it.
     */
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted. The cast means a value of the wrong type throws
        // ClassCastException, and any other id returns false without changing state.
        if (16 == variableId) {
            setViewModel((com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before setting bit 0x200, so a rebind triggered by this call reads
     * the new instance. Passing null is allowed, and every bound value then falls back to null or
     * false.
     */
    @Override
    public void setViewModel(@Nullable final com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Dispatches an observer callback by local field id, with the id numbering matching the
     * updateLiveDataRegistration calls. An unknown id returns false, and nothing is rebound for
     * it.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOriginalPriceText((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDiscounted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPriceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowNoItems((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsButtonBuyEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDiscountPercentText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowNoConnectionView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and returns true. Any other fieldId returns false and leaves
     * the flags unchanged. The eight handlers that follow work the same way, each with its own
     * bit.
     */
    private boolean onChangeViewModelOriginalPriceText(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelOriginalPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDiscounted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDiscounted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoItems(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowNoItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonBuyEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsButtonBuyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountPercentText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDiscountPercentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoConnectionView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowNoConnectionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the pending flags, then recomputes each value whose mask overlaps them, then applies
     * the results to views. A null view model or a null LiveData value leaves text null and
     * booleans false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step. A change that arrives while views
        // are being set therefore marks the flags again for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local, so this whole pass sees a single instance even
        // if setViewModel runs meanwhile.
        com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDiscountPercentText = null;
        android.text.SpannableString viewModelOriginalPriceTextGetValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> viewModelOriginalPriceText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDiscounted = null;
        boolean viewModelIsShowNoConnectionViewGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonText = null;
        java.lang.String viewModelButtonTextGetValue = null;
        boolean viewModelIsShowNoItems = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowNoItems1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsButtonBuyEnabled = null;
        java.lang.Boolean viewModelIsButtonBuyEnabledValue = null;
        java.lang.Boolean viewModelIsShowLoadingGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPriceText = null;
        boolean viewModelIsButtonBuyEnabledGetValue = false;
        boolean viewModelIsShowLoadingViewModelGetValue = false;
        java.lang.Boolean viewModelIsShowNoConnectionViewViewModelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowNoConnectionView = null;
        boolean viewModelIsShowNoConnectionViewViewModelIsShowLoadingViewGONEViewVISIBLE = false;
        boolean viewModelIsDiscountedGetValue = false;
        int viewModelIsDiscountedViewGONEViewVISIBLE = 0;
        int viewModelIsShowLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsShowNoConnectionViewViewGONEViewVISIBLE = 0;
        int viewModelIsShowNoConnectionViewViewVISIBLEViewGONE = 0;
        int viewModelIsShowNoItemsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDiscountPercentTextValue = null;
        int viewModelIsShowLoadingViewModelIsShowNoConnectionViewViewModelIsShowLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsDiscountedValue = null;
        java.lang.String viewModelPriceTextValue = null;
        java.lang.Boolean viewModelIsShowNoItemsValue = null;

        // 0x7ff covers all eleven input bits. With none set, only the later checks on branch bits
        // could apply, and those bits are set only inside this block.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is 0x400, 0x200 and 0x1, so this block runs on a full refresh, a new view
            // model, or a change to originalPriceText.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originalPriceText
                        viewModelOriginalPriceText = viewModel.getOriginalPriceText();
                    }
                    // Moves the observer for field id 0 onto the current LiveData, or removes it
                    // when the value is null, so later changes reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelOriginalPriceText);


                    if (viewModelOriginalPriceText != null) {
                        // read viewModel.originalPriceText.getValue()
                        viewModelOriginalPriceTextGetValue = viewModelOriginalPriceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDiscounted
                        viewModelIsDiscounted = viewModel.isDiscounted();
                    }
                    updateLiveDataRegistration(1, viewModelIsDiscounted);


                    if (viewModelIsDiscounted != null) {
                        // read viewModel.isDiscounted.getValue()
                        viewModelIsDiscountedValue = viewModelIsDiscounted.getValue();
                    }


                    // Unboxing happens only after the null check, so a LiveData without a value
                    // leaves the default false instead of throwing.
                    if (viewModelIsDiscountedValue != null) {
                        // read viewModel.isDiscounted.getValue()
                        viewModelIsDiscountedGetValue = viewModelIsDiscountedValue;
                    }
                // Records which branch was taken in bits above 0x400, on the local copy only.
                // These bits are never written back to mDirtyFlags.
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelIsDiscountedGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read viewModel.isDiscounted.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsDiscountedViewGONEViewVISIBLE = ((viewModelIsDiscountedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Text properties are passed on as they are. For example, if priceText holds null,
            // txtPremiumPrice is set to null text.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    updateLiveDataRegistration(2, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.getValue()
                        viewModelPriceTextValue = viewModelPriceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
                    updateLiveDataRegistration(3, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.getValue()
                        viewModelButtonTextGetValue = viewModelButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowNoItems
                        viewModelIsShowNoItems1 = viewModel.isShowNoItems();
                    }
                    updateLiveDataRegistration(4, viewModelIsShowNoItems1);


                    if (viewModelIsShowNoItems1 != null) {
                        // read viewModel.isShowNoItems.getValue()
                        viewModelIsShowNoItemsValue = viewModelIsShowNoItems1.getValue();
                    }


                    // Example: a Boolean value of TRUE gives VISIBLE for mboundView10, while
                    // FALSE, a null value or a null view model gives GONE.
                    if (viewModelIsShowNoItemsValue != null) {
                        // read viewModel.isShowNoItems.getValue()
                        viewModelIsShowNoItems = viewModelIsShowNoItemsValue;
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsShowNoItems) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.isShowNoItems.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowNoItemsViewVISIBLEViewGONE = ((viewModelIsShowNoItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the enabled state is derived here. A missing value leaves the buy button
            // disabled.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonBuyEnabled
                        viewModelIsButtonBuyEnabled = viewModel.isButtonBuyEnabled();
                    }
                    updateLiveDataRegistration(5, viewModelIsButtonBuyEnabled);


                    if (viewModelIsButtonBuyEnabled != null) {
                        // read viewModel.isButtonBuyEnabled.getValue()
                        viewModelIsButtonBuyEnabledValue = viewModelIsButtonBuyEnabled.getValue();
                    }


                    if (viewModelIsButtonBuyEnabledValue != null) {
                        // read viewModel.isButtonBuyEnabled.getValue()
                        viewModelIsButtonBuyEnabledGetValue = viewModelIsButtonBuyEnabledValue;
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discountPercentText
                        viewModelDiscountPercentText = viewModel.getDiscountPercentText();
                    }
                    updateLiveDataRegistration(6, viewModelDiscountPercentText);


                    if (viewModelDiscountPercentText != null) {
                        // read viewModel.discountPercentText.getValue()
                        viewModelDiscountPercentTextValue = viewModelDiscountPercentText.getValue();
                    }
            }
            // The loading flag feeds two outputs, the progress bar in slot 8 and, together with
            // the no-connection flag, the header.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLoading
                        viewModelIsShowLoading = viewModel.isShowLoading();
                    }
                    updateLiveDataRegistration(7, viewModelIsShowLoading);


                    if (viewModelIsShowLoading != null) {
                        // read viewModel.isShowLoading.getValue()
                        viewModelIsShowLoadingGetValue1 = viewModelIsShowLoading.getValue();
                    }


                    if (viewModelIsShowLoadingGetValue1 != null) {
                        // read viewModel.isShowLoading.getValue()
                        viewModelIsShowLoadingViewModelGetValue = viewModelIsShowLoadingGetValue1;
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelIsShowLoadingViewModelGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read viewModel.isShowLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowLoadingViewGONEViewVISIBLE = ((viewModelIsShowLoadingViewModelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x780 includes the loading bit 0x80 because the header depends on both flags. A
            // change to loading alone therefore re-reads the no-connection value too.
            if ((dirtyFlags & 0x780L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowNoConnectionView
                        viewModelIsShowNoConnectionView = viewModel.isShowNoConnectionView();
                    }
                    updateLiveDataRegistration(8, viewModelIsShowNoConnectionView);


                    if (viewModelIsShowNoConnectionView != null) {
                        // read viewModel.isShowNoConnectionView.getValue()
                        viewModelIsShowNoConnectionViewViewModelGetValue = viewModelIsShowNoConnectionView.getValue();
                    }


                    if (viewModelIsShowNoConnectionViewViewModelGetValue != null) {
                        // read viewModel.isShowNoConnectionView.getValue()
                        viewModelIsShowNoConnectionViewGetValue = viewModelIsShowNoConnectionViewViewModelGetValue;
                    }
                // Bit 0x800 is set when the no-connection value is false. The block after the
                // outer if tests that bit later in this same call.
                if((dirtyFlags & 0x780L) != 0) {
                    if(viewModelIsShowNoConnectionViewGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x700 leaves out the loading bit, matching the views driven by the no-connection
                // flag alone, which are layoutNoConnection and rvPremiumItem.
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelIsShowNoConnectionViewGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isShowNoConnectionView.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowNoConnectionViewViewVISIBLEViewGONE = ((viewModelIsShowNoConnectionViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowNoConnectionView.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsShowNoConnectionViewViewGONEViewVISIBLE = ((viewModelIsShowNoConnectionViewGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // isShowLoading is only needed here when the no-connection view is hidden
        if ((dirtyFlags & 0x800L) != 0) {

                // This block can run even when 0x80 was not set, for example after a no-connection
                // change. It re-reads loading, so the header computation below has a current
                // value.
                if (viewModel != null) {
                    // read viewModel.isShowLoading
                    viewModelIsShowLoading = viewModel.isShowLoading();
                }
                // Re-registers field id 7 on whichever LiveData this read returned, so the loading
                // observer follows the current view model.
                updateLiveDataRegistration(7, viewModelIsShowLoading);


                if (viewModelIsShowLoading != null) {
                    // read viewModel.isShowLoading.getValue()
                    viewModelIsShowLoadingGetValue1 = viewModelIsShowLoading.getValue();
                }


                if (viewModelIsShowLoadingGetValue1 != null) {
                    // read viewModel.isShowLoading.getValue()
                    viewModelIsShowLoadingViewModelGetValue = viewModelIsShowLoadingGetValue1;
                }
            // Applies the 0x680 test to the same branch bits as the earlier loading block.
            if((dirtyFlags & 0x680L) != 0) {
                if(viewModelIsShowLoadingViewModelGetValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read viewModel.isShowLoading.getValue() ? View.VISIBLE : View.GONE
                viewModelIsShowLoadingViewGONEViewVISIBLE = ((viewModelIsShowLoadingViewModelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: no-connection false and loading true makes the OR true, so layoutHeader becomes
        // GONE. Only when both are false does the header become VISIBLE.
        if ((dirtyFlags & 0x780L) != 0) {

                // read viewModel.isShowLoading.getValue() || viewModel.isShowNoConnectionView.getValue()
                viewModelIsShowNoConnectionViewViewModelIsShowLoadingViewGONEViewVISIBLE = ((viewModelIsShowNoConnectionViewGetValue) || (viewModelIsShowLoadingViewModelGetValue) ? true : false);
            if((dirtyFlags & 0x780L) != 0) {
                if(viewModelIsShowNoConnectionViewViewModelIsShowLoadingViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.isShowLoading.getValue() || viewModel.isShowNoConnectionView.getValue() ? View.GONE : View.VISIBLE
                viewModelIsShowLoadingViewModelIsShowNoConnectionViewViewModelIsShowLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE = ((viewModelIsShowNoConnectionViewViewModelIsShowLoadingViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each write below is gated by the same mask that computed its value, so a view is set
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x620L) != 0) {

            this.btnBuyPremium.setEnabled(viewModelIsButtonBuyEnabledGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBuyPremium, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.layoutDiscount.setVisibility(viewModelIsDiscountedViewGONEViewVISIBLE);
        }
        // The header's mask covers both flags, so a change to either one recomputes its
        // visibility.
        if ((dirtyFlags & 0x780L) != 0) {

            this.layoutHeader.setVisibility(viewModelIsShowLoadingViewModelIsShowNoConnectionViewViewModelIsShowLoadingViewGONEViewVISIBLEViewVISIBLEViewGONE);
        }
        // layoutNoConnection and rvPremiumItem always take opposite visibilities: when one is
        // VISIBLE, the other is GONE.
        if ((dirtyFlags & 0x700L) != 0) {

            this.layoutNoConnection.setVisibility(viewModelIsShowNoConnectionViewViewVISIBLEViewGONE);
            this.rvPremiumItem.setVisibility(viewModelIsShowNoConnectionViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView10.setVisibility(viewModelIsShowNoItemsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView8.setVisibility(viewModelIsShowLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscount, viewModelDiscountPercentTextValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOriginalPrice, viewModelOriginalPriceTextGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPremiumPrice, viewModelPriceTextValue);
        }
    }

}
