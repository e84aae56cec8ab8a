/*
 * Binds the credit-card screen's views to a CreditCardViewModel and to two error values. It shows
 * or hides parts of the screen from three LiveData booleans and passes the error icon and message
 * into an included error layout. Setters and LiveData callbacks only record changes as bits in a
 * shared dirty-flag field and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. The included layout's binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed along with this one, so the two
 * stay in step.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;

/**
 * The root and the scroll container are kept in the two fields below because they are not in the
 * id map; the other bound views are handed to the superclass constructor.
 */
public class ActivityCreditCard2BindingImpl extends ActivityCreditCard2Binding  {

    /**
     * Describes the include inside the root (slot 0): the layout_error layout goes into binding
     * slot 4 and becomes the layoutError child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found by id; slots 5 to 7 hold the app bar, toolbar
     * and card list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the view count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error"},
            new int[] {4},
            new int[] {R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.rv_credit_card, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Scroll container whose visibility follows isShowCardList, always opposite to the web view.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;

    /**
     * mapBindings walks the inflated tree once and fills an eight-slot array, which the private
     * constructor then unpacks by index.
     */
    public ActivityCreditCard2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreditCard2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching localFieldId 0 to 3 in onFieldChange.
        // The slot indices used here must match those in the static maps.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.torberio.scoop.databinding.LayoutErrorBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags were only needed to locate views during mapBindings, so they are reset to null
        // once each view is captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAddCreditCard.setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind. It also replaces the all-ones initial value of the dirty
        // flags with the single 0x80 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 0x80 is part of every mask tested in executeBindings (0xc1, 0xc4, 0xc8, 0xa0,
        // 0x90), so setting it alone forces every view update on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included error layout is reset too, so its own values are rebound.
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts as pending here.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not listed, so a caller can detect a variable this layout does
        // not declare. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (5 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setErrorDrawable((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.torberio.scoop.presentation.creditCard.CreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        // Each setter follows the same order: store the value, set its own dirty bit under the
        // lock, notify listeners with the matching id, then schedule a rebind. Here bit 0x10 is
        // tested by mask 0x90 to update the error message.
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setErrorDrawable(@Nullable java.lang.Integer ErrorDrawable) {
        // Bit 0x20 feeds mask 0xa0, which pushes the icon into the error layout.
        this.mErrorDrawable = ErrorDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torberio.scoop.presentation.creditCard.CreditCardViewModel ViewModel) {
        // Bit 0x40 sits in masks 0xc1, 0xc4 and 0xc8, so a new view model re-reads all three
        // LiveData fields and re-registers observers on them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData inside the included layout observe with the same
        // lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // isEmptyToken, 2 for isOpenForPurchase and 3 for isShowCardList, while 1 is the included
        // layout. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyToken((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.torberio.scoop.databinding.LayoutErrorBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsOpenForPurchase((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowCardList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyToken(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmptyToken, int fieldId) {
        // Only fieldId 0 marks the field dirty; the true return tells the caller a rebind is
        // needed, and any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutError(com.torberio.scoop.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsOpenForPurchase(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsOpenForPurchase, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCardList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowCardList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while views are being updated sets a fresh bit and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies fields to locals so one pass works on one consistent set of values even if a
        // setter runs meanwhile.
        java.lang.String errorMessage = mErrorMessage;
        java.lang.Integer errorDrawable = mErrorDrawable;
        com.torberio.scoop.presentation.creditCard.CreditCardViewModel viewModel = mViewModel;
        int viewModelIsShowCardListWebViewVisConvertGoneError = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmptyToken = null;
        int viewModelIsEmptyTokenSafeUnboxViewModelIsEmptyTokenIntViewVISIBLEViewGONE = 0;
        int viewModelIsOpenForPurchaseViewVISIBLEViewGONE = 0;
        int viewModelIsShowCardListViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsOpenForPurchase = null;
        boolean viewModelIsShowCardListSafeUnboxViewModelIsShowCardList = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowCardList = null;
        java.lang.Boolean viewModelIsEmptyTokenGetValue = null;
        java.lang.Boolean viewModelIsOpenForPurchaseGetValue = null;
        java.lang.Boolean viewModelIsShowCardListGetValue = null;
        boolean viewModelIsEmptyTokenGetValueViewGONEViewVISIBLE = false;
        boolean viewModelIsEmptyTokenSafeUnboxViewModelIsEmptyToken = false;
        boolean viewModelIsShowCardListViewGONEViewVISIBLE = false;
        boolean viewModelIsOpenForPurchaseViewGONEViewVISIBLE = false;
        boolean viewModelIsOpenForPurchaseSafeUnboxViewModelIsOpenForPurchase = false;

        // 0xcd combines 0x80, 0x40 and the three LiveData bits 0x1, 0x4 and 0x8. If none is set,
        // all view-model reads are skipped.
        if ((dirtyFlags & 0xcdL) != 0) {


            // Runs when isEmptyToken changed, the view model changed or everything was invalidated
            // (0x1, 0x40, 0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmptyToken
                        viewModelIsEmptyToken = viewModel.isEmptyToken();
                    }
                    // Moves the slot-0 observer to the current LiveData; passing null when there
                    // is no view model drops the old observer.
                    updateLiveDataRegistration(0, viewModelIsEmptyToken);


                    if (viewModelIsEmptyToken != null) {
                        // read viewModel.isEmptyToken.getValue()
                        viewModelIsEmptyTokenGetValue = viewModelIsEmptyToken.getValue();
                    }
                    // read safeUnbox(viewModel.isEmptyToken.getValue())
                    viewModelIsEmptyTokenSafeUnboxViewModelIsEmptyToken = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyTokenGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsEmptyTokenSafeUnboxViewModelIsEmptyToken) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(viewModel.isEmptyToken.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyTokenGetValueViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyTokenGetValue) ? true : false;
                    // read safeUnbox(viewModel.isEmptyToken.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyTokenSafeUnboxViewModelIsEmptyTokenIntViewVISIBLEViewGONE = ((viewModelIsEmptyTokenGetValueViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isOpenForPurchase, using bits 0x4, 0x40 and 0x80 and observer slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isOpenForPurchase
                        viewModelIsOpenForPurchase = viewModel.isOpenForPurchase();
                    }
                    updateLiveDataRegistration(2, viewModelIsOpenForPurchase);


                    if (viewModelIsOpenForPurchase != null) {
                        // read viewModel.isOpenForPurchase.getValue()
                        viewModelIsOpenForPurchaseGetValue = viewModelIsOpenForPurchase.getValue();
                    }
                    // read safeUnbox(viewModel.isOpenForPurchase.getValue())
                    viewModelIsOpenForPurchaseSafeUnboxViewModelIsOpenForPurchase = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenForPurchaseGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsOpenForPurchaseSafeUnboxViewModelIsOpenForPurchase) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read safeUnbox(viewModel.isOpenForPurchase.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsOpenForPurchaseViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenForPurchaseGetValue) ? true : false;
                    // read safeUnbox(viewModel.isOpenForPurchase.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsOpenForPurchaseViewVISIBLEViewGONE = ((viewModelIsOpenForPurchaseViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isShowCardList with observer slot 3. Its value drives two views in
            // opposite ways.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowCardList
                        viewModelIsShowCardList = viewModel.isShowCardList();
                    }
                    updateLiveDataRegistration(3, viewModelIsShowCardList);


                    if (viewModelIsShowCardList != null) {
                        // read viewModel.isShowCardList.getValue()
                        viewModelIsShowCardListGetValue = viewModelIsShowCardList.getValue();
                    }
                    // read safeUnbox(viewModel.isShowCardList.getValue())
                    viewModelIsShowCardListSafeUnboxViewModelIsShowCardList = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowCardListGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsShowCardListSafeUnboxViewModelIsShowCardList) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safeUnbox(viewModel.isShowCardList.getValue())
                    viewModelIsShowCardListViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowCardListGetValue) ? true : false;
                    // read safeUnbox(viewModel.isShowCardList.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowCardListViewVISIBLEViewGONE = ((viewModelIsShowCardListViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(viewModel.isShowCardList.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsShowCardListWebViewVisConvertGoneError = ((viewModelIsShowCardListViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The error layout is visible only when isEmptyToken holds true. A null view model, null
        // LiveData or null value unboxes to false and gives GONE.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.layoutError.getRoot().setVisibility(viewModelIsEmptyTokenSafeUnboxViewModelIsEmptyTokenIntViewVISIBLEViewGONE);
        }
        // 0xa0 is errorDrawable (0x20) or full invalidation (0x80); the icon is passed through
        // unchanged, including null.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.layoutError.setIcon(errorDrawable);
        }
        // 0x90 likewise pairs errorMessage (0x10) with full invalidation (0x80).
        if ((dirtyFlags & 0x90L) != 0) {

            this.layoutError.setMessage(errorMessage);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // For example, isShowCardList true makes the scroll container VISIBLE and the web view
            // GONE. False or null gives the reverse, so at most one of them shows.
            this.mboundView2.setVisibility(viewModelIsShowCardListViewVISIBLEViewGONE);
            this.webView.setVisibility(viewModelIsShowCardListWebViewVisConvertGoneError);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The add-card text shows only when isOpenForPurchase is true.
            this.tvAddCreditCard.setVisibility(viewModelIsOpenForPurchaseViewVISIBLEViewGONE);
        }
        // Runs the included layout's pending bindings after its icon and message were set above,
        // so they take effect in this same pass.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmptyToken
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): viewModel.isOpenForPurchase
        flag 3 (0x8L): viewModel.isShowCardList
        flag 4 (0x10L): errorMessage
        flag 5 (0x20L): errorDrawable
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isShowCardList false
        flag 9 (0x200L): viewModel.isShowCardList true
        flag 10 (0x400L): viewModel.isShowCardList false
        flag 11 (0x800L): viewModel.isShowCardList true
        flag 12 (0x1000L): viewModel.isEmptyToken false
        flag 13 (0x2000L): viewModel.isEmptyToken true
        flag 14 (0x4000L): viewModel.isOpenForPurchase false
        flag 15 (0x8000L): viewModel.isOpenForPurchase true
    flag mapping end*/
}
