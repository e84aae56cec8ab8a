/*
 * Drives a subscription screen from two flows while the fragment is at least STARTED;
 * repeatOnLifecycle runs the block on each start and cancels it on stop. The first collector fills
 * a membership list or shows an error layout with retry and login actions. The second computes
 * subscription prices or shows an error text. Both show the progress dialog on Loading and hide it
 * on Initialized.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.torberio.scoop.presentation.profile.subscription.fragment.SubscriptionFragment

import kotlinx.coroutines.flow.collectLatest

suspend fun SubscriptionCollector(
    fragment: SubscriptionFragment,
    menutitle: String,
    membershipAdapter: SubscriptionAdapter
) {
    // collectLatest suspends until memberProductFlow completes, so subscription.collect starts
    // only after that; a flow that never completes keeps the second collector from running.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels the handler for an older value when a newer one arrives. These
        // handlers do not suspend, so each normally runs to the end.
        memberProductFlow.collectLatest {
            when (it) {
                is Output.MembershipProducts -> {
                    // A non-empty error always wins over the list. The retry button re-requests
                    // membership through the view model, and the login button calls onLogin.
                    if (!it.error.isNullOrEmpty()) {
                        toggleErrorLayout(
                            enabled = true,
                            btnTryAgainClcikListener = {
                                fragment.componentViewModel().emitInputFlow(MembershipInput.RequestMembership)
                            },
                            btnLoginClickListener = {
                                fragment.onLogin()
                            }
                        )
                    } else {
                        when {
                            !it.list.isNullOrEmpty() -> {
                                // The adapter is attached only once, so later emissions just
                                // refresh its data.
                                rvMembership?.let { rvMembership ->
                                    if (rvMembership.adapter == null) {
                                        rvMembership.adapter = membershipAdapter
                                    }
                                    rvMembership.show()
                                }
                                membershipAdapter.setAdapterData(
                                    it.list,
                                    fragment.membershipEventListener()
                                )
                            }

                            // An empty list shows the error layout only for a logged-in user. When
                            // the user is not logged in, or appSharedPref is null, nothing
                            // changes.
                            fragment.appSharedPref?.getIsLogin() == true -> {
                                toggleErrorLayout(
                                    enabled = true,
                                    btnTryAgainClcikListener = {
                                        fragment.componentViewModel().emitInputFlow(MembershipInput.RequestMembership)
                                    },
                                    btnLoginClickListener = {
                                        fragment.onLogin()
                                    }
                                )
                            }
                        }
                    }
                }
                is Output.Loading -> {
                    fragment.progressDialog?.showDialog()
                }

                is Output.Initialized -> progressDialog?.hideDialog()
            }
        }
        subscription.collect {
            when (it) {
                is Output.MembershipProducts -> {
                    if (!it.error.isNullOrEmpty()) {
                        layoutError?.show()
                        tvError?.text = it.error
                    } else if (!it.list.isNullOrEmpty()) {
                        // The list is cast to ArrayList for the price computation, and the
                        // recycler and note group are shown afterwards.
                        getSubscriptionPrice(fragment, menutitle, it.list as ArrayList<SubscriptionProductModel>)
                        rvSubscription.show()
                        groupNote.show()
                    } else if (fragment.appSharedPref?.getIsLogin() == true) {
                        // An empty list shows the localized subscription error only for a
                        // logged-in user.
                        layoutError?.show()
                        tvError?.text = fragment.localizer().subscriptionErrorMessage
                    }
                }
                is Output.Loading -> {
                    fragment.progressDialog?.showDialog()
                }

                is Output.Initialized -> progressDialog?.hideDialog()
            }
        }
    }
}
