/*
 * Turns a layout resource ID plus an inflated root view into the matching binding object, and
 * answers the reverse lookups for this module's layouts. A call to getDataBinder first maps the
 * resource ID to a small private ID through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that ID
 * and checks the root view's tag string before building the binding. getLayoutId goes the other
 * way, from a tag string to a resource ID, using InnerLayoutIdLookup. convertBrIdToString reads
 * names from InnerBrLookup, and collectDependencies supplies one further mapper. All tables are
 * static and filled once when their class is initialized, and nothing changes them afterwards.
 */
package com.torberio.scoop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.databinding.ActivityAddCreditCardBindingImpl;
import com.torberio.scoop.databinding.ActivityCreditCard2BindingImpl;
import com.torberio.scoop.databinding.ActivityItemDetailBindingImpl;
import com.torberio.scoop.databinding.ActivityLinkedAccountBindingImpl;
import com.torberio.scoop.databinding.ActivityMyCollectionBindingImpl;
import com.torberio.scoop.databinding.ActivityPhoneNumberBindingImpl;
import com.torberio.scoop.databinding.ActivityPremiumOfferListBindingImpl;
import com.torberio.scoop.databinding.ActivityPremiumStoreBindingImpl;
import com.torberio.scoop.databinding.ActivityScoopBaseBindingImpl;
import com.torberio.scoop.databinding.ActivityStoreBindingImpl;
import com.torberio.scoop.databinding.DialogSubscriptionDetailBindingImpl;
import com.torberio.scoop.databinding.FragmentMiniPlayerBindingImpl;
import com.torberio.scoop.databinding.FragmentPremiumBindingImpl;
import com.torberio.scoop.databinding.ItemActiveSubscriptionBindingImpl;
import com.torberio.scoop.databinding.ItemChapterPagerBindingImpl;
import com.torberio.scoop.databinding.ItemCreditCardBindingImpl;
import com.torberio.scoop.databinding.ItemLinkedAccountBindingImpl;
import com.torberio.scoop.databinding.ItemListChapterBindingImpl;
import com.torberio.scoop.databinding.ItemOfferGridBindingImpl;
import com.torberio.scoop.databinding.LayoutErrorBindingImpl;
import com.torberio.scoop.databinding.SlidingAudioPlayerLayoutBindingImpl;
import com.torberio.scoop.databinding.ToolbarBindingImpl;
import com.torberio.scoop.databinding.ToolbarStoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource IDs to their binding classes and back, for the 23 layouts
 * listed below. Each layout needs three matching pieces: an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * switch case, and a tag string in InnerLayoutIdLookup. If any one is missing, that layout
 * resolves to null or 0 here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These private IDs are used only as values in INTERNAL_LAYOUT_ID_LOOKUP and as switch labels in
   * getDataBinder. Each must be greater than zero, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats any value of 0 or below as an unknown layout. Each must
   * also be unique, since Java rejects duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYADDCREDITCARD = 1;

  private static final int LAYOUT_ACTIVITYCREDITCARD2 = 2;

  private static final int LAYOUT_ACTIVITYITEMDETAIL = 3;

  private static final int LAYOUT_ACTIVITYLINKEDACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 5;

  private static final int LAYOUT_ACTIVITYPHONENUMBER = 6;

  private static final int LAYOUT_ACTIVITYPREMIUMOFFERLIST = 7;

  private static final int LAYOUT_ACTIVITYPREMIUMSTORE = 8;

  /**
   * The numbering goes from 8 to 10. Nothing here relies on the IDs being contiguous; only
   * uniqueness and a positive value matter.
   */
  private static final int LAYOUT_ACTIVITYSCOOPBASE = 10;

  private static final int LAYOUT_ACTIVITYSTORE = 11;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONDETAIL = 12;

  private static final int LAYOUT_FRAGMENTMINIPLAYER = 13;

  private static final int LAYOUT_FRAGMENTPREMIUM = 14;

  private static final int LAYOUT_ITEMACTIVESUBSCRIPTION = 15;

  private static final int LAYOUT_ITEMCHAPTERPAGER = 16;

  private static final int LAYOUT_ITEMCREDITCARD = 17;

  private static final int LAYOUT_ITEMLINKEDACCOUNT = 18;

  private static final int LAYOUT_ITEMLISTCHAPTER = 19;

  private static final int LAYOUT_ITEMOFFERGRID = 20;

  private static final int LAYOUT_LAYOUTERROR = 21;

  private static final int LAYOUT_SLIDINGAUDIOPLAYERLAYOUT = 22;

  private static final int LAYOUT_TOOLBAR = 23;

  private static final int LAYOUT_TOOLBARSTORE = 24;

  /**
   * Keys are R.layout resource IDs and values are the private IDs above. 24 is only the initial
   * capacity; 23 entries are stored.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one resource ID with its private ID. If one of these lines were dropped, that
    // resource ID would read back as 0, and getDataBinder would return null for it even though its
    // switch case still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_add_credit_card, LAYOUT_ACTIVITYADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_credit_card_2, LAYOUT_ACTIVITYCREDITCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_item_detail, LAYOUT_ACTIVITYITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_linked_account, LAYOUT_ACTIVITYLINKEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_phone_number, LAYOUT_ACTIVITYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_premium_offer_list, LAYOUT_ACTIVITYPREMIUMOFFERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_premium_store, LAYOUT_ACTIVITYPREMIUMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_scoop_base, LAYOUT_ACTIVITYSCOOPBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.dialog_subscription_detail, LAYOUT_DIALOGSUBSCRIPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.fragment_mini_player, LAYOUT_FRAGMENTMINIPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.item_active_subscription, LAYOUT_ITEMACTIVESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.item_chapter_pager, LAYOUT_ITEMCHAPTERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.item_credit_card, LAYOUT_ITEMCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.item_linked_account, LAYOUT_ITEMLINKEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.item_list_chapter, LAYOUT_ITEMLISTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.item_offer_grid, LAYOUT_ITEMOFFERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.layout_error, LAYOUT_LAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.sliding_audio_player_layout, LAYOUT_SLIDINGAUDIOPLAYERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torberio.scoop.R.layout.toolbar_store, LAYOUT_TOOLBARSTORE);
  }

  /**
   * Returns null when layoutId is not in the table. Otherwise the root view's tag must equal the
   * exact string for that layout. For example, R.layout.toolbar maps to 23, the tag must be
   * "layout/toolbar_0", and the result is a new ToolbarBindingImpl. A null tag throws
   * RuntimeException, and any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID from outside this module yields the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views for foreign layouts
      // therefore return null even when they carry no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through. A private ID with a table
      // entry but no case would leave the switch and reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCREDITCARD: {
          // The tag is an Object, so a non-String tag with the same text fails this equals check
          // and throws below. The check has no null risk because the tag was already tested.
          if("layout/activity_add_credit_card_0".equals(tag)) {
            return new ActivityAddCreditCardBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever the view
          // holds.
          throw new IllegalArgumentException("The tag for activity_add_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITCARD2: {
          if("layout/activity_credit_card_2_0".equals(tag)) {
            return new ActivityCreditCard2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_card_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMDETAIL: {
          if("layout/activity_item_detail_0".equals(tag)) {
            return new ActivityItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKEDACCOUNT: {
          if("layout/activity_linked_account_0".equals(tag)) {
            return new ActivityLinkedAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_linked_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONENUMBER: {
          if("layout/activity_phone_number_0".equals(tag)) {
            return new ActivityPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUMOFFERLIST: {
          if("layout/activity_premium_offer_list_0".equals(tag)) {
            return new ActivityPremiumOfferListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_offer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUMSTORE: {
          if("layout/activity_premium_store_0".equals(tag)) {
            return new ActivityPremiumStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCOOPBASE: {
          if("layout/activity_scoop_base_0".equals(tag)) {
            return new ActivityScoopBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scoop_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORE: {
          if("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONDETAIL: {
          if("layout/dialog_subscription_detail_0".equals(tag)) {
            return new DialogSubscriptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINIPLAYER: {
          if("layout/fragment_mini_player_0".equals(tag)) {
            return new FragmentMiniPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mini_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if("layout/fragment_premium_0".equals(tag)) {
            return new FragmentPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVESUBSCRIPTION: {
          if("layout/item_active_subscription_0".equals(tag)) {
            return new ItemActiveSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERPAGER: {
          if("layout/item_chapter_pager_0".equals(tag)) {
            return new ItemChapterPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITCARD: {
          if("layout/item_credit_card_0".equals(tag)) {
            return new ItemCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINKEDACCOUNT: {
          if("layout/item_linked_account_0".equals(tag)) {
            return new ItemLinkedAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_linked_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCHAPTER: {
          if("layout/item_list_chapter_0".equals(tag)) {
            return new ItemListChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERGRID: {
          if("layout/item_offer_grid_0".equals(tag)) {
            return new ItemOfferGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTERROR: {
          if("layout/layout_error_0".equals(tag)) {
            return new LayoutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDINGAUDIOPLAYERLAYOUT: {
          if("layout/sliding_audio_player_layout_0".equals(tag)) {
            return new SlidingAudioPlayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sliding_audio_player_layout is invalid. Received: " + tag);
        }
        // The match is exact. A view tagged "layout/toolbar_store_0" that is passed with
        // R.layout.toolbar throws here instead of building the wrong binding.
        case  LAYOUT_TOOLBAR: {
          if("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSTORE: {
          if("layout/toolbar_store_0".equals(tag)) {
            return new ToolbarStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_store is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because each switch case returns or throws.
    return null;
  }

  /**
   * Multi-view variant. It never builds a binding: it returns null for every input that does not
   * throw, including the layouts known to this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is indexed, so a null or empty array returns null rather
    // than throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to an R.layout resource ID, and returns 0 when the tag is null or
   * unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match. "layout/toolbar_0" gives R.layout.toolbar, while
    // "layout/toolbar_1" gives null and so 0. The null check on the next line is needed because
    // unboxing a null Integer to int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric ID, or null when the ID is absent. SparseArray.get
   * returns null for a missing key, so 9 gives "item" and 17 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list holding a new instance of the base adapters library's
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. The JVM initializes it on first access to sKeys, so this table is
   * filled only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Keys run from 0 through 16 without gaps, which fills the capacity of 17 given above.
      sKeys.put(0, "_all");
      sKeys.put(1, "alpha");
      sKeys.put(2, "audioBookItem");
      sKeys.put(3, "chapterCount");
      sKeys.put(4, "errorDrawable");
      sKeys.put(5, "errorMessage");
      sKeys.put(6, "icon");
      sKeys.put(7, "isDownloading");
      sKeys.put(8, "isPlaying");
      sKeys.put(9, "item");
      sKeys.put(10, "itemName");
      sKeys.put(11, "message");
      sKeys.put(12, "partner");
      sKeys.put(13, "subscription");
      sKeys.put(14, "titleTextColor");
      sKeys.put(15, "token");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * A nested holder for the tag-to-resource table used by getLayoutId. Like InnerBrLookup, it is
   * filled on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key must be the same string the switch in getDataBinder compares against, and each
      // value must be a key of INTERNAL_LAYOUT_ID_LOOKUP. Then the two directions agree:
      // getLayoutId("layout/store_0") is not present and gives 0, while
      // getLayoutId("layout/activity_store_0") gives R.layout.activity_store, which getDataBinder
      // maps to 11.
      sKeys.put("layout/activity_add_credit_card_0", com.torberio.scoop.R.layout.activity_add_credit_card);
      sKeys.put("layout/activity_credit_card_2_0", com.torberio.scoop.R.layout.activity_credit_card_2);
      sKeys.put("layout/activity_item_detail_0", com.torberio.scoop.R.layout.activity_item_detail);
      sKeys.put("layout/activity_linked_account_0", com.torberio.scoop.R.layout.activity_linked_account);
      sKeys.put("layout/activity_my_collection_0", com.torberio.scoop.R.layout.activity_my_collection);
      sKeys.put("layout/activity_phone_number_0", com.torberio.scoop.R.layout.activity_phone_number);
      sKeys.put("layout/activity_premium_offer_list_0", com.torberio.scoop.R.layout.activity_premium_offer_list);
      sKeys.put("layout/activity_premium_store_0", com.torberio.scoop.R.layout.activity_premium_store);
      sKeys.put("layout/activity_scoop_base_0", com.torberio.scoop.R.layout.activity_scoop_base);
      sKeys.put("layout/activity_store_0", com.torberio.scoop.R.layout.activity_store);
      sKeys.put("layout/dialog_subscription_detail_0", com.torberio.scoop.R.layout.dialog_subscription_detail);
      sKeys.put("layout/fragment_mini_player_0", com.torberio.scoop.R.layout.fragment_mini_player);
      sKeys.put("layout/fragment_premium_0", com.torberio.scoop.R.layout.fragment_premium);
      sKeys.put("layout/item_active_subscription_0", com.torberio.scoop.R.layout.item_active_subscription);
      sKeys.put("layout/item_chapter_pager_0", com.torberio.scoop.R.layout.item_chapter_pager);
      sKeys.put("layout/item_credit_card_0", com.torberio.scoop.R.layout.item_credit_card);
      sKeys.put("layout/item_linked_account_0", com.torberio.scoop.R.layout.item_linked_account);
      sKeys.put("layout/item_list_chapter_0", com.torberio.scoop.R.layout.item_list_chapter);
      sKeys.put("layout/item_offer_grid_0", com.torberio.scoop.R.layout.item_offer_grid);
      sKeys.put("layout/layout_error_0", com.torberio.scoop.R.layout.layout_error);
      sKeys.put("layout/sliding_audio_player_layout_0", com.torberio.scoop.R.layout.sliding_audio_player_layout);
      sKeys.put("layout/toolbar_0", com.torberio.scoop.R.layout.toolbar);
      sKeys.put("layout/toolbar_store_0", com.torberio.scoop.R.layout.toolbar_store);
    }
  }
}
