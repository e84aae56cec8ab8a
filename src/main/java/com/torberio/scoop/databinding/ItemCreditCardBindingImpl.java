/*
 * Carries a Token into the credit card item. setToken records the new value and marks it dirty,
 * and executeBindings later copies the token's masked number and logo into the views. mDirtyFlags
 * is the shared state: bit 0x1 means the token changed and bit 0x2 means everything was
 * invalidated. The flags are read and cleared under the object's lock, and the views are then
 * written outside it. The constructor maps the three views, clears their tags and calls
 * invalidateAll, so the first binding pass writes every view.
 */
package com.torberio.scoop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberio.scoop.data.remote.model.payment.Token;
import com.torberio.scoop.util.DataBindingAdapter;

public class ItemCreditCardBindingImpl extends ItemCreditCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, so any pass before an explicit invalidation counts as full. The
   * constructor then narrows it to 2 through invalidateAll.
   */
  private long mDirtyFlags = -1L;


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags atomically. A setToken that arrives while the views are being
    // written therefore raises a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Token token = mToken;
    String tokenMaskedCardNumber = null;
    int tokenCardLogo = 0;

    // Mask 3 covers both the token bit and the invalidate-all bit. For example, after construction
    // the flags are 2, and 2 & 3 = 2, so the views are written even if no token was ever set.
    if ((dirtyFlags & 3) != 0) {



        // With a null token the defaults stay, so the image adapter receives 0 and the card number
        // text is set to null.
        if (token != null) {
          // read token.maskedCardNumber
          tokenMaskedCardNumber = token.getMaskedCardNumber();
          // read token.cardLogo
          tokenCardLogo = token.getCardLogo();
        }
    }
    if ((dirtyFlags & 3) != 0) {

      DataBindingAdapter.setImage(this.ivCardLogo, tokenCardLogo);
      TextViewBindingAdapter.setText(this.tvCardNumber, tokenMaskedCardNumber);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 15, the same id setToken notifies, is accepted. Any other id returns
      // false and leaves the binding untouched, and a value that is not a Token throws
      // ClassCastException at the cast.
      if (15 == variableId) {
        setToken((Token) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setToken(@Nullable Token Token) {
    this.mToken = Token;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 15 hear of the change before the views are rebound.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no field change can mark this
    // binding dirty.
    return false;
  }
  public ItemCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 3 views from root into the array that the private constructor indexes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array slots are 0 for the card, 1 for the number text and 2 for the logo. The arguments are
    // reordered to match the superclass parameters.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.cvCreditCard.setTag(null);
    this.ivCardLogo.setTag(null);
    this.tvCardNumber.setTag(null);
    setRootTag(root);
    // Runs last, so the rebind it requests sees every view field already assigned.
    invalidateAll();
  }

}
