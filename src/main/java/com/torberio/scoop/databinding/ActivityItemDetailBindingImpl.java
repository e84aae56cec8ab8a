/*
 * Binds an item-detail layout of 39 view slots to three variables: two strings (item and itemName)
 * and an ItemDetailViewModel. The view model's sixteen LiveData values drive texts, prices, the
 * buy button and the visibility of the loading, no-connection, description, previous-issues and
 * related-items sections. Setters and LiveData change callbacks only OR a bit into the shared
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits, reads only the values whose bits (or the view-model or full-invalidate bits)
 * are set, and writes only the views that depend on them. The included toolbar binding is kept in
 * step by forwarding invalidation, pending checks, the lifecycle owner and execution to it.
 */
package com.torberio.scoop.databinding;

import android.view.View;

import com.torberio.scoop.R;

/**
 * View and variable fields such as btnBuy, txtTitle, mItem and mViewModel are not declared here,
 * so they come from ActivityItemDetailBinding and are filled by the super call. Bits 0 to 15 of
 * the flags stand for the sixteen LiveData slots, bit 16 for item, bit 17 for itemName, bit 18 for
 * viewModel and bit 19 for a full invalidate. Setters, callbacks and invalidateAll never set bits
 * above 19; those bits appear only on the local copy inside executeBindings.
 */
public class ActivityItemDetailBindingImpl extends ActivityItemDetailBinding  {

