/*
 * Lists partner accounts and lets the user link one, either on the partner's web page or through a
 * login dialog. LinkedAccountViewModel drives the screen through LiveData. A chosen partner
 * rebuilds the dialog, showLoginDialog opens it, and requestLinkAccountStatus toggles its progress
 * state. On completion it closes the dialog and reloads the list. Separate channels report errors
 * either as a plain dialog or inside the login dialog. Adapter clicks and the dialog's login
 * button both call back into this activity, which forwards them to the view model.
 */
package com.torberio.scoop.presentation.linkedAccount

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.showDialog
import com.torberio.scoop.data.remote.model.partner.Partner
import com.torberio.scoop.data.remote.model.partner.PartnerLogin
import com.torberio.scoop.databinding.ActivityLinkedAccountBinding
import com.torberio.scoop.presentation.base.BaseViewModel
import com.torberio.scoop.presentation.webView.WebViewActivity
import com.torberio.scoop.util.DialogLayoutUtil
import org.jetbrains.anko.startActivity

class LinkedAccountActivity : BaseActivity(), LinkedAccountAdapter.OnConnectClicked,
    DialogLayoutUtil.DialogPartnerLoginListener {
    /**
     * The view model comes from the application component on first use, not from field injection.
     */
    private val linkedAccountViewModel: LinkedAccountViewModel by lazy { AppDelegate.getAppComponent().linkedAccountViewModel }
    private val linkedAccountAdapter : LinkedAccountAdapter by lazy { LinkedAccountAdapter(this) }
    /**
     * Both stay null until the first partner is emitted, and the link error observers do nothing
     * while the dialog is null.
     */
    private var loginDialog : MaterialDialog? = null
    private var loginDialogLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so members are ready while the base activity is
        // being created.
        AppDelegate.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        val binding : ActivityLinkedAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_linked_account)
        binding.lifecycleOwner = this
        // The view model is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(linkedAccountViewModel)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            title = getString(R.string.scoop_profile_linked_account)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        initView()
        observeData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(partner: Partner) {
        // The view model is told of every selection. A partner with a non-blank web page also
        // opens WebViewActivity, with an empty title when the name is null.
        linkedAccountViewModel.showLoginPage(partner)
        // A partner with a web sign-in page is linked on that page instead of the dialog.
        if (!partner.webOAuthPage.isNullOrBlank()) {
            startActivity<WebViewActivity>(
                "pref.webview.activitytitle" to (partner.name ?: ""),
                "pref.webview.payloadurl" to partner.webOAuthPage
            )
        }
    }

    override fun onButtonLoginClicked(partnerLogin: PartnerLogin) {
        linkedAccountViewModel.linkAccount(partnerLogin)
    }

    private fun initView() {
        findViewById<RecyclerView?>(R.id.rv_linked_account)?.apply {
            val mLayoutManager = LinearLayoutManager(this@LinkedAccountActivity, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            layoutManager = mLayoutManager
            adapter = linkedAccountAdapter
        }
    }

    private fun observeData() {
        linkedAccountViewModel.partners.observe(this, { t ->
            linkedAccountAdapter.setPartners(t ?: listOf())
        })

        linkedAccountViewModel.partner.observe(this, {
            // Each new partner rebuilds the layout and the dialog from the current value, falling
            // back to an empty Partner when that value is null.
            loginDialogLayout = DialogLayoutUtil().getPartnerLoginDialog(
                linkedAccountViewModel.partner.value ?: Partner(),
                this@LinkedAccountActivity
            )
            loginDialog = MaterialDialog.Builder(this)
                .customView(loginDialogLayout ?: View(this), true)
                .build()
        })
        // Only true opens the dialog, and nothing appears until a partner has built one.
        linkedAccountViewModel.showLoginDialog.observe(this, { t ->
            if (t == true) {
                loginDialog?.show()
            }
        })
        linkedAccountViewModel.requestLinkAccountStatus.observe(this, { t ->
            when(t){
                BaseViewModel.RequestState.LOADING->{
                    DialogLayoutUtil().setPartnerLoginProcess(loginDialogLayout, true)
                }
                // After a successful link, the list is emptied and linked accounts are requested
                // again, so the screen refreshes from a blank list. Other states are ignored.
                BaseViewModel.RequestState.COMPLETE->{
                    DialogLayoutUtil().setPartnerLoginProcess(loginDialogLayout, false)
                    loginDialog?.dismiss()
                    linkedAccountAdapter.clearPartners()
                    linkedAccountAdapter.notifyDataSetChanged()
                    linkedAccountViewModel.getLinkedAccount()
                }
                else -> {}
            }
            })
        linkedAccountViewModel.errorMessage.observe(this, { t ->
            showDialog(message = t ?: "")
        })

        // A null resource id falls back to the no-connection message.
        linkedAccountViewModel.errorMessageRes.observe(this, { t ->
            showDialog(message = getString(t ?: R.string.scoop_dialog_no_connection))
        })

        // Link errors are shown inside the login dialog and clear its progress state, rather than
        // opening a separate dialog.
        linkedAccountViewModel.errorMessageLinkAccount.observe(this, { t ->
            loginDialog ?: return@observe
            DialogLayoutUtil().apply {
                setPartnerLoginProcess(loginDialogLayout, false)
                setPartnerLoginError(loginDialogLayout, t)
            }
        })
        linkedAccountViewModel.errorMessageLinkAccountRes.observe(this, { t ->
            loginDialog ?: return@observe
            DialogLayoutUtil().apply {
                setPartnerLoginProcess(loginDialogLayout, false)
                setPartnerLoginError(loginDialogLayout, getString(t ?: R.string.scoop_dialog_no_connection))
            }
        })
    }
}
