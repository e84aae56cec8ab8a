/*
 * Shows a bottom-sheet menu for one library entry, offering share and, for downloaded items,
 * delete. The entry arrives through the constructor either as a CollectionItem or as an
 * ItemCatalogResponse; sharing reads the collection fields first and falls back to the
 * subscription ones. Delete goes through the activity-scoped view model, logs an analytics event,
 * refreshes the supplied adapter and closes the sheet. The view binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.torberio.scoop.presentation.library.bottomSheet.menu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torberio.scoop.R
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.databinding.FragmentCollectionMenuBottomSheetBinding
import com.torberio.scoop.presentation.R as presentationR
import com.torberio.scoop.presentation.library.adapter.CollectionLibraryAdapter
import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel
import com.torberio.scoop.presentation.uikit.extension.getProductUrl
import com.torberio.scoop.presentation.utils.appextensions.getDateNow
import com.torberio.scoop.presentation.utils.appextensions.toSlug
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CollectionMenuBottomSheetFragment(
    private val collectionData: CollectionItem? = null,
    private val collectionLibraryAdapter: CollectionLibraryAdapter? = null,
    private val subscriptionData: ItemCatalogResponse? = null
) : Hilt_CollectionMenuBottomSheetFragment() {
    private var _binding: FragmentCollectionMenuBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view callbacks and click
     * handlers use it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @Inject
    lateinit var userPrefs: UserPreferences

    /**
     * Scoped to the host activity, so the sheet shares library state with the screen that opened
     * it.
     */
    private val viewModel: CollectionLibraryViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the dialog is built with the transparent theme.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionMenuBottomSheetBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The delete row is hidden unless the item is downloaded and an adapter was passed; the
        // click handler repeats the same check.
        binding.containerMenuDelete.visibility =
            if (collectionData?.isDownloaded == true && collectionLibraryAdapter != null) View.VISIBLE else View.GONE

        binding.containerMenuShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val itemType = collectionData?.itemType ?: subscriptionData?.type
            val id = collectionData?.slug ?: subscriptionData?.slug
            // Brand slug taken from the item name, falling back to the subscription's brand slug
            val brand = collectionData?.itemName?.substringBeforeLast("/")?.trim()?.toSlug()?.lowercase() ?: subscriptionData?.brandSlug

            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                getProductUrl(itemType, id, brand)
            )
            shareIntent.type = "text/plain"
            val sharing = Intent.createChooser(
                shareIntent, getString(
                    presentationR.string.text_collection_share,
                    collectionData?.itemName ?: subscriptionData?.name,
                    ""
                )
            )
            // Only the plain share intent is resolved; if no app can handle it, nothing opens and
            // the sheet stays visible.
            if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(sharing)
                dismiss()
            }
        }
        binding.containerMenuDelete.setOnClickListener {
            if (collectionData?.isDownloaded == true && collectionLibraryAdapter != null) {
                // The null check above lets collectionData be used directly here.
                viewModel.deleteItemLibrary(collectionData.itemId, userPrefs.getUserId())
                firebaseAnalyticsManager.sendAnalyticsDeleteDownloadedItem(
                    collectionData.itemId.toString(),
                    collectionData.itemName,
                    userPrefs.getEmail(),
                    getDateNow()
                )
                // The adapter is refreshed immediately after the delete request, then the sheet
                // closes.
                collectionLibraryAdapter.refresh()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the view hierarchy while the fragment itself may outlive
        // it.
        _binding = null
    }
}