    /**
     * Describes which slot holds an included layout and which binding slot it gets; mapBindings
     * reads it in the public constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 24 to 38 for views that are found by id rather than by a binding tag,
     * so mapBindings can place them in the slot array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the total slot count, 0 to 38; it must equal the count passed to mapBindings, and
        // every slot index used below must stay under it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // Slot 1, the CoordinatorLayout, contains the included toolbar layout, and that layout's
        // binding object goes into slot 23.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {23},
            new int[] {R.layout.toolbar});
        // Each slot number here must match the cast and superclass parameter position used for it
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 24);
        sViewsWithIds.put(R.id.layout_bg_detail_img, 25);
        sViewsWithIds.put(R.id.image_detail_cover, 26);
        sViewsWithIds.put(R.id.downloadProgressBar, 27);
        sViewsWithIds.put(R.id.txt_label_publisher, 28);
        sViewsWithIds.put(R.id.barrier_publisher_author, 29);
        sViewsWithIds.put(R.id.txt_label_language, 30);
        sViewsWithIds.put(R.id.txt_label_country, 31);
        sViewsWithIds.put(R.id.barrier_country_language, 32);
        sViewsWithIds.put(R.id.label_page_count, 33);
        // The slot on the right still has to match the View, TextView and RecyclerView casts for
        // slots 34 to 38.
        sViewsWithIds.put(R.id.wrap_content, 34);
        sViewsWithIds.put(R.id.view, 35);
        sViewsWithIds.put(R.id.tag_accessibility_heading, 36);
        sViewsWithIds.put(R.id.view1, 37);
        sViewsWithIds.put(R.id.tag_on_apply_window_listener, 38);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1, the view whose include entry in sIncludes holds the toolbar.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    /**
     * Child binding from slot 23; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings each forward to it, so the toolbar rebinds in step with this screen.
     */
    private final com.torberio.scoop.databinding.ToolbarBinding mboundView11;
    /**
     * Slot 22; VISIBLE while isShowLoading is true and GONE otherwise, the reverse of the content
     * views.
     */
    private final android.widget.ProgressBar mboundView22;
    /**
     * Slot 3; GONE while the no-connection layout is shown and VISIBLE otherwise, so exactly one
     * of the two is visible after a bind.
     */
    private final androidx.core.widget.NestedScrollView mboundView3;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root once and returns the 39 slots, which the private
     * constructor then casts into fields.
     */
    public ActivityItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts below must follow the parameter order of the ActivityItemDetailBinding
        // constructor. A slot whose view type changes in the layout fails here with
        // ClassCastException. 16 is the number of observable slots, 0 to 15, that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 16
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[34]
            );
        // Clears the tags that mapped each bound view to its slot, leaving each view's tag free;
        // views found only through sViewsWithIds get no such call.
        this.btnBuy.setTag(null);
        this.layoutDescription.setTag(null);
        this.layoutNoConnection.setTag(null);
        this.layoutPreviousIssues.setTag(null);
        this.layoutProperties.setTag(null);
        this.layoutRelatedItems.setTag(null);
        // Slots 0, 1, 3, 22 and 23 are not passed to the superclass constructor, so this class
        // casts and keeps them itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 23 holds a binding object rather than a View, because sIncludes asked mapBindings
        // to bind the included toolbar layout there.
        this.mboundView11 = (com.torberio.scoop.databinding.ToolbarBinding) bindings[23];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView22 = (android.widget.ProgressBar) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtAuthor.setTag(null);
        this.txtAuthorEdition.setTag(null);
        this.txtCountry.setTag(null);
        this.txtDescription.setTag(null);
        this.txtFinalPrice.setTag(null);
        this.txtLabelAuthorEdition.setTag(null);
        this.txtLanguage.setTag(null);
        this.txtNormalPrice.setTag(null);
        this.txtPageCount.setTag(null);
        this.txtPriceType.setTag(null);
        this.txtPublisher.setTag(null);
        this.txtReadMore.setTag(null);
        this.txtTitle.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, so every field above is assigned before the first full bind is scheduled; it
        // replaces the initial all-ones flag value with the invalidate bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly bit 19 instead of OR-ing it in. Every view-writing mask in
                // executeBindings includes bit 19, so the next pass recomputes and writes every
                // view whatever other bits were pending.
                mDirtyFlags = 0x80000L;
        }
        // The toolbar binding keeps its own flags, separate from mDirtyFlags, so it must be
        // invalidated on its own.
        mboundView11.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holds the lock only while reading mDirtyFlags, then asks the toolbar binding; returns
        // false only when both are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 9 goes to item, 10 to itemName and 16 to viewModel. An object of
     * the wrong type fails the cast with ClassCastException, while null passes the cast and is
     * stored as null. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setItemName((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 16 (0x10000). Only txtDescription reads item, through mask 0x90000, so this
            // setter causes no view-model reads.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies property observers with id 9, the same id setVariable maps to this setter.
        notifyPropertyChanged(9);
        // Several setter calls made before the scheduled pass runs are served by a single
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setItemName(java.lang.String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            // Sets bit 17 (0x20000), which only the txtTitle mask 0xa0000 tests.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 18 (0x40000). Every mask starting with 0xc includes it, so a new view
            // model, or null, rereads and re-registers all sixteen LiveData slots. txtDescription
            // and txtTitle do not test this bit and are not refreshed by it.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the owner to the base class, which uses it for the LiveData this binding observes,
        // and to the toolbar binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // and each case casts to the LiveData type registered in that slot. A slot outside 0 to 15
        // returns false and leaves the flags unchanged; true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNormalPrice((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelFinalPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                // Slot 4, the detail LiveData; its bit 0x10 drives the publisher text and the
                // description-related visibility and clickability.
                return onChangeViewModelDetail((androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.detail.Detail>) object, fieldId);
            case 5 :
                return onChangeViewModelPageCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAuthorLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAuthors((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                // Slot 8, isDiscount; its bit 0x100 is tested only together with isShowLoading in
                // mask 0xc2100, because the two combine into the normal-price visibility.
                return onChangeViewModelIsDiscount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelLanguage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelCountries((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPreviousIssues((androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.item.StoreItem>) object, fieldId);
            case 12 :
                return onChangeViewModelRecommendationItems((androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.item.StoreItem>) object, fieldId);
            case 13 :
                return onChangeViewModelIsShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelIsShowNoConnectionView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelOfferName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the LiveData's own value changing. It ORs the slot's
     * bit, 1 shifted left by the slot number (slot 0 gives 0x1), under the lock and returns true;
     * any other fieldId returns false and marks nothing.
     */
    private boolean onChangeViewModelButtonText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 gives bit 0x2, read back under mask 0xc0002 to set the text of txtNormalPrice.
     */
    private boolean onChangeViewModelNormalPrice(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelNormalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 gives bit 0x4, for the text of txtFinalPrice.
     */
    private boolean onChangeViewModelFinalPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelFinalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 gives bit 0x8, for the enabled state of btnBuy.
     */
    private boolean onChangeViewModelIsButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.detail.Detail> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 gives bit 0x20, for txtPageCount.
     */
    private boolean onChangeViewModelPageCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelPageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 gives bit 0x40; it feeds txtLabelAuthorEdition, not txtAuthor.
     */
    private boolean onChangeViewModelAuthorLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelAuthorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 gives bit 0x80; the same value is written to both txtAuthor and txtAuthorEdition.
     */
    private boolean onChangeViewModelAuthors(androidx.lifecycle.LiveData<java.lang.String> ViewModelAuthors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDiscount(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 gives bit 0x200, for txtLanguage.
     */
    private boolean onChangeViewModelLanguage(androidx.lifecycle.LiveData<java.lang.String> ViewModelLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 gives bit 0x400, for txtCountry.
     */
    private boolean onChangeViewModelCountries(androidx.lifecycle.LiveData<java.lang.String> ViewModelCountries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 gives bit 0x800; only whether the value is null matters, for the visibility of
     * layoutPreviousIssues.
     */
    private boolean onChangeViewModelPreviousIssues(androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.item.StoreItem> ViewModelPreviousIssues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 gives bit 0x1000; likewise only null or not matters, for the visibility of
     * layoutRelatedItems.
     */
    private boolean onChangeViewModelRecommendationItems(androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.item.StoreItem> ViewModelRecommendationItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 gives bit 0x2000. It feeds six views directly, and also the normal-price visibility
     * through mask 0xc2100.
     */
    private boolean onChangeViewModelIsShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 gives bit 0x4000, for the no-connection layout and the scroll view.
     */
    private boolean onChangeViewModelIsShowNoConnectionView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowNoConnectionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 gives bit 0x8000, for the text of txtPriceType.
     */
    private boolean onChangeViewModelOfferName(androidx.lifecycle.LiveData<java.lang.String> ViewModelOfferName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes mDirtyFlags in one locked step. A change that arrives while views are
        // being written then sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals, so a setter running during this pass cannot change
        // values halfway; its bit causes another pass.
        java.lang.String item = mItem;
        java.lang.String itemName = mItemName;
        com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel viewModel = mViewModel;
        // Each local starts at null, 0 or false, and a value whose block is skipped keeps that
        // default. This works because each view write below tests the same mask as the block that
        // computes its value.
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelButtonText = null;
        int viewModelButtonTextGetValue = 0;
        androidx.lifecycle.LiveData<android.text.SpannableString> viewModelNormalPrice = null;
        android.text.SpannableString viewModelNormalPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFinalPrice = null;
        java.lang.String viewModelFinalPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsButtonEnabled = null;
        java.lang.Boolean viewModelIsButtonEnabledGetValue1 = null;
        boolean viewModelIsButtonEnabledGetValue = false;
        androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.detail.Detail> viewModelDetail = null;
        com.torberio.scoop.data.remote.model.detail.Detail viewModelDetailGetValue = null;
        com.torberio.scoop.data.remote.model.wrapper.GlobalModel viewModelDetailGetValueVendor = null;
        java.lang.String viewModelDetailGetValueDesc = null;
        java.lang.String viewModelDetailGetValueVendorName = null;
        boolean viewModelDetailGetValueDescNotNull = false;
        int viewModelDetailGetValueDescViewGONEViewVISIBLE = 0;
        int viewModelDetailGetValueDescViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPageCount = null;
        java.lang.String viewModelPageCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAuthorLabel = null;
        java.lang.String authorLabelValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAuthors = null;
        java.lang.String viewModelAuthorsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLanguage = null;
        java.lang.String viewModelLanguageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountries = null;
        java.lang.String viewModelCountriesGetValue = null;
        androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.item.StoreItem> viewModelPreviousIssues = null;
        com.torberio.scoop.data.remote.model.item.StoreItem viewModelPreviousIssuesGetValue = null;
        int viewModelPreviousIssuesGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.torberio.scoop.data.remote.model.item.StoreItem> viewModelRecommendationItems = null;
        com.torberio.scoop.data.remote.model.item.StoreItem viewModelRecommendationItemsGetValue = null;
        int viewModelRecommendationItemsGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowLoading = null;
        java.lang.Boolean viewModelIsShowLoadingGetValue1 = null;
        boolean viewModelIsShowLoadingGetValue = false;
        int viewModelIsShowLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsShowLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowNoConnectionView = null;
        java.lang.Boolean viewModelIsShowNoConnectionViewGetValue = null;
        boolean viewModelIsShowNoConnectionViewGetValue1 = false;
        int viewModelIsShowNoConnectionViewViewGONEViewVISIBLE = 0;
        int viewModelIsShowNoConnectionViewViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOfferName = null;
        java.lang.String viewModelOfferNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDiscount = null;
        java.lang.Boolean viewModelIsDiscountGetValue = null;
        boolean viewModelIsDiscountGetValueRoot = false;
        int viewModelIsShowLoadingOrNotDiscountViewGONEViewVISIBLE = 0;

        // 0xcffff covers bits 0 to 15, bit 18 and bit 19, so a pass caused only by item or
        // itemName (bits 16 and 17) skips every view-model read.
        if ((dirtyFlags & 0xcffffL) != 0) {


            // Each block below runs when the view model changed (bit 18), on a full invalidate
            // (bit 19), or when its own slot's bit is set, here slot 0. A missing LiveData or a
            // null value unboxes to 0.
            if ((dirtyFlags & 0xc0001L) != 0) {
                // A null view model leaves the LiveData local null.
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
                // Registering null drops any earlier observer on slot 0. Registering a different
                // LiveData moves the observer, so later changes to its value reach onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, viewModelButtonText);


                // read viewModel.buttonText.getValue()
                viewModelButtonTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonText != null ? viewModelButtonText.getValue() : null);
            }
            // For slot 1, a null view model, LiveData or value leaves the local null, and
            // txtNormalPrice is then given null text.
            if ((dirtyFlags & 0xc0002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.normalPrice
                    viewModelNormalPrice = viewModel.getNormalPrice();
                }
                updateLiveDataRegistration(1, viewModelNormalPrice);


                if (viewModelNormalPrice != null) {
                    // read viewModel.normalPrice.getValue()
                    viewModelNormalPriceGetValue = viewModelNormalPrice.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.finalPrice
                    viewModelFinalPrice = viewModel.getFinalPrice();
                }
                updateLiveDataRegistration(2, viewModelFinalPrice);


                if (viewModelFinalPrice != null) {
                    // read viewModel.finalPrice.getValue()
                    viewModelFinalPriceGetValue = viewModelFinalPrice.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isButtonEnabled
                    viewModelIsButtonEnabled = viewModel.isButtonEnabled();
                }
                updateLiveDataRegistration(3, viewModelIsButtonEnabled);


                if (viewModelIsButtonEnabled != null) {
                    // read viewModel.isButtonEnabled.getValue()
                    viewModelIsButtonEnabledGetValue1 = viewModelIsButtonEnabled.getValue();
                }

                // The Boolean is unboxed only when non-null, so a null LiveData or null value
                // leaves the button disabled (false).
                if (viewModelIsButtonEnabledGetValue1 != null) {
                    // read viewModel.isButtonEnabled.getValue()
                    viewModelIsButtonEnabledGetValue = viewModelIsButtonEnabledGetValue1;
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }
                updateLiveDataRegistration(4, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    viewModelDetailGetValue = viewModelDetail.getValue();
                }



                // Walks from detail to vendor to name, and from detail to desc, stopping at the
                // first null. For example, a detail whose vendor is null gives a null publisher
                // name but still reads desc.
                if (viewModelDetailGetValue != null) {
                    // read viewModel.detail.getValue().getVendor()
                    viewModelDetailGetValueVendor = viewModelDetailGetValue.getVendor();
                    // read viewModel.detail.getValue().getDesc()
                    viewModelDetailGetValueDesc = viewModelDetailGetValue.getDesc();
                }


                if (viewModelDetailGetValueVendor != null) {
                    // read viewModel.detail.getValue().getVendor().name
                    viewModelDetailGetValueVendorName = viewModelDetailGetValueVendor.name;
                }


                // read viewModel.detail.getValue().getDesc() == null
                boolean viewModelDetailGetValueDescNull = (viewModelDetailGetValueDesc) == (null);


                if((dirtyFlags & 0xc0010L) != 0) {
                    if(viewModelDetailGetValueDescNull) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.detail.getValue().getDesc() == null ? View.GONE : View.VISIBLE
                    viewModelDetailGetValueDescViewGONEViewVISIBLE = ((viewModelDetailGetValueDescNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.detail.getValue().getDesc() != null
                    viewModelDetailGetValueDescNotNull = !viewModelDetailGetValueDescNull;
                    // read viewModel.detail.getValue().getDesc() == null ? View.VISIBLE : View.GONE
                    viewModelDetailGetValueDescViewVISIBLEViewGONE = ((viewModelDetailGetValueDescNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // For slot 5, a null anywhere in the chain leaves the page-count text null.
            if ((dirtyFlags & 0xc0020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageCount
                    viewModelPageCount = viewModel.getPageCount();
                }
                updateLiveDataRegistration(5, viewModelPageCount);


                if (viewModelPageCount != null) {
                    // read viewModel.pageCount.getValue()
                    viewModelPageCountGetValue = viewModelPageCount.getValue();
                }
            }
            // Slot 6 supplies the label text for txtLabelAuthorEdition.
            if ((dirtyFlags & 0xc0040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.authorLabel
                    viewModelAuthorLabel = viewModel.getAuthorLabel();
                }
                updateLiveDataRegistration(6, viewModelAuthorLabel);


                if (viewModelAuthorLabel != null) {
                    // read viewModel.authorLabel.getValue()
                    authorLabelValue = viewModelAuthorLabel.getValue();
                }
            }
            // Slot 7 supplies the authors string, which is later written to two views.
            if ((dirtyFlags & 0xc0080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.authors
                    viewModelAuthors = viewModel.getAuthors();
                }
                updateLiveDataRegistration(7, viewModelAuthors);


                if (viewModelAuthors != null) {
                    // read viewModel.authors.getValue()
                    viewModelAuthorsGetValue = viewModelAuthors.getValue();
                }
            }
            // Slot 9 comes next, not slot 8: isDiscount is read only later, under 0x4000000,
            // because it matters only when loading is off.
            if ((dirtyFlags & 0xc0200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.language
                    viewModelLanguage = viewModel.getLanguage();
                }
                updateLiveDataRegistration(9, viewModelLanguage);


                if (viewModelLanguage != null) {
                    // read viewModel.language.getValue()
                    viewModelLanguageGetValue = viewModelLanguage.getValue();
                }
            }
            // Slot 10 supplies the text of txtCountry.
            if ((dirtyFlags & 0xc0400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countries
                    viewModelCountries = viewModel.getCountries();
                }
                updateLiveDataRegistration(10, viewModelCountries);


                if (viewModelCountries != null) {
                    // read viewModel.countries.getValue()
                    viewModelCountriesGetValue = viewModelCountries.getValue();
                }
            }
            // Only the null check is used for slot 11. Any non-null StoreItem gives VISIBLE for
            // layoutPreviousIssues; null gives GONE.
            if ((dirtyFlags & 0xc0800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.previousIssues
                    viewModelPreviousIssues = viewModel.getPreviousIssues();
                }
                updateLiveDataRegistration(11, viewModelPreviousIssues);


                if (viewModelPreviousIssues != null) {
                    // read viewModel.previousIssues.getValue()
                    viewModelPreviousIssuesGetValue = viewModelPreviousIssues.getValue();
                }


                // read viewModel.previousIssues.getValue() == null
                boolean viewModelPreviousIssuesGetValueNull = (viewModelPreviousIssuesGetValue) == (null);


                if((dirtyFlags & 0xc0800L) != 0) {
                    if(viewModelPreviousIssuesGetValueNull) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read viewModel.previousIssues.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelPreviousIssuesGetValueViewGONEViewVISIBLE = ((viewModelPreviousIssuesGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 12 follows the same rule as slot 11, applied to layoutRelatedItems.
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recommendationItems
                    viewModelRecommendationItems = viewModel.getRecommendationItems();
                }
                updateLiveDataRegistration(12, viewModelRecommendationItems);


                if (viewModelRecommendationItems != null) {
                    // read viewModel.recommendationItems.getValue()
                    viewModelRecommendationItemsGetValue = viewModelRecommendationItems.getValue();
                }


                // read viewModel.recommendationItems.getValue() == null
                boolean viewModelRecommendationItemsGetValueNull = (viewModelRecommendationItemsGetValue) == (null);


                if((dirtyFlags & 0xc1000L) != 0) {
                    if(viewModelRecommendationItemsGetValueNull) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.recommendationItems.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelRecommendationItemsGetValueViewGONEViewVISIBLE = ((viewModelRecommendationItemsGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Entered when loading (0x2000) or discount (0x100) changed, since the normal-price
            // visibility depends on both. isShowLoading is therefore reread even when only
            // isDiscount changed.
            if ((dirtyFlags & 0xc2100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowLoading
                    viewModelIsShowLoading = viewModel.isShowLoading();
                }
                // Keeps slot 13 registered whenever this block runs, including passes caused only
                // by isDiscount.
                updateLiveDataRegistration(13, viewModelIsShowLoading);


                if (viewModelIsShowLoading != null) {
                        // read viewModel.isShowLoading.getValue()
                        viewModelIsShowLoadingGetValue1 = viewModelIsShowLoading.getValue();
                }

                // A null LiveData or null value counts as not loading.
                if (viewModelIsShowLoadingGetValue1 != null) {
                        // read viewModel.isShowLoading.getValue()
                        viewModelIsShowLoadingGetValue = viewModelIsShowLoadingGetValue1;
                }

                // 0x4000000L marks that viewModel.isDiscount has to be read below
                if((dirtyFlags & 0xc2100L) != 0) {
                    if(viewModelIsShowLoadingGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0xc2000L) != 0) {
                    if(viewModelIsShowLoadingGetValue) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // Narrower than the block's own mask: the loading-only visibilities are computed
                // only when isShowLoading, the view model or a full invalidate is pending,
                // matching the mask at their write site. A pass caused only by isDiscount leaves
                // them at their defaults and does not write them.
                if ((dirtyFlags & 0xc2000L) != 0) {

                        // read viewModel.isShowLoading.getValue() ? View.GONE : View.VISIBLE
                        viewModelIsShowLoadingViewGONEViewVISIBLE = ((viewModelIsShowLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.isShowLoading.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsShowLoadingViewVISIBLEViewGONE = ((viewModelIsShowLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // For slot 14, null counts as false, giving layoutNoConnection GONE and the scroll
            // view VISIBLE.
            if ((dirtyFlags & 0xc4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowNoConnectionView
                    viewModelIsShowNoConnectionView = viewModel.isShowNoConnectionView();
                }
                updateLiveDataRegistration(14, viewModelIsShowNoConnectionView);


                if (viewModelIsShowNoConnectionView != null) {
                    // read viewModel.isShowNoConnectionView.getValue()
                    viewModelIsShowNoConnectionViewGetValue = viewModelIsShowNoConnectionView.getValue();
                }

                if (viewModelIsShowNoConnectionViewGetValue != null) {
                    // read viewModel.isShowNoConnectionView.getValue()
                    viewModelIsShowNoConnectionViewGetValue1 = viewModelIsShowNoConnectionViewGetValue;
                }

                if((dirtyFlags & 0xc4000L) != 0) {
                    if(viewModelIsShowNoConnectionViewGetValue1) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // read viewModel.isShowNoConnectionView.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowNoConnectionViewViewVISIBLEViewGONE = ((viewModelIsShowNoConnectionViewGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowNoConnectionView.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsShowNoConnectionViewViewGONEViewVISIBLE = ((viewModelIsShowNoConnectionViewGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 15 supplies the offer name shown in txtPriceType.
            if ((dirtyFlags & 0xc8000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.offerName
                    viewModelOfferName = viewModel.getOfferName();
                }
                updateLiveDataRegistration(15, viewModelOfferName);


                if (viewModelOfferName != null) {
                    // read viewModel.offerName.getValue()
                    viewModelOfferNameGetValue = viewModelOfferName.getValue();
                }
            }
        }
        // Runs only when the loading block found loading false; isDiscount is then read and slot 8
        // registered. While loading, this pass neither reads isDiscount nor touches slot 8's
        // registration.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDiscount
                    viewModelIsDiscount = viewModel.isDiscount();
                }
                updateLiveDataRegistration(8, viewModelIsDiscount);


                // A null LiveData or null value counts as not discounted, which makes
                // viewModelIsDiscountGetValueRoot true.
                if (viewModelIsDiscount != null) {
                    // read viewModel.isDiscount.getValue()
                    viewModelIsDiscountGetValue = viewModelIsDiscount.getValue();
                }


                // read !viewModel.isDiscount.getValue()
                viewModelIsDiscountGetValueRoot = !(viewModelIsDiscountGetValue != null ? viewModelIsDiscountGetValue.booleanValue() : false);
        }

        // Forms isShowLoading || !isDiscount, where loading forces true without reading
        // isDiscount. Worked cases: loading gives GONE; not loading with isDiscount true gives
        // false, so VISIBLE; not loading with isDiscount false or null gives GONE. txtNormalPrice
        // therefore shows only for a loaded, discounted item.
        if (((dirtyFlags & 0xc2100L) != 0)) {

                // read viewModel.isShowLoading.getValue() || !viewModel.isDiscount.getValue()
                if (viewModelIsShowLoadingGetValue) {
                    viewModelIsDiscountGetValueRoot = true;
                }

                if((dirtyFlags & 0xc2100L) != 0) {
                    if(viewModelIsDiscountGetValueRoot) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read (viewModel.isShowLoading.getValue() || !viewModel.isDiscount.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsShowLoadingOrNotDiscountViewGONEViewVISIBLE = ((viewModelIsDiscountGetValueRoot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Write phase: each view is written under the same mask that computed its value above, so
        // a view changes only when one of its inputs was marked.
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.btnBuy.setEnabled(viewModelIsButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            // Passing an int to setText makes TextView treat it as a string resource id, not as
            // text.
            this.btnBuy.setText(viewModelButtonTextGetValue);
        }
        // While loading, the buy button, description layout, author, final-price and price-type
        // views are GONE and the progress bar is VISIBLE; when not loading, the reverse holds.
        if ((dirtyFlags & 0xc2000L) != 0) {

            this.btnBuy.setVisibility(viewModelIsShowLoadingViewGONEViewVISIBLE);
            this.layoutDescription.setVisibility(viewModelIsShowLoadingViewGONEViewVISIBLE);
            this.mboundView22.setVisibility(viewModelIsShowLoadingViewVISIBLEViewGONE);
            this.txtAuthor.setVisibility(viewModelIsShowLoadingViewGONEViewVISIBLE);
            this.txtFinalPrice.setVisibility(viewModelIsShowLoadingViewGONEViewVISIBLE);
            this.txtPriceType.setVisibility(viewModelIsShowLoadingViewGONEViewVISIBLE);
        }
        // The desc values flip together on whether desc is null. With desc null, txtDescription
        // and txtReadMore are GONE, layoutProperties is VISIBLE and layoutDescription is not
        // clickable; with a non-null desc, each of the four is the other way round.
        if ((dirtyFlags & 0xc0010L) != 0) {

            this.layoutDescription.setClickable(viewModelDetailGetValueDescNotNull);
            this.layoutProperties.setVisibility(viewModelDetailGetValueDescViewVISIBLEViewGONE);
            this.txtDescription.setVisibility(viewModelDetailGetValueDescViewGONEViewVISIBLE);
            // The binding adapter skips the write when the new text equals what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPublisher, viewModelDetailGetValueVendorName);
            this.txtReadMore.setVisibility(viewModelDetailGetValueDescViewGONEViewVISIBLE);
        }
        // Exactly one of layoutNoConnection and the scroll view in slot 3 is visible after this
        // write.
        if ((dirtyFlags & 0xc4000L) != 0) {

            this.layoutNoConnection.setVisibility(viewModelIsShowNoConnectionViewViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsShowNoConnectionViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            this.layoutPreviousIssues.setVisibility(viewModelPreviousIssuesGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            this.layoutRelatedItems.setVisibility(viewModelRecommendationItemsGetValueViewGONEViewVISIBLE);
        }
        // Both author views receive the same authors string.
        if ((dirtyFlags & 0xc0080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAuthor, viewModelAuthorsGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAuthorEdition, viewModelAuthorsGetValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCountry, viewModelCountriesGetValue);
        }
        // 0x90000 is bit 19 plus item's bit 16. txtDescription shows the item variable, not the
        // detail's desc, and is not rewritten when only the view model changes.
        if ((dirtyFlags & 0x90000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescription, item);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFinalPrice, viewModelFinalPriceGetValue);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLabelAuthorEdition, authorLabelValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanguage, viewModelLanguageGetValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNormalPrice, viewModelNormalPriceGetValue);
        }
        // Uses 0xc2100 so that a change to either loading or discount rewrites this visibility.
        if ((dirtyFlags & 0xc2100L) != 0) {

            this.txtNormalPrice.setVisibility(viewModelIsShowLoadingOrNotDiscountViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPageCount, viewModelPageCountGetValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPriceType, viewModelOfferNameGetValue);
        }
        // 0xa0000 is bit 19 plus itemName's bit 17.
        if ((dirtyFlags & 0xa0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemName);
        }
        // Runs the toolbar binding's pending work inside this pass, after this layout's own views
        // are written.
        executeBindingsOn(mboundView11);
    }

}
