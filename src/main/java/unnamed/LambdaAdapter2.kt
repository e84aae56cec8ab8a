/*
 * Bundles many no-argument callable references into one class. kind selects both the action that
 * invoke runs on receiver and the owner, name, signature and flags passed to the superclass.
 * invoke casts receiver to the type its kind expects, so a receiver of another type fails with
 * ClassCastException. Kinds 13 and 24 start a coroutine in the view model's scope rather than
 * calling a single method. The companion maps the same kind numbers to reference metadata, so a
 * new kind needs an entry in both places.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.ReaderSmartPinViewModel
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerActivity
import com.torberio.scoop.presentation.uikit.extension.startAppSystemSettings
import com.torberio.scoop.presentation.uikit.extension.startLocationSystemSettings
import kotlinx.coroutines.launch

class LambdaAdapter2 : fh4, bg4 {
    /**
     * Set once at construction; every later invoke dispatches on it.
     */
    @JvmField
    val kind: Int

    /**
     * Arity is fixed at 0 and the metadata comes from kind: kind 20 gives
     * SmartPinProductListActivity, endSession, endSession()V and flags 0.
     */
    constructor(receiver: Any?, kind: Int) : super(
        0, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), flagsOf(kind)
    ) {
        this.kind = kind
    }

    /**
     * Takes all the metadata explicitly, bypassing the companion lookups.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Any kind from 26 upward, or below 0, reaches the last branch and calls
     * startAppSystemSettings on a SmartPinScannerActivity receiver.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> getContentCaptureSessionCompat(receiver as View)
        1 -> (receiver as Runnable).run()
        2 -> (receiver as DetailProductActivity).startAppSystemSettings()
        3 -> (receiver as DetailProductActivity).startLocationSystemSettings()
        4 -> (receiver as DetailProductActivity).requestLocationPermission()
        5 -> (receiver as d64).invalidateNodes()
        6 -> l74.requestFocus_3ESFkO8((receiver as b84).v)
        7 -> (receiver as km5).onAutoCloseCallback()
        // Kinds 8 and 9 run the same call.
        8, 9 -> (receiver as ReaderActivity).startProductDetail()
        10 -> (receiver as ReaderActivity).startAppSystemSettings()
        11 -> (receiver as ReaderActivity).startLocationSystemSettings()
        12 -> (receiver as w28).d()
        13 -> {
            val viewModel = receiver as ReaderSmartPinViewModel
            // No SmartPinLoader is launched while isRefreshing is true; either way the branch
            // yields Unit, like the other branches.
            if (!viewModel.isRefreshing.value) {
                viewModel.viewModelScope.launch(block = SmartPinLoader(viewModel, null, 1))
            }
            Unit
        }
        14 -> (receiver as RoomDatabase).onClosed()
        15 -> (receiver as t81).retry()
        16 -> (receiver as SmartPinLandingActivity).finish()
        17 -> (receiver as SmartPinLandingActivity).startAppSystemSettings()
        18 -> (receiver as SmartPinLandingActivity).startLocationSystemSettings()
        19 -> (receiver as SmartPinProductListActivity).openSearch()
        20 -> (receiver as SmartPinProductListActivity).endSession()
        21 -> (receiver as SmartPinProductListActivity).openAllRecommendations()
        22 -> (receiver as SmartPinProductListActivity).openCrossSellingPage()
        23 -> (receiver as SmartPinProductListActivity).finish()
        24 -> {
            val viewModel = receiver as SmartPinProductListViewModel
            // Same guard as kind 13, here on isLoading and SmartPinCatalogLoader.
            if (!viewModel.isLoading.value) {
                viewModel.viewModelScope.launch(block = SmartPinCatalogLoader(viewModel, null, 1))
            }
            Unit
        }
        25 -> (receiver as SmartPinScannerActivity).finish()
        else -> (receiver as SmartPinScannerActivity).startAppSystemSettings()
    }

    // Describes the referenced function for each kind.
    private companion object {
        /**
         * Loaded by name when the companion is first used, so a missing class throws
         * ClassNotFoundException at that point.
         */
        private val viewExtensionClass: Class<*> =
            Class.forName("com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt")

        /**
         * Kinds not listed, such as 0, 2 or 14, fall to viewExtensionClass.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            4 -> DetailProductActivity::class.java
            8, 9 -> ReaderActivity::class.java
            13 -> ReaderSmartPinViewModel::class.java
            16 -> SmartPinLandingActivity::class.java
            19, 20, 21, 22, 23 -> SmartPinProductListActivity::class.java
            25 -> SmartPinScannerActivity::class.java
            else -> viewExtensionClass
        }

        /**
         * Every kind not listed, including 2, 10, 17 and 26, gets startAppSystemSettings.
         */
        fun nameOf(kind: Int): String = when (kind) {
            3, 11, 18 -> "startLocationSystemSettings"
            4 -> "requestLocationPermission"
            8, 9 -> "startProductDetail"
            13 -> "onRetryConnectionClicked"
            16, 23, 25 -> "finish"
            19 -> "openSearch"
            20 -> "endSession"
            21 -> "openAllRecommendations"
            22 -> "openCrossSellingPage"
            else -> "startAppSystemSettings"
        }

        /**
         * JVM descriptors: the names whose owner falls back to viewExtensionClass take a Context
         * parameter, while the listed member functions take none.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            3, 11, 18 -> "startLocationSystemSettings(Landroid/content/Context;)V"
            4 -> "requestLocationPermission()V"
            8, 9 -> "startProductDetail()V"
            13 -> "onRetryConnectionClicked()V"
            16, 23, 25 -> "finish()V"
            19 -> "openSearch()V"
            20 -> "endSession()V"
            21 -> "openAllRecommendations()V"
            22 -> "openCrossSellingPage()V"
            else -> "startAppSystemSettings(Landroid/content/Context;)V"
        }

        // Top-level extension functions are flagged with 1, members with 0.
        fun flagsOf(kind: Int): Int = when (kind) {
            4, 8, 9, 13, 16, 19, 20, 21, 22, 23, 25 -> 0
            else -> 1
        }
    }
}
