/*
 * Shows a Partner in the linked account item: its name, its image URL and its connected flag.
 * setPartner stores the partner and raises dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears mDirtyFlags under the object's lock; when either bit is set, it
 * reads the partner once and writes the name, the logo and two opposite visibilities. A connected
 * partner shows the connected icon and hides the connect label, and an unconnected or null partner
 * does the reverse. The constructor maps five views, clears their tags and then calls
 * invalidateAll.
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

import com.torberio.scoop.data.remote.model.partner.Partner;
import com.torberio.scoop.util.DataBindingAdapter;

public class ItemLinkedAccountBindingImpl extends ItemLinkedAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits start set, so any pass before invalidateAll counts as full. The constructor then
   * resets this to 2.
   */
  private long mDirtyFlags = -1L;

  /**
   * The layout's root. It is kept only so its tag can be cleared, since no binding expression
   * writes to it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and reset together, so a setPartner racing with this pass sets a new bit and schedules
    // another pass rather than being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Partner partner = mPartner;
    String partnerImageUrl = null;
    boolean partnerConnected = false;
    String partnerName = null;
    int ivAccountConnectedVisibilityViewVISIBLEViewGONE = 0;
    int tvConnectAccountVisibilityViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 3) != 0) {



        // With a null partner the name and URL stay null and connected stays false. safeUnbox
        // likewise turns a null Boolean into false, so an unknown status shows the connect label
        // and hides the icon.
        if (partner != null) {
          // read partner.imageUrl
          partnerImageUrl = partner.getImageUrl();
          // read partner.name
          partnerName = partner.getName();
          // read partner.connected
          partnerConnected = ViewDataBinding.safeUnbox(partner.isConnected());
        }
      if((dirtyFlags & 3) != 0) {
        if(partnerConnected) {
                dirtyFlags |= 8L;
                dirtyFlags |= 32L;
        }
        else {
                dirtyFlags |= 4L;
                dirtyFlags |= 16L;
        }
      }


        // read !partner.connected ? View.VISIBLE : View.GONE
        tvConnectAccountVisibilityViewVISIBLEViewGONE = ((partnerConnected) ? (View.GONE) : (View.VISIBLE));
        // read partner.connected ? View.VISIBLE : View.GONE
        ivAccountConnectedVisibilityViewVISIBLEViewGONE = ((partnerConnected) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 3) != 0) {

      // Worked example: connected true gives the icon VISIBLE and the label GONE, while false
      // gives the icon GONE and the label VISIBLE. Exactly one of the two views is shown.
      this.ivAccountConnected.setVisibility(ivAccountConnectedVisibilityViewVISIBLEViewGONE);
      DataBindingAdapter.setImageUrl(this.ivAccountLogo, partnerImageUrl);
      TextViewBindingAdapter.setText(this.tvAccountName, partnerName);
      this.tvConnectAccount.setVisibility(tvConnectAccountVisibilityViewVISIBLEViewGONE);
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
      // Only id 12, the id setPartner notifies, is handled. Other ids return false, and a value
      // that is not a Partner throws ClassCastException at the cast.
      if (12 == variableId) {
        setPartner((Partner) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPartner(@Nullable Partner Partner) {
    this.mPartner = Partner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 12 hear of the change before the views are rebound.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no field change can mark this
    // binding dirty.
    return false;
  }
  public ItemLinkedAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 5 views from root into the array that the private constructor indexes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemLinkedAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array slots are 0 for the root, 1 for the logo, 2 for the name, 3 for the connect label and
    // 4 for the connected icon. The arguments are reordered to match the superclass parameters.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.ivAccountConnected.setTag(null);
    this.ivAccountLogo.setTag(null);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.tvAccountName.setTag(null);
    this.tvConnectAccount.setTag(null);
    setRootTag(root);
    // Runs last, so the rebind it requests sees every view field already assigned.
    invalidateAll();
  }

}
