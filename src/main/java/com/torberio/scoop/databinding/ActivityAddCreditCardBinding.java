/*
 * Defines the data-binding class for the activity_add_credit_card layout. It holds typed
 * references to the toolbar, the card, name, email and phone inputs, the country code picker, the
 * save-card checkbox, the pay button and a WebView, plus the bound AddCreditCardViewModel. Unlike
 * the plain view bindings, it extends ViewDataBinding, is abstract, and leaves setViewModel to a
 * concrete subclass. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * this layout's resource ID, and the non-deprecated overloads supply DataBindingUtil's default
 * component.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.addCreditCard.AddCreditCardViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

public abstract class ActivityAddCreditCardBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final Button buttonPay;

  public final CheckBox checkBoxSaveCreditCard;

  public final TextInputEditText editTextCardCvv;

  public final EditText editTextCardMonth;

  public final TextInputEditText editTextCardNumber;

  public final EditText editTextCardYear;

  public final EditText editTextEmail;

  public final EditText editTextFirstName;

  public final EditText editTextLastName;

  public final TextInputEditText editTextPhoneNumber;

  public final TextInputLayout inputLayoutCardCvv;

  public final TextInputLayout inputLayoutPhoneNumber;

  public final TextInputLayout inputLayoutTextCardNumber;

  public final CountryCodePicker spinnerCountryCode;

  public final TextView textViewAddCreditCard;

  public final TextView textViewDataBilling;

  public final Toolbar toolbarCC;

  public final WebView webView;

  @Bindable
  protected AddCreditCardViewModel mViewModel;

  /**
   * The constructor is protected and the class is abstract, so only a subclass can call it. The
   * views arrive already resolved instead of being looked up here, and each one is stored once in
   * a final field.
   */
  protected ActivityAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button buttonPay, CheckBox checkBoxSaveCreditCard,
      TextInputEditText editTextCardCvv, EditText editTextCardMonth,
      TextInputEditText editTextCardNumber, EditText editTextCardYear, EditText editTextEmail,
      EditText editTextFirstName, EditText editTextLastName, TextInputEditText editTextPhoneNumber,
      TextInputLayout inputLayoutCardCvv, TextInputLayout inputLayoutPhoneNumber,
      TextInputLayout inputLayoutTextCardNumber, CountryCodePicker spinnerCountryCode,
      TextView textViewAddCreditCard, TextView textViewDataBilling, Toolbar toolbarCC,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonPay = buttonPay;
    this.checkBoxSaveCreditCard = checkBoxSaveCreditCard;
    this.editTextCardCvv = editTextCardCvv;
    this.editTextCardMonth = editTextCardMonth;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextCardYear = editTextCardYear;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.inputLayoutCardCvv = inputLayoutCardCvv;
    this.inputLayoutPhoneNumber = inputLayoutPhoneNumber;
    this.inputLayoutTextCardNumber = inputLayoutTextCardNumber;
    this.spinnerCountryCode = spinnerCountryCode;
    this.textViewAddCreditCard = textViewAddCreditCard;
    this.textViewDataBilling = textViewDataBilling;
    this.toolbarCC = toolbarCC;
    this.webView = webView;
  }

  /**
   * This is abstract: storing the model and refreshing the bound views is left to the subclass.
   * Until that implementation assigns mViewModel, getViewModel returns Java's default of null.
   */
  public abstract void setViewModel(AddCreditCardViewModel viewModel);

  public AddCreditCardViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityAddCreditCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This passes DataBindingUtil's default component, so it behaves like the deprecated overload
    // below called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCreditCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout by resource ID and returns its binding. root and
    // attachToRoot follow LayoutInflater's usual rules.
    return ViewDataBinding.<ActivityAddCreditCardBinding>inflateInternal(inflater, R.layout.activity_add_credit_card, root, attachToRoot, component);
  }

  public static ActivityAddCreditCardBinding inflate(LayoutInflater inflater) {
    // This parentless overload inflates the view detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCreditCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // This works like the four-argument form with a null root and no attachment.
    return ViewDataBinding.<ActivityAddCreditCardBinding>inflateInternal(inflater, R.layout.activity_add_credit_card, null, false, component);
  }

  public static ActivityAddCreditCardBinding bind(View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCreditCardBinding bind(View view, Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding, keyed here by this
    // layout's ID, so the cast narrows it to this class.
    return (ActivityAddCreditCardBinding)bind(component, view, R.layout.activity_add_credit_card);
  }
}
