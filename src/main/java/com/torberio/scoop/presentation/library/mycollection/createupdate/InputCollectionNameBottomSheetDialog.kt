/*
 * Bottom sheet where the user types a collection title, used either to rename an existing
 * collection or to create a new one. The arguments set by newInstance choose the mode, setupView
 * starts the matching view-model call on save, and setupObserver turns the result into a toast, a
 * callback and dismissal. While a request runs, loadingState blocks the save button and
 * cancelling. Title validity is measured in UTF-8 bytes, not characters.
 */
package com.torberio.scoop.presentation.library.mycollection.createupdate

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.databinding.DialogFragmentCreateCollectionBinding
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.presentation.library.mycollection.add.AddCollectionBottomSheetDialog
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setDisable
import com.torberio.scoop.presentation.uikit.extension.setEnable
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.Analytics
import unnamed.AppStyles
import unnamed.Strings

/**
 * Rename mode needs both a collection id and a title; creation mode may carry an item id, which
 * makes a successful create open AddCollectionBottomSheetDialog for that item.
 */
@AndroidEntryPoint
class InputCollectionNameBottomSheetDialog : Hilt_InputCollectionNameBottomSheetDialog() {

    private val viewModel: UserCollectionViewModel by viewModels()

    /**
     * Bundle.getInt returns 0 for an absent key, so this is null only when the dialog has no
     * arguments at all.
     */
    private val itemId by lazy { arguments?.getInt(KEY_ITEM_ID) }

    private var _binding: DialogFragmentCreateCollectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!


    override fun getTheme(): Int {
        return AppStyles.TransparentBackgroundDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Opens the sheet fully expanded instead of peeking.
        return (dialog as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentCreateCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObserver()
    }

    private var onCreateSuccess: ((Boolean) -> Unit)? = null

    /**
     * The flag is true after a creation and false after a rename.
     */
    fun setOnCreateSuccess(create: (Boolean) -> Unit) {
        this.onCreateSuccess = create
    }

    /**
     * While loading, the button text is cleared so the loading view shows alone, and the dialog
     * cannot be cancelled mid-request; the false branch restores all three.
     */
    private fun loadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.setVisible()
            binding.btnSave.setDisable()
            binding.btnSave.text = ""
            dialog?.setCancelable(false)
        } else {
            binding.loadingView.setGone()
            binding.btnSave.setEnable()
            binding.btnSave.text = getString(Strings.save)
            dialog?.setCancelable(true)
        }
    }

    /**
     * Results on errorLiveData are handled as creation outcomes and results on loadingLiveData as
     * rename outcomes; each path resets loading, shows a toast and dismisses, whether it succeeded
     * or not.
     */
    private fun setupObserver() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A null value is ignored, so the dialog stays open until a real result arrives.
            it?.let {
                Timber.tag("Collection Create").d("$it")
                loadingState(false)
                when (it) {
                    is DomainResource.Success -> {
                        val stringVal = getString(Strings.collection_successfully_created)
                        showCustomToast(stringVal, 0)
                        // With an item id, success opens the add-to-collection sheet instead of
                        // calling onCreateSuccess, so the caller's callback does not run in that
                        // case.
                        if (itemId!=null){
                            val addDialog = AddCollectionBottomSheetDialog.newInstance(itemId!!)
                            addDialog.show(parentFragmentManager,addDialog.tag)
                        } else {
                            onCreateSuccess?.invoke(true)
                        }
                    }

                    else ->
                        showCustomToast(getString(Strings.create_collection_failed), 0)
                }
                dismiss()
            }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            it?.let {
                Timber.tag("Collection Update").d("$it")
                loadingState(false)
                when (it) {
                    is DomainResource.Success -> {
                        val stringVal = getString(Strings.collection_successfully_created)
                        showCustomToast(stringVal, 0)
                        // Passes false to mark a rename, even though the toast reuses the creation
                        // text.
                        onCreateSuccess?.invoke(false)
                    }

                    else ->
                        showCustomToast(getString(Strings.create_collection_failed), 0)
                }
                dismiss()
            }
        }
    }


    private fun setupView() {
        val currentCollectionTitle = arguments?.getString(KEY_CURRENT_TITLE)?:""
        // Read as 0 rather than null when arguments exist without this key, as in item-id mode;
        // the empty-title check below still sends that case to creation.
        val currentCollectionId = arguments?.getInt(KEY_COLLECTION_ID)

        // Set before the watcher is attached, so the watcher does not run for the initial title
        // and the counter is seeded separately below.
        binding.tiEtCreateCollection.setText(currentCollectionTitle)
        val currentTitleArray = currentCollectionTitle.toByteArray(Charsets.UTF_8)


        // The counter shows the UTF-8 byte length of the title, not its character count
        binding.tiLayout.setLengthCounter { currentTitleArray.size }

        binding.tiEtCreateCollection.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Length is counted in UTF-8 bytes, so multi-byte characters use up the limit
                // faster: "café" is 4 characters but 5 bytes.
                val byteTitleArray = s.toString().toByteArray(Charsets.UTF_8)
                binding.tiLayout.setLengthCounter { byteTitleArray.size }
                // Save is allowed only for a non-empty title of at most 64 bytes; 64 ASCII letters
                // pass, while 22 three-byte characters (66 bytes) do not.
                binding.btnSave.isEnabled = !s.isNullOrEmpty() && byteTitleArray.size <= 64
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        binding.btnSave.setAnimatedOnClickListener {
            val editCollectionTitle = binding.tiEtCreateCollection.text.toString()
            loadingState(true)

            // A non-empty starting title means rename mode, which also requires the collection id
            // before it calls updateCollection.
            if (currentCollectionTitle.isNotEmpty()) {
                if (currentCollectionId!= null){
                    // Runs on the view model's IO dispatcher; the result comes back only through
                    // the observed LiveData, not through this launch.
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                        viewModel.updateCollection(currentCollectionId,editCollectionTitle)
                    }
                    Analytics.track(
                        "edit_folder_collection",
                        hashMapOf(
                            "collection_id" to currentCollectionId,
                            "collection_name" to editCollectionTitle
                        )
                    )
                }
            }else{
                // An empty starting title always means creation, whatever other arguments were
                // passed.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    viewModel.createCollection(editCollectionTitle)
                }
                Analytics.track(
                    "create_folder_collection",
                    hashMapOf(
                        "collection_name" to editCollectionTitle
                    )
                )
            }

        }
    }

    companion object {
        private const val KEY_COLLECTION_ID = "collectionId"
        private const val KEY_CURRENT_TITLE = "title"
        private const val KEY_ITEM_ID = "itemId"

        fun newInstance(
            collectionId: Int? = null,
            title: String? = null,
            itemId: Int? = null
        ): InputCollectionNameBottomSheetDialog {
            val dialog = InputCollectionNameBottomSheetDialog()
            // A title without a collection id, or an id without a title, falls through to the
            // item-id or plain creation branches.
            if (collectionId!=null && title!=null){
                val args = bundleOf(
                    KEY_CURRENT_TITLE to title,
                    KEY_COLLECTION_ID to collectionId
                )
                dialog.arguments = args
                return dialog
            } else if (itemId!=null){
                val args = bundleOf(
                    KEY_ITEM_ID to itemId
                )
                dialog.arguments = args
                return dialog
            } else {
                // With no arguments at all, both itemId and currentCollectionId read as null, and
                // saving creates a collection and then reports through onCreateSuccess.
                return dialog
            }
        }
    }
}
