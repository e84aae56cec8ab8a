/*
 * Shows a bottom sheet that shares one library item through a copied text, Facebook, Twitter, an
 * Instagram story image, or the system chooser. Arguments arrive either as a parcelled
 * ItemCollectionUiModel or as four separate strings. handleArguments reads both forms in
 * onViewCreated and passes name, author, image and URL to setupView. setupView builds the share
 * sentence once and also inflates an off-screen story view; when Instagram is chosen, that view is
 * drawn to a bitmap, saved through MediaStore and handed to Instagram as a content URI. The view
 * binding lives only between onCreateView and onDestroyView.
 */
package com.torberio.scoop.presentation.library.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.config.EnvConfig
import com.torberio.scoop.presentation.databinding.DialogFragmentItemShareBinding
import com.torberio.scoop.presentation.databinding.ViewInstagramStoryBinding
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ItemShareBottomSheet : Hilt_ItemShareBottomSheet() {

    /**
     * Backing field for the binding: set in onCreateView and cleared in onDestroyView, so it is
     * non-null only while the view exists.
     */
    private var _binding: DialogFragmentItemShareBinding? = null
    /**
     * Reading this while _binding is null throws, so only code that runs during the view's
     * lifetime, such as setupView, may use it.
     */
    private val binding: DialogFragmentItemShareBinding
        get() = _binding!!

    override fun getTheme(): Int {
        return R.style.TransparentBackgroundDialog
    }

    companion object {

        private const val PACKAGE_TWITTER = "com.twitter.android"
        private const val KEY_ITEM_COLLECTION = "itemCollection"

        private const val KEY_ITEM_NAME = "name"
        private const val KEY_ITEM_AUTHOR = "author"
        private const val KEY_ITEM_IMAGE = "image"
        private const val KEY_ITEM_URL = "productUrl"

        /**
         * Stores the whole model under one key, which handleArguments reads back as a Parcelable.
         */
        fun newInstance(item: ItemCollectionUiModel): ItemShareBottomSheet {
            val args = Bundle().apply {
                putParcelable(KEY_ITEM_COLLECTION, item)
            }
            return ItemShareBottomSheet().apply { arguments = args }
        }

        /**
         * Factory for callers without a model. The four strings go under separate keys, and the
         * presence of name decides whether they are used.
         */
        fun newInstance(
            name: String,
            author: String,
            image: String,
            productUrl: String,
        ): ItemShareBottomSheet {
            val args = bundleOf(
                KEY_ITEM_NAME to name,
                KEY_ITEM_AUTHOR to author,
                KEY_ITEM_IMAGE to image,
                KEY_ITEM_URL to productUrl
            )
            return ItemShareBottomSheet().apply { arguments = args }
        }
    }

    /**
     * The cast is needed because the base class returns a plain Dialog; setupState is then applied
     * with the expanded state.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, because setupView attaches click listeners
        // through binding.
        handleArguments()
    }

    private fun handleArguments() {
        arguments?.let {
            // API 33 and above use the typed getParcelable overload. Older versions read an
            // untyped Parcelable and use a safe cast, which gives null for any other type.
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_ITEM_COLLECTION, ItemCollectionUiModel::class.java)
            } else it.getParcelable<Parcelable>(KEY_ITEM_COLLECTION) as? ItemCollectionUiModel
            // The model's name goes through capitalizeEachLetter, while the string-based path
            // below passes name unchanged.
            item?.let { model ->
                setupView(
                    model.name.capitalizeEachLetter(),
                    model.author,
                    model.image,
                    model.productUrl
                )
            }
        }
        // The two argument blocks run independently, so a bundle holding both forms would make
        // setupView run twice, the second time with the string values.
        arguments?.let { args ->
            val name = args.getString(KEY_ITEM_NAME)
            // A missing name skips setup entirely. A missing author, image or URL falls back to an
            // empty string, so a name with no URL still produces share text, just with an empty
            // URL in it.
            name?.let {
                val author = args.getString(KEY_ITEM_AUTHOR) ?: ""
                val image = args.getString(KEY_ITEM_IMAGE) ?: ""
                val productUrl = args.getString(KEY_ITEM_URL) ?: ""
                setupView(name, author, image, productUrl)
            }
        }
    }

    private fun setupView(name: String, author: String, image: String, productUrl: String) {
        binding.apply {
            // One formatted sentence combining name and URL is reused by the copy, Facebook,
            // Twitter and chooser actions.
            val shareSentences = getString(
                R.string.text_collection_share, name, productUrl
            )
            // Inflated without a parent, so it never appears on screen; it serves only as the
            // template drawn into the story bitmap.
            val bindingItem = ViewInstagramStoryBinding.inflate(LayoutInflater.from(requireContext()))
            bindingItem.tvTitle.text = name
            bindingItem.tvAuthor.apply {
                text = author
                setLines(3)
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            bindingItem.ivCover.loadImageProduct(image)

            // Every action except the chooser dismisses the sheet right after launching. The
            // chooser path dismisses only when a handler is found.
            tvCopyLink.setAnimatedOnClickListener {
                copyLinkToClipboard(shareSentences)
                dismiss()
            }
            tvShareFacebook.setAnimatedOnClickListener {
                shareToFacebookApp(requireActivity(), shareSentences, productUrl)
                dismiss()
            }
            tvShareTwitter.setAnimatedOnClickListener {
                shareToTwitterApp(requireContext(), shareSentences)
                dismiss()
            }
            tvShareIgStory.setAnimatedOnClickListener {
                // Launch the share intent upon capture completion
                // First, create a bitmap from the view
                createBitmapFromView(bindingItem.root) { bitmap ->
                    // Create a file URI from the bitmap and handle the share Instagram story
                    val imageUri = createImageUriFromBitmap(requireContext(), bitmap)
                    // A null URI means the MediaStore insert failed or threw, and a toast has
                    // already been shown, so nothing is shared.
                    if (imageUri != null) {
                        handleShareInstagramStory(imageUri)
                    }
                }
                // The bitmap callback runs synchronously, so capture, saving and the share launch
                // all finish before the sheet is dismissed.
                dismiss()
            }
            tvShareOthers.setAnimatedOnClickListener {
                shareProductItem(shareSentences)
            }
        }
    }

    /**
     * Builds a plain-text SEND intent and wraps it in the system chooser titled with the share
     * string.
     */
    private fun shareProductItem(shareSentencesText: String) {
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, shareSentencesText)
            type = "text/plain"
        }.also { intent ->
            val shareIntent = Intent.createChooser(intent, getString(R.string.share))
            // The check uses the raw intent, not the chooser. If no app can handle it, nothing
            // launches and the sheet stays open.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(shareIntent)
                dismiss()
            }
        }
    }

    /**
     * Copies the full share sentence, not just the URL, as plain text labelled with the share
     * string.
     */
    private fun copyLinkToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.share), text)
        clipboard.setPrimaryClip(clip)
        showCustomToast("Text copied to clipboard", Toast.LENGTH_LONG)
    }

    /**
     * Sends the PNG content URI to Instagram's add-to-story action so the saved image becomes a
     * story background.
     */
    private fun handleShareInstagramStory(uri: Uri) {
        try {
            val intent = Intent("com.instagram.share.ADD_TO_STORY")
            intent.type = "image/png"
            intent.setDataAndType(uri, "image/png")
            intent.putExtra("source_application", "com.torberio.scoop")
            // Without this flag the receiving app could not read the MediaStore content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // The top and bottom story backgrounds are both given the same color value.
            intent.putExtra("top_background_color", "#2D3033")
            intent.putExtra("bottom_background_color", "#2D3033")

            // This throws if the fragment is detached, and the catch below then shows the toast.
            val act = activity!!
            if (act.packageManager.resolveActivity(intent, 0) != null) {
                act.startActivityForResult(intent, 0)
            }
            startActivity(Intent.createChooser(intent, "Share Via"))
        } catch (e: Exception) {
            // Staging builds show the raw exception message, while other builds show fixed text.
            // Any failure then sends the user to Instagram's Play Store page.
            showCustomToast(if (EnvConfig.isStaging) e.message.toString() else "Failed to share Instagram Story")
            navigateToPlaystoreInstagram()
        }
    }


    // Create a bitmap from the view with the desired dimensions
    private fun createBitmapFromView(view: View, onBitmapReady: (Bitmap) -> Unit) {
        // The view has no parent, so an UNSPECIFIED size of 0 lets it measure to its natural
        // content size in both directions.
        try {
            val measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(measuredWidth, measuredHeight)
            // Layout must follow measure before drawing; otherwise the children keep zero bounds
            // and draw nothing.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // The bitmap matches the measured size exactly. A view measuring 0 in either dimension
            // makes createBitmap throw, which the catch turns into a toast.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Starts from transparent, so areas the view does not paint keep zero alpha.
            canvas.drawColor(Color.TRANSPARENT)
            view.draw(canvas)
            // The callback runs on the calling thread before this method returns, so it is never
            // called if any earlier step threw.
            onBitmapReady.invoke(bitmap)
        } catch (e: Exception) {
            showCustomToast(if (EnvConfig.isStaging) e.message.toString() else "Failed to generate image for Instagram Story")
        }
    }

    private fun createImageUriFromBitmap(context: Context, bitmap: Bitmap): Uri? {
        return try {
            // The millisecond timestamp gives each saved image a distinct title and display name.
            val pathName = "gramedia_img_${System.currentTimeMillis()}"
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, pathName)
                put(MediaStore.Images.Media.DISPLAY_NAME, "$pathName.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            // Inserts a new entry into shared external images; the returned URI is then filled
            // with PNG bytes.
            val uri = context.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                val outputStream = context.contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    outputStream.use {
                        // PNG is lossless, so the quality value of 100 is ignored.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    return uri
                }
            }
            // Reached when the insert returned null or the output stream could not be opened; in
            // the latter case the inserted, unwritten entry's URI is still returned.
            uri
        } catch (e: Exception) {
            showCustomToast(if (EnvConfig.isStaging) e.message.toString() else "Failed to generate image for Instagram Story")
            null
        }
    }

    /**
     * Uses the Facebook SDK's native dialog when it can show link content; otherwise it opens the
     * web sharer in a browser.
     */
    private fun shareToFacebookApp(context: Context, shareSentences: String, productUrl: String) {
        val shareDialog = ShareDialog(requireActivity())
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val shareLinkContent = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(productUrl))
                .setQuote(shareSentences)
                .build()

            shareDialog.show(shareLinkContent, ShareDialog.Mode.NATIVE)
        } else {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/sharer/sharer.php?u=$shareSentences\"")
            )
            context.startActivity(browserIntent)
        }
    }

    /**
     * Tries the Twitter app first through a package-restricted SEND intent. getPackageInfo throws
     * when the package is not installed, and the catch then opens the web tweet intent with the
     * sentence in the query.
     */
    private fun shareToTwitterApp(context: Context, shareSentences: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, shareSentences)
            type = "text/plain"
            setPackage(PACKAGE_TWITTER)
        }

        val packageManager = context.packageManager
        try {
            packageManager.getPackageInfo(PACKAGE_TWITTER, 0)
            intent.setPackage(PACKAGE_TWITTER)
            context.startActivity(Intent.createChooser(intent, getString(R.string.share)))
        } catch (e: Exception) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=$shareSentences")))
        }
    }

    /**
     * Opens Instagram's store listing, but only while the fragment is attached to an activity.
     */
    private fun navigateToPlaystoreInstagram() {
        activity?.let {
            try {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")
                    // Restricting the intent to the store package means a device without it throws
                    // ActivityNotFoundException, which is caught below.
                    setPackage("com.android.vending") // Let app detects that it will open Google Playstore
                }.also { startActivity(it) }
            } catch (e: Exception) {
                showCustomToast("Google Service not available")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view, so it must not keep the
        // destroyed view hierarchy alive.
        _binding = null
    }
}
