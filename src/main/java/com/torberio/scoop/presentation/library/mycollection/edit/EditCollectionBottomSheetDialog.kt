/*
 * Shows a bottom sheet, opened fully expanded, with edit and delete actions for one user
 * collection. Its title comes from the "name" argument. Both actions work only through the
 * listener passed to setOnEditCollectionListener, so it must be set before the user taps. Edit
 * reopens the owning fragment's input sheet in edit mode, while delete asks for confirmation and
 * then calls the fragment's view model. Either action dismisses this sheet afterwards.
 */
package com.torberio.scoop.presentation.library.mycollection.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.databinding.DialogFragmentEditCollectionBinding
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.presentation.library.mycollection.main.MyCollectionFragment
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppStyles
import unnamed.OnEditCollectionListener
import unnamed.StringResources

class EditCollectionBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: DialogFragmentEditCollectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * A plain field, not saved in arguments or state, so a sheet recreated by the system after a
     * configuration change has no listener.
     */
    private var listener: OnEditCollectionListener? = null

    override fun getTheme(): Int {
        return AppStyles.TransparentBackgroundDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; the sheet
        // is asked to start in STATE_EXPANDED rather than collapsed.
        return (dialog as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentEditCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // A missing "name" argument leaves the title empty rather than null.
        binding.tvTitle.text = arguments?.getString(KEY_COLLECTION_NAME).orEmpty()
        binding.tvEdit.setAnimatedOnClickListener {
            // With no listener set, both buttons do nothing. A listener whose source, extra and
            // target are not of the expected types throws ClassCastException.
            listener?.let { listener ->
                // The listener carries the owning fragment, the selected collection and this dialog
                val handler = listener
                val fragment = handler.source as MyCollectionFragment
                val collection = handler.extra as UserCollectionUiModel
                // Passing true for isEdit skips the ten-collection limit in
                // showCreateCollectionView, so an existing collection can be renamed even when the
                // list is full.
                fragment.showCreateCollectionView(
                    collection.collectionName,
                    collection.collectionId,
                    true
                )
                (handler.target as EditCollectionBottomSheetDialog).dismiss()
            }
        }
        binding.tvTrash.setAnimatedOnClickListener {
            listener?.let { listener ->
                val handler = listener
                val fragment = handler.source as MyCollectionFragment
                val userCollection = handler.extra as UserCollectionUiModel
                // The dialog is started from the fragment, not this sheet, so it stays usable
                // after the dismiss below. Only its right button deletes; the cancel button leaves
                // the collection untouched.
                fragment.showInformationDialog(
                    fragment.getString(
                        StringResources.delete_user_collection,
                        userCollection.collectionName
                    ),
                    fragment.getString(StringResources.delete_user_collection_desc),
                    fragment.getString(StringResources.cancel),
                    fragment.getString(StringResources.delete),
                    rightButtonClicked = {
                        fragment.viewModel.deleteCollection(userCollection.collectionId)
                    }
                )
                (handler.target as EditCollectionBottomSheetDialog).dismiss()
            }
        }
    }

    fun setOnEditCollectionListener(listener: OnEditCollectionListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Must match the "name" key MyCollectionFragment puts into this sheet's arguments.
         */
        private const val KEY_COLLECTION_NAME = "name"
    }
}
