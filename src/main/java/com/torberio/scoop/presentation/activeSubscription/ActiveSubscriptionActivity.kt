/*
 * Shows the user's active subscriptions in a paged, pull-to-refresh list and lets them stop the
 * auto-renewal of one. The activity asks ActiveSubscriptionViewModel for pages and renders the
 * LiveData it publishes. Subscription batches are appended to ActiveSubscriptionAdapter, and
 * errors go to a NoConnectionView overlay. Request and loading states drive the refresh spinner
 * and a loading dialog. Tapping an item opens a detail dialog whose stop-renewal action asks for a
 * password and sends the request; the success dialog then refreshes the list, and every refresh
 * clears the adapter and resets the paging offset first.
 */
package com.torberio.scoop.presentation.activeSubscription

import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.buildLoadingDialog
import com.torberio.scoop.application.showDialog
import com.torberio.scoop.data.remote.model.subscription.Renewal
import com.torberio.scoop.data.remote.model.subscription.Subscription
import com.torberio.scoop.presentation.base.BaseViewModel
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListActivity
import com.torberio.scoop.util.DialogLayoutUtil
import com.torberio.scoop.util.NoConnectionView
import org.jetbrains.anko.startActivity

class ActiveSubscriptionActivity :
  BaseActivity(),
  SwipeRefreshLayout.OnRefreshListener,
  NoConnectionView.OnRetryListener {

  internal val viewModel: ActiveSubscriptionViewModel by lazy {
    AppDelegate.getAppComponent().activeSubscriptionViewModel
  }
  private var subscriptionDialog: MaterialDialog? = null
  private var loadingDialog: MaterialDialog? = null
  /**
   * Stays -1 until the first refresh sets it to 0, so a scroll with an empty adapter does not
   * request the first page a second time; with 10 items loaded, a scroll requests offset 10 and
   * later scrolls are skipped until the item count changes.
   */
  private var lastRequestedOffset = -1

  /**
   * The parent lookup runs on first access, which only happens inside observers registered after
   * setContentView, so root_container exists by then.
   */
  private val noConnectionView: NoConnectionView by lazy {
    NoConnectionView.Builder()
      .with(this@ActiveSubscriptionActivity)
      .layoutParams(
        RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      )
      .parent(findViewById<CoordinatorLayout>(R.id.root_container))
      .image(R.drawable.ic_no_network)
      .retryListener(this@ActiveSubscriptionActivity)
      .build()
  }

  /**
   * Passed to the adapter as its click callback; the built dialog is kept in subscriptionDialog so
   * the listener below can dismiss it.
   */
  private val onItemClicked = { subscription: Subscription ->
    subscriptionDialog = MaterialDialog.Builder(this)
      .canceledOnTouchOutside(false)
      .customView(
        DialogLayoutUtil().getSubscriptionDialog(
          subscription,
          getString(R.string.auto_renewal_detail),
          getString(R.string.renewal_status_span),
          getString(R.string.renewal_terms_and_condition_span),
          object : DialogLayoutUtil.OnStopRenewalClickListener {
            override fun onStopRenewalClicked(renewal: Renewal) {
              subscriptionDialog?.dismiss()

              // alwaysCallInputCallback makes the input callback run on every text change, so this
              // holds the current field text when Continue is pressed.
              var password = ""
              MaterialDialog.Builder(this@ActiveSubscriptionActivity)
                .canceledOnTouchOutside(false)
                .title(getString(R.string.dialog_stop_auto_renewal_title))
                .content(getString(R.string.dialog_stop_auto_renewal_message))
                .alwaysCallInputCallback()
                .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .input(getString(R.string.password), "", false) { dialog, input ->
                  password = input.toString()
                }.positiveText(getString(R.string.scoop_general_continue))
                .onPositive { dialog, which ->
                  loadingDialog?.show()
                  // A missing or non-numeric renewal id is sent as 0; the loading dialog shown
                  // just before is hidden once showLoadingDialog emits anything other than true.
                  viewModel.requestStopAutoRenewal(renewal.id?.toInt() ?: 0, password)
                }
                .negativeText(getString(R.string.scoop_general_cancel_text))
                .show()
            }

            override fun onCancelClicked() {
              subscriptionDialog?.dismiss()
            }
          }
        ),
        false
      ).show()
  }

  /**
   * Lazy so that it is created on first use, with onItemClicked already initialised.
   */
  private val activeSubscriptionAdapter: ActiveSubscriptionAdapter by lazy {
    ActiveSubscriptionAdapter(onItemClicked)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_active_subscription)
    // Injection runs after the layout is set and before any view model observer is registered.
    AppDelegate.getAppComponent().inject(this)

    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.apply {
      setDisplayShowHomeEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
      title = getString(R.string.scoop_profile_active_subscription)
    }

    findViewById<RecyclerView>(R.id.rv_active_subs)?.run {
      adapter = activeSubscriptionAdapter
      layoutManager = LinearLayoutManager(this@ActiveSubscriptionActivity)
      addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // Only downward scrolls (positive dy) trigger paging.
          if (dy > 0) {
            // Scrolling down asks for more using the number of items already loaded as the offset.
            // Each offset is requested only once until the list is refreshed.
            val offset = activeSubscriptionAdapter.itemCount
            if (offset != lastRequestedOffset) {
              lastRequestedOffset = offset
              viewModel.requestActiveSubscription(offset)
            }
          }
        }
      })
    }

    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.apply {
      setColorSchemeResources(R.color.blue)
      setOnRefreshListener(this@ActiveSubscriptionActivity)
    }

    findViewById<Button>(R.id.button_subscribe)?.apply {
      setOnClickListener {
        startActivity<PremiumOfferListActivity>()
      }
    }

    // Built once here; both loading-dialog calls use safe calls, so they do nothing while it is
    // still null.
    loadingDialog = buildLoadingDialog()

    observeData()
  }

  override fun onStart() {
    super.onStart()
    // Runs each time the activity becomes visible, including on return from
    // PremiumOfferListActivity, so the list is reloaded.
    onRefresh()
  }

  override fun onRefresh() {
    // Clearing first means the subscriptions observer sees an item count of 0 and can show the
    // empty state; offset 0 matches the emptied list.
    activeSubscriptionAdapter.clearItems()
    lastRequestedOffset = 0
    // No offset is passed, so the view model's default argument is used for the first page.
    viewModel.requestActiveSubscription()
  }

  override fun onClickRetry() = onRefresh()

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
      }
    }
    // The home case still falls through to the superclass result after going back.
    return super.onOptionsItemSelected(item)
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // The fade transition is applied after the superclass back handling.
    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
  }

  private fun observeData() = with(viewModel) {
    subscriptions.observe(this@ActiveSubscriptionActivity, Observer {
      noConnectionView.hideView()
      // The empty-state check runs before the batch is added: after a refresh, an empty first
      // batch shows it; an empty later page with 10 items loaded hides it; a null batch hides it
      // and adds nothing.
      findViewById<LinearLayout>(R.id.layout_not_subscribed)?.visibility =
        if (it?.isEmpty() == true && activeSubscriptionAdapter.itemCount == 0) View.VISIBLE else View.GONE
      activeSubscriptionAdapter.addItems(it?.toMutableList() ?: mutableListOf())
    })

    errorMessage.observe(this@ActiveSubscriptionActivity, Observer {
      noConnectionView.hideView()
      // The message must be applied with setupMessageView before the view is shown.
      noConnectionView.setMessage(it ?: "").also { noConnectionView.setupMessageView() }
      noConnectionView.showView()
    })

    // Unlike the string error, this path also resets the overlay image, and a null resource falls
    // back to the no-connection text.
    errorMessageRes.observe(this@ActiveSubscriptionActivity, Observer {
      noConnectionView.hideView()
      noConnectionView.setImage(R.drawable.ic_no_network)
      noConnectionView.setMessage(getString(it ?: R.string.scoop_dialog_no_connection))
        .also { noConnectionView.setupMessageView() }
      noConnectionView.showView()
    })

    requestState.observe(this@ActiveSubscriptionActivity, Observer {
      when (it) {
        // Any state other than LOADING, success or failure, stops the pull-to-refresh spinner.
        BaseViewModel.RequestState.LOADING -> { /* do nothing */ }
        else -> findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
      }
    })

    showLoadingDialog.observe(this@ActiveSubscriptionActivity, Observer {
      when (it) {
        true -> loadingDialog?.show()
        else -> loadingDialog?.dismiss()
      }
    })

    // The dialog cannot be dismissed except through OK, which refreshes the list so it reflects
    // the stopped renewal.
    successCancelAutoRenewal.observe(this@ActiveSubscriptionActivity, Observer {
      MaterialDialog.Builder(this@ActiveSubscriptionActivity)
        .canceledOnTouchOutside(false)
        .cancelable(false)
        .content(it?.message ?: "")
        .positiveText(getString(R.string.scoop_general_ok_text))
        .onPositive { dialog, which ->
          onRefresh()
        }
        .show()
    })

    errorCancelAutoRenewal.observe(this@ActiveSubscriptionActivity, Observer {
      showDialog(
        message = it ?: ""
      )
    })

    // Errors given as a string resource are shown through the shared showDialog helper.
    errorCancelAutoRenewalRes.observe(this@ActiveSubscriptionActivity, Observer {
      showDialog(
        message = getString(it ?: 0)
      )
    })
  }
}
