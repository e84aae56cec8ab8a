/*
 * Presents a bottom sheet with share actions for one item: copy link, Facebook, Twitter, Instagram
 * story and the system share sheet. handleArguments takes the item's data from the arguments,
 * either as a parcelable ItemCollectionUiModel or as separate string and boolean keys, and hands
 * it to setupView. setupView builds the share text, inflates an off-screen story layout with the
 * title, author and cover, and wires each button. The story image is captured from that layout
 * only after the cover-loading coroutine has finished.
 */
package com.torberio.scoop.presentation.share

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.torberio.scoop.databinding.DialogFragmentItemShareBinding
import com.torberio.scoop.databinding.ViewInstagramStoryBinding
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.uikit.extension.copyLinkToClipboard
import com.torberio.scoop.presentation.uikit.extension.createBitmapFromView
import com.torberio.scoop.presentation.uikit.extension.createImageUriFromBitmap
import com.torberio.scoop.presentation.uikit.extension.handleShareInstagramStory
import com.torberio.scoop.presentation.uikit.extension.loadImageProductForCapture
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.shareProductItem
import com.torberio.scoop.presentation.uikit.extension.shareToFacebookApp
import com.torberio.scoop.presentation.uikit.extension.shareToTwitterApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import unnamed.BundleExtras
import unnamed.AppStyles
import unnamed.StringResources
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter

@AndroidEntryPoint
class ItemShareBottomSheet : Hilt_ItemShareBottomSheet() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: DialogFragmentItemShareBinding? = null
    /**
     * Throws if read outside that window.
     */
    private val binding get() = _binding!!

    override fun getTheme() = AppStyles.TransparentBackgroundDialog

    /**
     * Opens fully expanded. The cast assumes the superclass returns a BottomSheetDialog and would
     * throw otherwise.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_EXPANDED, true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentItemShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleArguments()
    }

    private fun handleArguments() {
        arguments?.let {
            // On API 34 and up the collection is read through BundleExtras; older releases cast
            // getParcelable and skip a missing or mismatched value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                BundleExtras.getItemCollection(it)
            else
                it.getParcelable(KEY_ITEM_COLLECTION) as? ItemCollectionUiModel
        }?.let { collection ->
            val name = collection.name.capitalizeEachLetter()
            val author = collection.author
            // The audio flag is true only when audioSummary is non-null and available is true.
            setupView(name, author, collection.image, collection.productUrl, collection.audioSummary?.available == true)
        }

        // The second source applies only when a name string is present. Missing author, image or
        // URL become empty strings and a missing flag reads false. If both sources are present,
        // setupView runs twice and the later listeners replace the earlier ones.
        arguments?.let {
            it.getString(KEY_ITEM_NAME)?.let { name ->
                val author = it.getString(KEY_ITEM_AUTHOR).orEmpty()
                val image = it.getString(KEY_ITEM_IMAGE).orEmpty()
                val productUrl = it.getString(KEY_ITEM_URL).orEmpty()
                val isAudioSummary = it.getBoolean(KEY_ITEM_IS_AUDIO_SUMMARY)

                setupView(name, author, image, productUrl, isAudioSummary)
            }
        }
    }

    private fun setupView(
        name: String,
        author: String,
        image: String,
        productUrl: String,
        isAudioSummary: Boolean
    ) {
        // The string resource is formatted with the name and the product URL as arguments.
        val shareText = getString(StringResources.text_collection_share, name, productUrl)

        // Inflated without a parent and never attached to the sheet; it exists only to be drawn
        // into a bitmap for the story.
        val shareBinding = ViewInstagramStoryBinding.inflate(LayoutInflater.from(requireContext()))

        with(shareBinding) {
            tvTitle.text = name
            tvAuthor.apply {
                text = author
                setLines(3)
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }

        }
        // Tied to the view lifecycle, so it is cancelled when the view is destroyed. The Job is
        // kept so the story button can wait for the cover image.
        val setupShareJob = viewLifecycleOwner.lifecycleScope.launch {
            shareBinding.ivCover.loadImageProductForCapture(image, isAudioSummary)
        }


        binding.apply {
            // Every action except the Instagram story closes the sheet right after handing off the
            // text.
            tvCopyLink.setAnimatedOnClickListener {
                copyLinkToClipboard(shareText)
                dismiss()
            }

            tvShareFacebook.setAnimatedOnClickListener {
                shareToFacebookApp(requireActivity(), shareText, productUrl)
                dismiss()
            }

            tvShareTwitter.setAnimatedOnClickListener {
                shareToTwitterApp(requireContext(), shareText)
                dismiss()
            }

            tvShareIgStory.setAnimatedOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Suspends until the cover has loaded (or the load was cancelled) so the
                    // captured bitmap includes it; it returns at once if loading has already
                    // finished.
                    setupShareJob.join()
                    // The bitmap is turned into a Uri, and a null Uri skips the Instagram
                    // hand-off; this path does not dismiss the sheet.
                    createBitmapFromView(shareBinding.root) { bitmap ->
                        createImageUriFromBitmap(requireContext(), bitmap)?.let { handleShareInstagramStory(it) }
                    }
                }
            }

            tvShareOthers.setAnimatedOnClickListener {
                shareProductItem(shareText)
                dismiss()
            }
        }
    }

    /**
     * Argument keys read by handleArguments; each must match the key used when the arguments were
     * written.
     */
    companion object {
        private const val KEY_ITEM_NAME = "name"
        private const val KEY_ITEM_AUTHOR = "author"
        private const val KEY_ITEM_IMAGE = "image"
        private const val KEY_ITEM_URL = "productUrl"
        private const val KEY_ITEM_IS_AUDIO_SUMMARY = "isAudioSummary"
        private const val KEY_ITEM_COLLECTION = "itemCollection"
    }
}
