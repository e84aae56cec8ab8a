package com.torberio.scoop.presentation.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torberio.scoop.R
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.databinding.ActivityMainBinding
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DownloadSnackbarBinding
import unnamed.DownloadStatusObserver
import unnamed.ViewIds
import unnamed.launchDeepLink

/**
 * Home screen: hosts the store, discovery, library and profile tabs in nav_host_fragment and
 * switches them with the bottom navigation.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var trackingService: TrackingServiceOld

    lateinit var binding: ActivityMainBinding

    var navController: NavController? = null

    // The library's view model, shared with its tabs; its downloads show in stopCallback, the
    // download snackbar over the nav host.
    private val collectionItemViewModel: CollectionItemViewModel by viewModels()

    @JvmField
    var stopCallback: DownloadSnackbarBinding? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isConnected = true
        }

        override fun onLost(network: Network) {
            isConnected = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The container holds no fragment of its own, so the host is added once and restored by
        // the fragment manager afterwards.
        val host = supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment?
            // aapt 1 has no navigation resource type: the graph is an xml resource, which NavInflater reads alike
            ?: NavHostFragment.create(R.xml.nav_graph).also {
                supportFragmentManager.beginTransaction()
                    .replace(ViewIds.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val controller = host.navController
        navController = controller
        if (binding.bottomNav.menu.size() == 0) {
            binding.bottomNav.inflateMenu(R.menu.main_bottom_nav)
        }
        binding.bottomNav.setupWithNavController(controller)
        collectionItemViewModel.progressEvent.observe(this, Observer(DownloadStatusObserver(this)::invoke))

        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        isConnected = connectivityManager?.activeNetwork != null
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            // Kept as the last value seen; the callback is registered again with the next onCreate.
            if (event == Lifecycle.Event.ON_DESTROY) connectivityManager?.unregisterNetworkCallback(networkCallback)
        })

        if (savedInstanceState == null) {
            selectMenu(intent)
            // A link's magazine or newspaper (DeepLinkRouter) opens on its page.
            lifecycleScope.launch { launchDeepLink() }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        selectMenu(intent)
    }

    /**
     * Opens the tab named by the EXTRA_BOTTOM_MENU extra, when there is one.
     */
    private fun selectMenu(intent: Intent?) {
        val menu = intent?.getStringExtra(EXTRA_BOTTOM_MENU) ?: return
        val target = BottomMenuNavigate.entries.firstOrNull { it.name == menu } ?: return
        binding.bottomNav.selectedItemId = target.menuId
    }

    companion object {
        const val EXTRA_BOTTOM_MENU = "bottomMenuNavigate"
        const val EXTRA_SLUG_DEEPLINK = "slugDeeplink"
        const val EXTRA_OFFER_SLUG_DEEPLINK = "offerSlugDeeplink"

        /**
         * Whether the device had a network at the last change seen by a MainActivity.
         */
        @JvmStatic
        var isConnected: Boolean = true

        enum class BottomMenuNavigate(val menuId: Int) {
            Store(ViewIds.storeFragment),
            Discovery(ViewIds.discoveryFragment),
            Library(ViewIds.library_nav_graph),
            Profile(ViewIds.profileFragment)
        }

        /**
         * An intent that brings MainActivity to the front with the given tab open.
         */
        @JvmStatic
        fun newInstance(context: Context, menu: BottomMenuNavigate): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_BOTTOM_MENU, menu.name)

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Starts MainActivity as the only screen of a new task.
         */
        @JvmStatic
        fun launchStart(context: Context) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        /**
         * Returns to the MainActivity already in the task, closing the screens above it.
         */
        @JvmStatic
        fun launchPopTo(context: Context) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }

        @JvmStatic
        fun launchAndNavigate(context: Context, slug: String) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra(EXTRA_SLUG_DEEPLINK, slug)
            )
        }

        @JvmStatic
        fun launchAndOpenOffer(context: Context, offerSlug: String) {
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra(EXTRA_OFFER_SLUG_DEEPLINK, offerSlug)
            )
        }
    }
}
