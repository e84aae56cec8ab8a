/*
 * Links the add-credit-card screen's views to an AddCreditCardViewModel in both directions. Each
 * LiveData the view model exposes owns one bit in mDirtyFlags. onFieldChange sets that bit when
 * the LiveData changes, setViewModel sets 0x800, and invalidateAll sets 0x1000; each of these
 * leads to a rebind request. executeBindings takes a snapshot of the flags and clears them under
 * the lock, re-reads and re-observes only the dirty LiveData, and then writes the values into the
 * text fields, checkbox, pay button, phone error state and the visibility of the scroll view and
 * web view. In the other direction, the inverse listeners copy user edits back into the matching
 * MutableLiveData, and two OnTextChanged stubs forward card-number and CVV keystrokes to the view
 * model.
 */
package com.torberio.scoop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel;

/**
 * Binding for the add-credit-card layout. The flag-mapping block at the end of the class records
 * which dirty bit stands for which view-model value, and every mask in executeBindings is built
 * from those bits.
 */
public class ActivityAddCreditCardBindingImpl extends ActivityAddCreditCardBinding {

    /**
     * Null because the layout hands no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots 14 to 20 of the
        // bindings array. Slots 0 to 13 hold the views that executeBindings writes to, and the
        // constructor resets their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_button, 14);
        sViewsWithIds.put(R.id.parent_layout, 15);
        sViewsWithIds.put(R.id.text_view_add_credit_card, 16);
        sViewsWithIds.put(R.id.input_layout_first_name, 17);
        sViewsWithIds.put(R.id.input_layout_last_name, 18);
        sViewsWithIds.put(R.id.text_view_data_billing, 19);
        // Slot 20 is the highest index used, so the public constructor asks mapBindings for an
        // array of 21 entries covering indexes 0 to 20.
        sViewsWithIds.put(R.id.country_code_picker, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Scroll view from slot 2. Its visibility is always the opposite of the web view's, and both
     * follow isShowForm.
     */
    @NonNull
    private final android.widget.ScrollView mboundView2;

