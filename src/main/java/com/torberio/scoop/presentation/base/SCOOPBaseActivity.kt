/*
 * Base activity that gives subclasses a shared navigation drawer. onCreate inflates the base
 * layout into mainContentFrame and then wires the drawer listener and toggle, and onPostCreate
 * syncs the toggle. Picking a drawer item closes the drawer and, after a 325 ms delay, opens the
 * matching screen. AppDelegate.getCurrentActivity() decides whether to go back, push a screen on
 * top, replace the current screen or do nothing. The drawer header shows an avatar and email that
 * depend on login state, and tapping it leads to the profile or login screen.
 */
package com.torberio.scoop.presentation.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.presentation.activity.TCsAndPrivacyPolicyActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListActivity
import com.torberio.scoop.presentation.profile.ProfileActivity
import com.torberio.scoop.presentation.settings.SettingsActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.google.android.material.navigation.NavigationView
import de.hdodenhof.circleimageview.CircleImageView

open class SCOOPBaseActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

 /**
  * Created on first access, so drawer_layout must already be in the view hierarchy by then.
  * app_name serves as both the open and close description.
  */
 protected val actionBarDrawerToggle: ActionBarDrawerToggle by lazy {
  ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawer_layout), R.string.app_name, R.string.app_name)
 }

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  // attachToRoot is true, so the inflated views are added under mainContentFrame, and
  // requestLayout then asks the frame to re-measure.
  DataBindingUtil.inflate<ViewDataBinding>(
   layoutInflater,
   R.layout.activity_scoop_base,
   findViewById<FrameLayout>(R.id.mainContentFrame),
   true
  )
  findViewById<FrameLayout>(R.id.mainContentFrame)?.requestLayout()
  // Runs after the inflation above so that navigation_view and drawer_layout can be found.
  setupNavigationView()
 }

 override fun onPostCreate(savedInstanceState: Bundle?) {
  super.onPostCreate(savedInstanceState)
  // Syncing after restoration makes the toggle indicator match the drawer's restored open or
  // closed state.
  actionBarDrawerToggle.syncState()
 }

 /**
  * Set up navigation drawer
  */
 protected fun setupNavigationView() {
  val navigationView = findViewById<NavigationView>(R.id.navigation_view)
  navigationView?.setNavigationItemSelectedListener(this)

  // As a drawer listener, the toggle's indicator follows the drawer as it slides.
  findViewById<DrawerLayout>(R.id.drawer_layout)?.addDrawerListener(actionBarDrawerToggle)
  actionBarDrawerToggle.syncState()
 }

 override fun onNavigationItemSelected(item: MenuItem): Boolean {
  var changeRequired: Boolean

  // The drawer closes first, and navigation is deferred 325 ms so the close animation plays before
  // the next screen starts.
  findViewById<DrawerLayout>(R.id.drawer_layout)?.closeDrawer(findViewById<NavigationView>(R.id.navigation_view))

  Handler().postDelayed({
   when (item.itemId) {
    R.id.menu_store -> {
     // When the current screen is not the store, the store is reached with onBackPressed instead
     // of a new StoreActivity. When the store is already showing, nothing happens.
     changeRequired = AppDelegate.getCurrentActivity().javaClass != StoreActivity::class.java
     if (changeRequired)
      onBackPressed()
    }

    R.id.menu_my_collection -> {
     showMyCollectionActivity()
    }

    R.id.menu_premium_store -> {
     val intent = Intent(this@SCOOPBaseActivity, PremiumOfferListActivity::class.java)
     // From the store, the premium list is pushed on top and the store stays in the back stack.
     // From other screens it replaces the current one through finish. When it is already showing,
     // nothing happens.
     if (AppDelegate.getCurrentActivity().javaClass == StoreActivity::class.java) {
      changeActivity(intent)
     } else if (AppDelegate.getCurrentActivity().javaClass != PremiumOfferListActivity::class.java) {
      changeActivity(intent)
      finish()
     }
    }


    R.id.menu_settings -> {
     changeActivity(Intent(this@SCOOPBaseActivity, SettingsActivity::class.java))
    }

    R.id.menu_terms_and_conditions -> {
     val intent = Intent(this@SCOOPBaseActivity, TCsAndPrivacyPolicyActivity::class.java)
     intent.putExtra("pref.TCsAndPrivacyPolicy", "terms")
     changeActivity(intent)
    }

    R.id.menu_privacy_policy -> {
     val intent = Intent(this@SCOOPBaseActivity, TCsAndPrivacyPolicyActivity::class.java)
     intent.putExtra("pref.TCsAndPrivacyPolicy", "privacy")
     changeActivity(intent)
    }
   }
  }, 325L)

  // Returning false leaves the tapped menu item unmarked as selected.
  return false
 }

 fun changeActivity(intent: Intent) {
  startActivity(intent)
  // Every navigation through here uses the same fade transition.
  overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
 }

 fun showMyCollectionActivity() {
  val intent = Intent(this@SCOOPBaseActivity, MyCollectionActivity::class.java)
  // Follows the same rule as the premium store: push from the store, replace elsewhere, and skip
  // if already showing.
  if (AppDelegate.getCurrentActivity().javaClass == StoreActivity::class.java) {
   changeActivity(intent)
  } else if (AppDelegate.getCurrentActivity().javaClass != MyCollectionActivity::class.java) {
   changeActivity(intent)
   finish()
  }
 }


 fun updateNavigationDrawerHeader() {
  val navigationView: NavigationView? = findViewById(R.id.navigation_view)
  val headerView: View? = navigationView?.getHeaderView(0)
  val userImageView: CircleImageView? =
   headerView?.findViewById<CircleImageView>(R.id.img_user)
  val emailTextView: TextView? = headerView?.findViewById(R.id.text_email)

  if (tokenManager.isLogin()) {
   val gender = tokenManager.getGenderString()
   // A gender equal to the male string gives the man icon, and any other non-empty value gives the
   // woman icon. An empty gender leaves the image unchanged.
   if (!TextUtils.isEmpty(gender) && userImageView != null) {
    val resource = if (gender == getString(R.string.scoop_profile_gender_male)) {
     R.drawable.ic_user_man
    } else {
     R.drawable.ic_user_woman
    }
    userImageView.setImageResource(resource)
   }
   emailTextView?.text = tokenManager.getEmail()
  } else {
   userImageView?.setImageResource(R.drawable.ic_user_man)
   emailTextView?.setText(R.string.scoop_general_header_drawer_text)
  }
  // Both header views get the same handler whatever the login state, because the destination is
  // chosen only when tapped.
  userImageView?.setOnClickListener { openProfileActivity() }
  emailTextView?.setOnClickListener { openProfileActivity() }

 }

 private fun openProfileActivity() {
  val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
  drawerLayout.closeDrawer(findViewById<NavigationView>(R.id.navigation_view))

  Handler().postDelayed({
   val intent: Intent = Intent(
    this@SCOOPBaseActivity,
    if (tokenManager.isLogin()) ProfileActivity::class.java else LoginActivity::class.java
   )
   changeActivity(intent)
  }, 325L
  )
 }

 override fun onBackPressed() {

  // The fade runs after the back navigation so that leaving a screen matches changeActivity's
  // transition.
  super.onBackPressed()

  // Apply fade transition
  overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
 }

}
