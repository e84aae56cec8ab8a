/*
 * Shows a bottom sheet with two chip groups that filter the library by ownership and by download
 * state. Its view model is shared with the host activity, so selections written through
 * setCollectionType and setDownloadType reach the screen showing the collection. Each group is
 * first checked from the current filter state and only then given a listener, so opening the sheet
 * does not write the same filter back.
 */
package com.torberio.scoop.presentation.library.bottomSheet.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torberio.scoop.R
import com.torberio.scoop.data.model.CollectionType
import com.torberio.scoop.data.model.DownloadType
import com.torberio.scoop.databinding.FragmentCollectionFilterBottomSheetBinding
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectionFilterBottomSheetFragment: Hilt_CollectionFilterBottomSheetFragment() {

    private var _binding: FragmentCollectionFilterBottomSheetBinding? = null
    /**
     * Scoped to the activity, so it outlives the sheet and keeps the chosen filter after the sheet
     * closes.
     */
    private val viewModel: CollectionLibraryViewModel by activityViewModels()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the transparent style is in place when the dialog is built
        // later.
        setStyle(STYLE_NORMAL, R.style.TransparentBackgroundDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionFilterBottomSheetBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here, and binding throws if
        // it is read after this point.
        _binding = null
    }

    private fun initView() {
        setupChipOwnership()
        setupChipIsDownloaded()
    }

    private fun setupChipOwnership() {
        with(binding) {
            // Read once from the state flow's current value, so later changes to the flow while
            // the sheet is open do not re-check the chips.
            val collectionType =
                viewModel.collectionFilterStateFlow.value.collectionType
            // A type outside these three leaves every ownership chip unchecked.
            when (collectionType) {
                CollectionType.ALL -> chipGroupOwnership.check(R.id.chipOwnedAll)
                CollectionType.BUFFETS -> chipGroupOwnership.check(R.id.chipOwnedPremiumAccess)
                CollectionType.SINGLE -> chipGroupOwnership.check(R.id.chipOwnedSingle)
                else -> {}
            }

            // Reads the group's single checked id. An id that matches none of the three branches,
            // such as when no chip is checked, changes nothing.
            chipGroupOwnership.setOnCheckedStateChangeListener { group, _ ->
                when (group.checkedChipId) {
                    R.id.chipOwnedAll -> viewModel.setCollectionType(CollectionType.ALL)
                    R.id.chipOwnedPremiumAccess -> viewModel.setCollectionType(CollectionType.BUFFETS)
                    R.id.chipOwnedSingle -> viewModel.setCollectionType(CollectionType.SINGLE)
                }
            }
        }

    }

    private fun setupChipIsDownloaded() {
        with(binding) {
            val downloadType =
                viewModel.collectionFilterStateFlow.value.downloadType
            // Same pattern as the ownership group: the stored download filter is mirrored first,
            // then user changes are reported, and any other value leaves no chip checked.
            when (downloadType) {
                DownloadType.ALL -> chipGroupDownload.check(R.id.chipDownloadAll)
                DownloadType.DOWNLOADED -> chipGroupDownload.check(R.id.chipDownloaded)
                DownloadType.NOT_DOWNLOADED -> chipGroupDownload.check(R.id.chipNotDownloaded)
                else -> {}
            }

            chipGroupDownload.setOnCheckedStateChangeListener { group, _ ->
                when (group.checkedChipId) {
                    R.id.chipDownloadAll -> viewModel.setDownloadType(DownloadType.ALL)
                    R.id.chipDownloaded -> viewModel.setDownloadType(DownloadType.DOWNLOADED)
                    R.id.chipNotDownloaded -> viewModel.setDownloadType(DownloadType.NOT_DOWNLOADED)
                }
            }
        }

    }

}
