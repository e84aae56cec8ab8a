/*
 * Shows a bottom sheet where the user picks which of their collections hold one item, then saves
 * that choice through UserCollectionViewModel. onViewCreated wires the views and observers, shows
 * a shimmer and asks the view model for the item's collections. collectionLiveData then fills the
 * checkbox list or shows the empty state. Save sends the checked collection ids, and
 * itemCollectionsResult ends the loading state, toasts the outcome and dismisses the sheet. The
 * item id comes only from the arguments that newInstance sets.
 */
package com.torberio.scoop.presentation.library.mycollection.add

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torberio.scoop.R
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.databinding.DialogFragmentAddCollectionBinding
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.domain.state.ViewState
import com.torberio.scoop.presentation.library.mycollection.createupdate.InputCollectionNameBottomSheetDialog
import com.torberio.scoop.presentation.library.mycollection.main.MyCollectionAdapter
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setDisable
import com.torberio.scoop.presentation.uikit.extension.setEnable
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AppStyles

/**
 * Lists the user's collections as checkbox rows for one item; saving puts the item in exactly the
 * checked collections.
 */
@AndroidEntryPoint
class AddCollectionBottomSheetDialog : Hilt_AddCollectionBottomSheetDialog() {

    /**
     * Scoped to this sheet by viewModels(), so each new sheet instance loads and saves through its
     * own view model.
     */
    private val viewModel: UserCollectionViewModel by viewModels()

    /**
     * Lazy, so the arguments are read on first use, after newInstance has set them;
     * requireArguments throws if the sheet has no arguments at all.
     */
    private val itemId by lazy { readItemId(this) }

    private val collectionAdapter by lazy { createDefaultValue() }

    private var _binding: DialogFragmentAddCollectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null binding.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int {
        return AppStyles.TransparentBackgroundDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return (dialog as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentAddCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObserver()
        // The shimmer goes on before the load, so the list, the empty state and Save stay hidden
        // or disabled until the first collectionLiveData value, whose observer hides the shimmer
        // whatever the state.
        showShimmer(true)
        viewModel.loadItemCollections(itemId)
    }

    private fun setupView() = with(binding) {
        tvTitle.text = getString(R.string.add_to_collection)
        btnSaveChanges.text = getString(R.string.save_changes)
        tvEmptyContent.text = getString(R.string.no_collection_yet)
        tvEmptyDesc.text = getString(R.string.no_collection_yet_desc)
        rvCollection.adapter = collectionAdapter

        // A new collection is made in the name sheet, which opens this sheet again for the item.
        ivCreateNewCollection.setAnimatedOnClickListener {
            val createDialog = InputCollectionNameBottomSheetDialog.newInstance(itemId = itemId)
            createDialog.show(parentFragmentManager, createDialog.tag)
            // This sheet closes once the name sheet is shown, so only one of the two is open at a
            // time.
            dismiss()
        }

        btnSaveChanges.setAnimatedOnClickListener {
            // Reads the checkbox rows as they are at the click; rows 3 checked, 5 unchecked and 8
            // checked give [3, 8], and an all-unchecked list sends an empty list.
            val checkedIds = collectionAdapter.currentList
                .filter { it.isChecked }
                .map { it.collectionId }
            // Entered before the launch, so Save can't be pressed again and the sheet can't be
            // cancelled until itemCollectionsResult delivers a result.
            loadingState(true)
            // Runs in the view model's own scope on viewModel.ioDispatcher, not on the view's
            // lifecycle.
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.updateItemCollections(itemId, checkedIds)
            }
        }
    }

    private fun setupObserver() {
        viewModel.collectionLiveData.observe(viewLifecycleOwner) { state ->
            showShimmer(false)
            when (state) {
                is ViewState.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val collections = state.data as List<UserCollectionUiModel>
                    collectionAdapter.submitList(collections)
                    // A Success with an empty list shows the empty state and keeps Save disabled.
                    showEmptyState(collections.isEmpty())
                }

                is ViewState.Error -> {
                    showEmptyState(true)
                    showCustomToast(state.error.message.orEmpty())
                }

                else -> showEmptyState(true)
            }
        }
        viewModel.itemCollectionsResult.observe(viewLifecycleOwner) { result ->
            result?.let {
                loadingState(false)
                when (it) {
                    is DomainResource.Success ->
                        showCustomToast(getString(R.string.message_update_collection_success))

                    is DomainResource.Error ->
                        showCustomToast(it.error.message.orEmpty())

                    else -> Unit
                }
                dismiss()
            }
        }
    }

    /**
     * Turning the shimmer off only hides it; showEmptyState, called next by the observer, brings
     * back either the list or the empty views and sets Save.
     */
    private fun showShimmer(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            shimmerLoading.setVisible()
            rvCollection.setGone()
            llEmptyState.setGone()
            btnSaveChanges.setDisable()
        } else {
            shimmerLoading.setGone()
        }
    }

    private fun showEmptyState(isEmpty: Boolean) = with(binding) {
        // The empty-state container and its image and texts are shown or hidden together.
        val emptyViews = listOf(llEmptyState, ivEmptyContent, tvEmptyContent, tvEmptyDesc)
        if (isEmpty) {
            emptyViews.forEach { it.setVisible() }
            rvCollection.setGone()
            btnSaveChanges.setDisable()
        } else {
            emptyViews.forEach { it.setGone() }
            rvCollection.setVisible()
            btnSaveChanges.setEnable()
        }
    }

    /**
     * While saving, the sheet cannot be cancelled and Save cannot be pressed twice.
     */
    private fun loadingState(isLoading: Boolean) = with(binding) {
        if (isLoading) {
            loadingView.setVisible()
            btnSaveChanges.setDisable()
            // The label is blanked while saving and restored below with the same string that
            // setupView set.
            btnSaveChanges.text = ""
            dialog?.setCancelable(false)
        } else {
            loadingView.setGone()
            btnSaveChanges.setEnable()
            btnSaveChanges.text = getString(R.string.save_changes)
            dialog?.setCancelable(true)
        }
    }

    companion object {
        private const val KEY_ITEM_ID = "itemId"

        /**
         * The only place the item id is stored; readItemId reads it back under the same key.
         */
        fun newInstance(itemId: Int): AddCollectionBottomSheetDialog {
            return AddCollectionBottomSheetDialog().apply {
                arguments = bundleOf(KEY_ITEM_ID to itemId)
            }
        }

        @JvmStatic
        fun readItemId(dialog: AddCollectionBottomSheetDialog): Int =
            dialog.requireArguments().getInt(KEY_ITEM_ID)

        @JvmStatic
        fun createDefaultValue(): MyCollectionAdapter = MyCollectionAdapter()
    }
}
