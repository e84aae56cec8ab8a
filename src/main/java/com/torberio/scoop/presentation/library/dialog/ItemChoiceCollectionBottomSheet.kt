/*
 * Shows a bottom sheet of actions for one library item, read from the parcelable that newInstance
 * puts in the fragment arguments. Once the view exists, setupView writes the item's name as the
 * title and wires each row's tap. Most rows call a lambda that the host stored through a setter;
 * the detail row opens a screen itself and closes the sheet. The downloaded-file delete row and
 * the remove-from-collection row show only when their condition holds.
 */
package com.torberio.scoop.presentation.library.dialog

import com.torberio.scoop.R
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.torberio.scoop.databinding.DialogFragmentItemChoiceCollectionBinding
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.startActivityAnotherModule
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItemChoiceCollectionBottomSheet : Hilt_ItemChoiceCollectionBottomSheet() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * span throws a NullPointerException.
     */
    private var _binding: DialogFragmentItemChoiceCollectionBinding? = null
    private val binding get() = _binding!!

    /**
     * Each action lambda stays null until the host calls its setter, and tapping a row whose
     * lambda is null does nothing, since the calls use a safe invoke.
     */
    private var onItemAddCollection: (() -> Unit)? = null
    private var onDeleteDownloadedItem: (() -> Unit)? = null
    private var onShareProduct: (() -> Unit)? = null
    private var onDeleteItemFromCollection: (() -> Unit)? = null

    override fun getTheme() = R.style.TransparentBackgroundDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog the superclass builds is cast to BottomSheetDialog, which throws if it is
        // another kind, and is handed to setupState with the expanded state.
        return (dialog as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentItemChoiceCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released while the
        // fragment lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        val bundle = arguments
        // From API 34 the typed getParcelable is used. Older versions read an untyped Parcelable
        // and cast it, so a missing or other-typed argument gives null either way.
        val itemCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            bundle?.getParcelable(KEY_ITEM_COLLECTION, ItemCollectionUiModel::class.java)
        } else {
            bundle?.getParcelable<Parcelable>(KEY_ITEM_COLLECTION) as? ItemCollectionUiModel
        }

        // With no item argument, no row gets a listener and the title keeps whatever the layout
        // sets.
        if (itemCollection != null) {
            binding.tvTitle.text = itemCollection.name

            binding.tvShare.setAnimatedOnClickListener {
                onShareProduct?.invoke()
            }

            binding.tvAddToCollection.setAnimatedOnClickListener {
                onItemAddCollection?.invoke()
            }

            binding.tvDelete.setVisibleOrGone(itemCollection.isFileAlreadyDownload)
            binding.tvDelete.setAnimatedOnClickListener {
                onDeleteDownloadedItem?.invoke()
            }

            // This row uses no host lambda: it hands a class name and a bundle holding the item's
            // slug to startActivityAnotherModule, then dismisses the sheet.
            binding.tvSeeDetailProduct.setAnimatedOnClickListener {
                startActivityAnotherModule(
                    "com.torberio.scoop.presentation.detailProduct.DetailProductActivity",
                    bundleOf("key_intent_detail_slug" to itemCollection.slug)
                )
                dismiss()
            }

            arguments?.let {
                // When newInstance got no flag the key is absent, so getBoolean falls back to
                // false and the row stays gone; newInstance(item, true) shows it.
                val isUserCollection = it.getBoolean(KEY_IS_USER_COLLECTION, false)
                binding.tvDeleteFromCollection.setVisibleOrGone(isUserCollection)
                binding.tvDeleteFromCollection.setAnimatedOnClickListener {
                    onDeleteItemFromCollection?.invoke()
                }
            }
        }
    }

    fun setOnAddCollection(add: () -> Unit) {
        onItemAddCollection = add
    }

    fun setOnDeleteDownloadedItem(delete: () -> Unit) {
        onDeleteDownloadedItem = delete
    }

    fun setOnDeleteItemFromCollection(delete: () -> Unit) {
        onDeleteItemFromCollection = delete
    }

    fun setOnShareProduct(share: () -> Unit) {
        onShareProduct = share
    }

    companion object {
        private const val KEY_ITEM_COLLECTION = "itemCollection"
        private const val KEY_IS_USER_COLLECTION = "userCollection"

        fun newInstance(
            itemCollection: ItemCollectionUiModel,
            userCollection: Boolean? = null
        ) = ItemChoiceCollectionBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ITEM_COLLECTION, itemCollection)
                // The flag is only stored when the caller passes one
                if (userCollection != null) {
                    putBoolean(KEY_IS_USER_COLLECTION, userCollection)
                }
            }
        }
    }
}