    // listeners
    private OnTextChangedImpl1 mViewModelOnCreditCardNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Cached CVV listener, reused in the same way as the card-number listener.
     */
    private OnTextChangedImpl mViewModelOnCvvNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxSaveCreditCardandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every check change, including changes made by the binding itself when it writes
        // isAgree into the checkbox.
        @Override
        public void onChange() {
            // Inverse of viewModel.isAgree.getValue()
            boolean isAgreeGet = checkBoxSaveCreditCard.isChecked();
            // Reads the field once into a local, so the null check and the later use see the same
            // reference even if setViewModel runs in between.
            AddCreditCardViewModel viewModel = mViewModel;
            // With no view model, or a null isAgree LiveData, the change is dropped and only the
            // checkbox keeps the new state.
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelIsAgree = viewModel.isAgree();
                if (viewModelIsAgree != null) {
                    // setValue notifies this binding, which sets bit 0x400 and rebinds.
                    // CompoundButtonBindingAdapter.setChecked skips a value the checkbox already
                    // has, so the round trip stops there instead of looping.
                    viewModelIsAgree.setValue(isAgreeGet);
                }
            }
        }
    };
    /**
     * Inverse listener for the CVV field. It shares one text watcher with the CVV OnTextChanged
     * stub, so a single keystroke both updates cardCVV and calls onCvvNumberChanged.
     */
    private androidx.databinding.InverseBindingListener editTextCardCvvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardCVV.getValue()
            String editTextCardCvvAndroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCardCvv);
            AddCreditCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCardCVV = viewModel.getCardCVV();
                if (viewModelGetCardCVV != null) {
                    // The rebind that follows this write calls TextViewBindingAdapter.setText,
                    // which leaves the field alone when the text is unchanged. That avoids an
                    // endless loop and a reset cursor.
                    viewModelGetCardCVV.setValue(editTextCardCvvAndroidTextGet);
                }
            }
        }
    };
    /**
     * Copies the expiry-month field into cardExpiryMonth. It is attached once, on the full
     * invalidate.
     */
    private androidx.databinding.InverseBindingListener editTextCardMonthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardExpiryMonth.getValue()
            String editTextCardMonthAndroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCardMonth);
            // Local copy of the view model, read the same way as in the other inverse listeners.
            AddCreditCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCardExpiryMonth = viewModel.getCardExpiryMonth();
                if (viewModelGetCardExpiryMonth != null) {
                    viewModelGetCardExpiryMonth.setValue(editTextCardMonthAndroidTextGet);
                }
            }
        }
    };
    /**
     * Copies the expiry-year field into cardExpiryYear. Like the other text listeners, it drops
     * the edit when the view model or its LiveData is null.
     */
    private androidx.databinding.InverseBindingListener editTextCardYearandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardExpiryYear.getValue()
            String editTextCardYearAndroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCardYear);
            AddCreditCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetCardExpiryYear = viewModel.getCardExpiryYear();
                if (viewModelGetCardExpiryYear != null) {
                    viewModelGetCardExpiryYear.setValue(editTextCardYearAndroidTextGet);
                }
            }
        }
    };
    /**
     * Copies the email field into viewModel.email. The resulting change sets bit 0x8 and rebinds
     * only the email text.
     */
    private androidx.databinding.InverseBindingListener editTextEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            String editTextEmailAndroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail);
            AddCreditCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetEmail = viewModel.getEmail();
                if (viewModelGetEmail != null) {
                    viewModelGetEmail.setValue(editTextEmailAndroidTextGet);
                }
            }
        }
    };
    /**
     * Copies the first-name field into firstName, whose dirty bit is 0x200.
     */
    private androidx.databinding.InverseBindingListener editTextFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            String editTextFirstNameAndroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextFirstName);
            AddCreditCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetFirstName = viewModel.getFirstName();
                if (viewModelGetFirstName != null) {
                    viewModelGetFirstName.setValue(editTextFirstNameAndroidTextGet);
                }
            }
        }
    };
    /**
     * Copies the last-name field into lastName, whose dirty bit is 0x80.
     */
    private androidx.databinding.InverseBindingListener editTextLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            String editTextLastNameAndroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextLastName);
            AddCreditCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetLastName = viewModel.getLastName();
                if (viewModelGetLastName != null) {
                    viewModelGetLastName.setValue(editTextLastNameAndroidTextGet);
                }
            }
        }
    };
    /**
     * Copies the phone field into phoneNumber. Because a phone change sets bit 0x1 only, any
     * refresh of the isValidPhoneNumber error state relies on that LiveData (bit 0x20) changing on
     * its own.
     */
    private androidx.databinding.InverseBindingListener editTextPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            String editTextPhoneNumberAndroidTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPhoneNumber);
            AddCreditCardViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelGetPhoneNumber != null) {
                    viewModelGetPhoneNumber.setValue(editTextPhoneNumberAndroidTextGet);
                }
            }
        }
    };
    // Guarded By: this
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and places each view in a 21-slot array, using
     * the binding tags and sViewsWithIds, before delegating to the private constructor.
     */
    public ActivityAddCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The 11 passed to super is the number of observed LiveData slots. It matches localFieldId 0
     * to 10 in onFieldChange and the slot numbers given to updateLiveDataRegistration.
     */
    private ActivityAddCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor. Each cast index ties an
        // argument to the view that mapBindings stored in that slot, so changing an index binds
        // the wrong view.
        super(bindingComponent, root, 11
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
                , (android.widget.Button) bindings[13]
                , (android.widget.CheckBox) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.rilixtech.CountryCodePicker) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (android.webkit.WebView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to locate the views, so they do not linger
        // on the views.
        this.buttonPay.setTag(null);
        this.checkBoxSaveCreditCard.setTag(null);
        this.editTextCardCvv.setTag(null);
        this.editTextCardMonth.setTag(null);
        this.editTextCardNumber.setTag(null);
        this.editTextCardYear.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextFirstName.setTag(null);
        this.editTextLastName.setTag(null);
        this.editTextPhoneNumber.setTag(null);
        this.inputLayoutPhoneNumber.setTag(null);
        // Slot 0 is the layout's root view.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.webView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Starts with a full pass, so the first executeBindings also attaches every text watcher
        // and the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x1000 alone forces every block. Each mask in
        // executeBindings includes 0x1000; for example, 0x1801 & 0x1000 is non-zero.
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16: viewModel
        if (16 == variableId) {
            setViewModel((com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel ViewModel) {
        // Stored before the flag is raised, so a rebind started by the flag reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x800 is in every mask used by executeBindings, so a new view model makes the
            // next pass re-read and re-observe all eleven LiveData and rebuild the two text
            // listeners.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that its viewModel property (id 16) changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds phoneNumber, registered in the 0x1801 block.
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelCardExpiryMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelCardCVV((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                // Slot 4 holds a MediatorLiveData, so the cast here differs from the
                // MutableLiveData slots.
                return onChangeViewModelIsFormComplete((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                // Slot 5 is a plain LiveData. It is read-only to this binding and has no inverse
                // listener.
                return onChangeViewModelIsValidPhoneNumber((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelCardExpiryYear((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelIsShowForm((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData change arrives with fieldId 0, meaning the whole value changed. It sets bit 0x1,
     * and returning true makes the caller request a rebind. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardExpiryMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardExpiryMonth, int fieldId) {
        // Sets bit 0x2, so the next pass re-reads cardExpiryMonth and rewrites only the month
        // field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardCVV(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardCVV, int fieldId) {
        // Sets bit 0x4, which drives the CVV setText block.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        // Sets bit 0x8 for the email field.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10. The next pass then recomputes whether the pay button is enabled.
     */
    private boolean onChangeViewModelIsFormComplete(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsFormComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20, which refreshes the phone input layout's error state.
     */
    private boolean onChangeViewModelIsValidPhoneNumber(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsValidPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x40 for the expiry-year field.
     */
    private boolean onChangeViewModelCardExpiryYear(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardExpiryYear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x80 for the last-name field.
     */
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100. The next pass then swaps the visibility of the form and the web view.
     */
    private boolean onChangeViewModelIsShowForm(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowForm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x200 for the first-name field.
     */
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x400, which rewrites the checkbox state.
     */
    private boolean onChangeViewModelIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them in one locked step means a change that arrives
        // mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGetValue = null;
        java.lang.String viewModelCardExpiryMonthGetValue = null;
        java.lang.String viewModelCardCVVGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        // The false and null defaults are only kept when the matching block is skipped, and then
        // the view update for that value is skipped too.
        boolean viewModelIsFormCompleteGetValueJavaLangBooleanUnboxed = false;
        // !viewModel.isValidPhoneNumber.getValue()
        boolean viewModelIsValidPhoneNumberNot = false;
        java.lang.String viewModelCardExpiryYearGetValue = null;
        java.lang.String viewModelLastNameGetValue = null;
        java.lang.String viewModelFirstNameGetValue = null;
        boolean viewModelIsAgreeGetValueJavaLangBooleanUnboxed = false;
        int viewModelIsShowFormViewVisibleViewGone = 0;
        int viewModelIsShowFormViewGoneViewVisible = 0;
        // viewModel
        com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel viewModel = mViewModel;
        // viewModel != null ? viewModel.onCvvNumberChanged : null
        OnTextChangedImpl viewModelOnCvvNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        // viewModel != null ? viewModel.onCreditCardNumberChanged : null
        OnTextChangedImpl1 viewModelOnCreditCardNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x1fff covers bits 0 to 12, every bit that can be set in mDirtyFlags, so a pass with
        // nothing dirty skips all the reads.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Example: a phone edit leaves dirtyFlags at 0x1, and 0x1 & 0x1801 is non-zero, so
            // this block runs. An email change (0x8) gives 0x8 & 0x1801 = 0, and this block is
            // skipped.
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Moves observation in slot 0 to the current LiveData, or drops it when that is
                // null. The observation only takes effect once a lifecycle owner has been set on
                // the binding.
                updateLiveDataRegistration(0, viewModelPhoneNumber);
                // A null LiveData leaves the value null, and the phone field is then set to null
                // text.
                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardExpiryMonth = null;
                if (viewModel != null) {
                    // read viewModel.cardExpiryMonth
                    viewModelCardExpiryMonth = viewModel.getCardExpiryMonth();
                }
                updateLiveDataRegistration(1, viewModelCardExpiryMonth);
                if (viewModelCardExpiryMonth != null) {
                    // read viewModel.cardExpiryMonth.getValue()
                    viewModelCardExpiryMonthGetValue = viewModelCardExpiryMonth.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardCVV = null;
                if (viewModel != null) {
                    // read viewModel.cardCVV
                    viewModelCardCVV = viewModel.getCardCVV();
                }
                updateLiveDataRegistration(2, viewModelCardCVV);
                if (viewModelCardCVV != null) {
                    // read viewModel.cardCVV.getValue()
                    viewModelCardCVVGetValue = viewModelCardCVV.getValue();
                }
            }
            // The listeners are only rebuilt for a new view model or a full invalidate. With a
            // null view model both locals stay null, so the CVV and card-number watchers lose
            // their OnTextChanged callback.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                if (mViewModelOnCvvNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mViewModelOnCvvNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                }
                // setValue returns the same cached instance when the view model is non-null.
                viewModelOnCvvNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnCvvNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
                if (mViewModelOnCreditCardNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mViewModelOnCreditCardNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1();
                }
                viewModelOnCreditCardNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnCreditCardNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(3, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelIsFormComplete = null;
                if (viewModel != null) {
                    // read viewModel.isFormComplete
                    viewModelIsFormComplete = viewModel.isFormComplete();
                }
                updateLiveDataRegistration(4, viewModelIsFormComplete);
                // read viewModel.isFormComplete.getValue()
                viewModelIsFormCompleteGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(viewModelIsFormComplete != null ? viewModelIsFormComplete.getValue() : null);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsValidPhoneNumber = null;
                if (viewModel != null) {
                    // read viewModel.isValidPhoneNumber
                    viewModelIsValidPhoneNumber = viewModel.isValidPhoneNumber();
                }
                updateLiveDataRegistration(5, viewModelIsValidPhoneNumber);
                // read !viewModel.isValidPhoneNumber.getValue()
                viewModelIsValidPhoneNumberNot = !ViewDataBinding.safeUnbox(viewModelIsValidPhoneNumber != null ? viewModelIsValidPhoneNumber.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardExpiryYear = null;
                if (viewModel != null) {
                    // read viewModel.cardExpiryYear
                    viewModelCardExpiryYear = viewModel.getCardExpiryYear();
                }
                updateLiveDataRegistration(6, viewModelCardExpiryYear);
                if (viewModelCardExpiryYear != null) {
                    // read viewModel.cardExpiryYear.getValue()
                    viewModelCardExpiryYearGetValue = viewModelCardExpiryYear.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(7, viewModelLastName);
                if (viewModelLastName != null) {
                    // read viewModel.lastName.getValue()
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowForm = null;
                if (viewModel != null) {
                    // read viewModel.isShowForm
                    viewModelIsShowForm = viewModel.isShowForm();
                }
                // Slot 8 observes isShowForm. A null value unboxes to false, which shows the web
                // view and hides the form.
                updateLiveDataRegistration(8, viewModelIsShowForm);
                // read viewModel.isShowForm.getValue()
                boolean viewModelIsShowFormGetValue = ViewDataBinding.safeUnbox(viewModelIsShowForm != null ? viewModelIsShowForm.getValue() : null);
                // mark the branch taken by the visibility expressions
                if (viewModelIsShowFormGetValue) {
                    // Records the taken branch in bits 13 to 16 of the local copy only. Nothing
                    // later in this method tests those bits.
                    dirtyFlags |= 0x4000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x8000L;
                }
                // true gives form VISIBLE and web view GONE, and false gives the reverse, so
                // exactly one of the two is shown.
                viewModelIsShowFormViewVisibleViewGone = viewModelIsShowFormGetValue ? View.VISIBLE : View.GONE;
                viewModelIsShowFormViewGoneViewVisible = viewModelIsShowFormGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(9, viewModelFirstName);
                if (viewModelFirstName != null) {
                    // read viewModel.firstName.getValue()
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAgree = null;
                if (viewModel != null) {
                    // read viewModel.isAgree
                    viewModelIsAgree = viewModel.isAgree();
                }
                updateLiveDataRegistration(10, viewModelIsAgree);
                // read viewModel.isAgree.getValue()
                viewModelIsAgreeGetValueJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(viewModelIsAgree != null ? viewModelIsAgree.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Enables the pay button only while isFormComplete is true.
            this.buttonPay.setEnabled(viewModelIsFormCompleteGetValueJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Writes isAgree into the checkbox. The adapter skips a value it already has, which
            // keeps the inverse listener from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxSaveCreditCard, viewModelIsAgreeGetValueJavaLangBooleanUnboxed);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Runs only on a full invalidate. These listeners read mViewModel when they fire, so
            // they do not need to be replaced when the view model changes. Month, year, email,
            // names and phone get an inverse listener here, with no OnTextChanged callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxSaveCreditCard, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxSaveCreditCardandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCardMonth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCardMonthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCardYear, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCardYearandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPhoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Writes cardCVV into the CVV field. setText leaves the field untouched when the text
            // already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCardCvv, viewModelCardCVVGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Replaces the CVV watcher whenever the view model changes, combining
            // onCvvNumberChanged with the cardCVV inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCardCvv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnCvvNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextCardCvvandroidTextAttrChanged);
            // The card-number watcher gets only the onCreditCardNumberChanged callback and no
            // inverse listener, so its text reaches the view model through that method alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnCreditCardNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Writes cardExpiryMonth into the month field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCardMonth, viewModelCardExpiryMonthGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Writes cardExpiryYear into the year field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCardYear, viewModelCardExpiryYearGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Writes email into the email field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Writes firstName into the first-name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextFirstName, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Writes lastName into the last-name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLastName, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // Writes phoneNumber into the phone field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPhoneNumber, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Shows the error state on the phone input layout whenever the phone number is not
            // known to be valid.
            this.inputLayoutPhoneNumber.setErrorEnabled(viewModelIsValidPhoneNumberNot);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // Both visibilities change together, so the form and the web view are never shown at
            // the same time.
            this.mboundView2.setVisibility(viewModelIsShowFormViewVisibleViewGone);
            this.webView.setVisibility(viewModelIsShowFormViewGoneViewVisible);
        }
    }
    // Listener Stub Implementations

    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * View model that keystrokes are forwarded to. It is replaced on each rebind that passes a
         * non-null view model.
         */
        private AddCreditCardViewModel value;
        /**
         * Returns null for a null view model, so the caller's local stays null and the watcher is
         * set with no OnTextChanged callback.
         */
        public OnTextChangedImpl setValue(AddCreditCardViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Does not check for null. The watcher only receives this instance when setValue
            // returned it, which happens only for a non-null value.
            this.value.onCvvNumberChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern as the CVV stub, but forwards card-number keystrokes.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private AddCreditCardViewModel value;
        public OnTextChangedImpl1 setValue(AddCreditCardViewModel value) {
            this.value = value;
            // Returning null for a null view model keeps the card-number watcher from calling into
            // a missing model.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes the text, start, before and count of each edit straight to
            // onCreditCardNumberChanged, unchanged.
            this.value.onCreditCardNumberChanged(s, start, before, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel.cardExpiryMonth
        flag 2 (0x4L): viewModel.cardCVV
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.isFormComplete
        flag 5 (0x20L): viewModel.isValidPhoneNumber
        flag 6 (0x40L): viewModel.cardExpiryYear
        flag 7 (0x80L): viewModel.lastName
        flag 8 (0x100L): viewModel.isShowForm
        flag 9 (0x200L): viewModel.firstName
        flag 10 (0x400L): viewModel.isAgree
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.isShowForm.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isShowForm.getValue() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isShowForm.getValue() ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.isShowForm.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
