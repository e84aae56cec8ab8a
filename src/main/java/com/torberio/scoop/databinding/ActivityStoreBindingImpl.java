/*
 * Drives the store screen's visibility from two LiveData booleans of the store view model: a
 * loading flag and a no-connection flag. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits, reads the
 * flags and sets the visibility of the progress overlay, the included toolbar and the store list.
 * The included toolbar binding is kept in step through invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindingsOn. The two observed LiveData objects are local fields 0
 * and 1, matching the count of 2 passed to the superclass.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torberio.scoop.R;

public class ActivityStoreBindingImpl extends ActivityStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills 6 slots: 0 is parent (the root), 1 activityStoreFront, 2 rvStoreFront,
        // 3 layoutProgress, 4 the included toolbar binding and 5 searchView, as the constructor's
        // casts read them.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar_store layout is included inside the view at slot 1, and its binding goes to
        // slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_store"},
            new int[] {4},
            new int[] {R.layout.toolbar_store});
        sViewsWithIds = new SparseIntArray();
        // The search view is located by its id and stored in slot 5.
        sViewsWithIds.put(R.id.search_view, 5);
    }
    @NonNull
    private final ToolbarStoreBinding mboundView1;

    public ActivityStoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lapism.searchview.widget.SearchView) bindings[5]
            );
        // Clears the tags the library used to locate these views during mapBindings.
        this.activityStoreFront.setTag(null);
        this.layoutProgress.setTag(null);
        this.mboundView1 = (com.torberio.scoop.databinding.ToolbarStoreBinding) bindings[4];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.mboundView1);
        this.parent.setTag(null);
        this.rvStoreFront.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 alone selects every branch in executeBindings, because
                // each mask tested there (0xf, 0xd, and 0x20 once derived) is reached through bit
                // 0x8.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.torberio.scoop.presentation.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torberio.scoop.presentation.store.StoreViewModel ViewModel) {
        // Bit 0x4 makes the next pass reread both LiveData objects from the new model and move the
        // observers to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included toolbar observe its own LiveData under the same
        // lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the isShowLoading LiveData and 1 is isShowNoConnectionView, as
        // registered in executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowNoConnectionView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowLoading, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoConnectionView(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowNoConnectionView, int fieldId) {
        // Sets bit 0x2 only; since the progress overlay is updated under mask 0xd, this change
        // alone never touches layoutProgress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
        // bits and leads to a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowLoading = null;
        com.torberio.scoop.presentation.store.StoreViewModel viewModel = mViewModel;
        int viewModelIsShowLoadingViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsShowLoadingGetValueBoolean = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionViewViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowNoConnectionView = null;
        java.lang.Boolean viewModelIsShowNoConnectionViewGetValueBoolean = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionView = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                // read viewModel.isShowLoading
                viewModelIsShowLoading = viewModel.isShowLoading();
            }
            // Registering on each pass moves observation to whatever LiveData the current model
            // returns; with a null model null is registered.
            updateLiveDataRegistration(0, viewModelIsShowLoading);


            // A null model or LiveData, or a LiveData with no value yet, leaves the Boolean null,
            // which safeUnbox turns into false, so that state counts as not loading.
            if (viewModelIsShowLoading != null) {
                // read viewModel.isShowLoading.getValue()
                viewModelIsShowLoadingGetValueBoolean = viewModelIsShowLoading.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowLoading.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowLoadingGetValueBoolean);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // 0 is View.VISIBLE, so loading shows the progress overlay and otherwise it is
                // GONE.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowLoading) {
                    viewModelIsShowLoadingViewGONEViewVISIBLE = 0;
                } else {
                    viewModelIsShowLoadingViewGONEViewVISIBLE = android.view.View.GONE;
                }
            if((dirtyFlags & 0xfL) != 0) {
                // Bit 0x20 means not loading; only then is the no-connection LiveData read and
                // registered below, and while loading the content is hidden whatever that flag
                // holds.
                if(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowNoConnectionView
                    viewModelIsShowNoConnectionView = viewModel.isShowNoConnectionView();
                }
                updateLiveDataRegistration(1, viewModelIsShowNoConnectionView);


                if (viewModelIsShowNoConnectionView != null) {
                    // read viewModel.isShowNoConnectionView.getValue()
                    viewModelIsShowNoConnectionViewGetValueBoolean = viewModelIsShowNoConnectionView.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowNoConnectionView.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionView = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowNoConnectionViewGetValueBoolean);
        }

        // Traced: loading true gives GONE; loading false with no connection true gives GONE; both
        // false gives VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {

            if((dirtyFlags & 0xfL) != 0) {
                if(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowLoading) {
                     if(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionView) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // content is shown only while neither loading nor offline
                if (!androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowLoading && !androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionView) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionViewViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionViewViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // Mask 0xd leaves out 0x2, so the overlay is reset on a loading, model or full change.
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutProgress.setVisibility(viewModelIsShowLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The toolbar root and the store list share one visibility value, so both hide
            // together while loading or offline.
            this.mboundView1.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionViewViewVISIBLEViewGONE);
            this.rvStoreFront.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowNoConnectionViewViewVISIBLEViewGONE);
        }
        // Runs any pending bindings of the included toolbar after this layout's own.
        executeBindingsOn(mboundView1);
    }
    // dirty flags: 0x1 isShowLoading, 0x2 isShowNoConnectionView, 0x4 viewModel, 0x8 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
