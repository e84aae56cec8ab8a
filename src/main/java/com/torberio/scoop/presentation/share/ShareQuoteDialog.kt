/*
 * Shows a full-height bottom sheet that turns a quote, with its title, author, image and link from
 * the arguments, into swipeable share images the user can post to an Instagram story, save or
 * copy. Once the view exists, handleArguments reads the arguments and setupView wires the pager,
 * dot row and buttons, then starts loadShareImages in the view lifecycle scope. Images arrive one
 * at a time through addImageToAdapter, which keeps images, dotViews and the adapter list aligned
 * by index, so the pager's current item picks the image every action uses. Saving and copying both
 * go through exportBitmapOf, which caches composed bitmaps by image id.
 */
package com.torberio.scoop.presentation.share

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogFragmentShareQuoteBinding
import com.torberio.scoop.presentation.uikit.dot.CustomDotView
import com.torberio.scoop.presentation.uikit.extension.copyImageToClipboard
import com.torberio.scoop.presentation.uikit.extension.copyLinkToClipboard
import com.torberio.scoop.presentation.uikit.extension.getUriForSharedBitmap
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.updateFullHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.PageChangeCallback
import unnamed.ShareableImage
import unnamed.ShareImageAdapter
import unnamed.DimenResIds
import unnamed.StringResources
import unnamed.AppStyles
import unnamed.composeQuoteImage
import unnamed.loadShareImages
import unnamed.saveQuoteBitmap

class ShareQuoteDialog : BottomSheetDialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; hideLoading, addImageToAdapter and the
     * click handlers read it, so they must run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Holds the running save so downloadCurrentImage can ignore taps while one is still active.
     */
    private var downloadJob: Job? = null
    private var _binding: DialogFragmentShareQuoteBinding? = null
    private val adapter = ShareImageAdapter()
    private val dotViews = mutableListOf<CustomDotView>()
    /**
     * Index i matches pager page i and dotViews[i]; all three are cleared together in setupView.
     */
    val images =
        mutableListOf<ShareableImage>()
    /**
     * Cache of composed background-sticker bitmaps keyed by image id, so repeated save or copy of
     * one page composes it only once.
     */
    private val composedImages = mutableMapOf<Int, Bitmap>()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created; a denied result shows a toast, a granted one retries the
     * save.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onStoragePermissionResult(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, AppStyles.ShareQuoteBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // skipCollapsed makes a downward drag dismiss the sheet rather than leave it collapsed,
        // and it opens already expanded.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentShareQuoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy; the fragment's lists and maps
        // outlive it and are reset by setupView.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.updateFullHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        padForNavigationBar()
        handleArguments()
    }

    /**
     * Arguments come from newInstance; a missing key becomes an empty string, and without any
     * arguments the view is never set up and the loading view keeps showing.
     */
    private fun handleArguments() {
        arguments?.let {
            val quote = it.getString(KEY_QUOTE).orEmpty()
            val title = it.getString(KEY_TITLE).orEmpty()
            val author = it.getString(KEY_AUTHOR).orEmpty()
            val image = it.getString(KEY_IMAGE).orEmpty()
            val url = it.getString(KEY_URL).orEmpty()
            setupView(quote, title, author, image, url)
        }
    }

    private fun padForNavigationBar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyNavigationBarInsets(v, insets)
            insets
        }
    }

    /**
     * Clears images, dots and cached bitmaps first, because these fields survive a view recreation
     * while the dot container and pager are new and empty.
     */
    private fun setupView(quote: String, title: String, author: String, image: String, productUrl: String) {
        images.clear()
        dotViews.clear()
        composedImages.clear()
        binding.containerDot.removeAllViews()
        binding.viewPager.adapter = adapter

        binding.tvShareIgStory.setAnimatedOnClickListener(::onInstagramClick)
        binding.tvDownloadImage.setAnimatedOnClickListener(::onDownloadClick)
        binding.tvCopyLink.setAnimatedOnClickListener { onCopyLinkClick(productUrl, it) }
        binding.tvCopyClipboard.setAnimatedOnClickListener(::onCopyImageClick)

        // The same pixel padding on both sides, with clipToPadding off, leaves room for
        // neighbouring pages to show beside the centred one.
        val mostWidth = requireContext().resources.getDimensionPixelOffset(DimenResIds.dimen_70dp)
        binding.viewPager.apply {
            clipToPadding = false
            setPadding(mostWidth, 0, mostWidth, 0)
            // Keeps up to three pages on each side attached, so the scaled neighbours stay drawn
            // while swiping.
            offscreenPageLimit = 3
            setPageTransformer { page, position -> transformPage(page, position) }
            registerOnPageChangeCallback(PageChangeCallback(this@ShareQuoteDialog))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            loadShareImages(quote, title, author, image)
        }
    }

    /**
     * Scales the page down linearly as it moves away from the centre, with a floor of 0.85; for
     * example position 0.1 gives 0.9 and position -0.5 gives 0.85. Pages beyond position 1 are
     * left at whatever scale they had.
     */
    private fun transformPage(view: View, position: Float) {
        if (position > 1f) return
        val scale = 0.85f.coerceAtLeast(1f - kotlin.math.abs(position))
        view.scaleX = scale
        view.scaleY = scale
    }

    /**
     * Adds the navigation bar height as bottom padding so the buttons are not drawn under it,
     * keeping the other three paddings.
     */
    private fun applyNavigationBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(
            view.paddingLeft, view.paddingTop, view.paddingRight, navBar.bottom
        )
        return insets
    }

    fun hideLoading() {
        binding.loadingView.cancelAnimation()
        binding.loadingContainer.setGone()
    }

    fun addImageToAdapter(image: ShareableImage) {
        // The first image to arrive replaces the loading spinner.
        if (images.isEmpty()) hideLoading()

        images.add(image)
        // Passes a copy, so later additions to images do not change the list the adapter already
        // holds.
        adapter.submit(images.toList())

        val dot = CustomDotView(requireContext())
        dotViews.add(dot)
        binding.containerDot.addView(dot)
        // Only the first dot is marked selected here; later dots start unselected.
        if (images.size == 1) updateDotIndicator(0)
    }

    /**
     * Marks the dot at position as selected and every other dot as unselected; a position outside
     * the range leaves all dots unselected.
     */
    fun updateDotIndicator(position: Int) {
        for (i in dotViews.indices) {
            dotViews[i].setDotDrawable(i == position)
        }
    }

    private fun onInstagramClick(view: View) {
        uploadToInstagram()
    }

    private fun onDownloadClick(view: View) {
        downloadCurrentImage()
    }

    private fun onCopyLinkClick(link: String, view: View) {
        copyLinkToClipboard(link)
    }

    private fun onCopyImageClick(view: View) {
        copyCurrentImageToClipboard()
    }

    private fun onStoragePermissionResult(granted: Boolean) {
        if (granted) {
            downloadCurrentImage()
        } else {
            showCustomToast(getString(StringResources.share_storage_permission_denied))
        }
    }

    private fun downloadCurrentImage() {
        // A second tap while a save is running is ignored instead of starting a parallel save.
        if (downloadJob?.isActive == true) return
        val image = currentImageOrNull() ?: return
        // From API 29 on, no runtime permission is asked for; below it, a missing
        // WRITE_EXTERNAL_STORAGE grant is requested and onStoragePermissionResult calls this
        // method again if the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The application context is captured up front, so the save needs no fragment context
            // after the coroutine starts.
            val appContext = requireContext().applicationContext
            downloadJob = viewLifecycleOwner.lifecycleScope.launch {
                saveSharedBitmap(image, appContext)
            }
        } else {
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun copyCurrentImageToClipboard() {
        val image = currentImageOrNull() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            exportBitmapOf(image)?.let { copyImageToClipboard(it) }
        }
    }

    private fun currentImageOrNull(): ShareableImage? {
        // The pager's current page indexes into images; before any image has loaded this is null
        // and the user gets a not-ready toast.
        val image = images.getOrNull(binding.viewPager.currentItem)
        if (image == null) showCustomToast(getString(StringResources.share_image_not_ready))
        return image
    }

    /**
     * Any exception, including a missing activity at the non-null assertions, ends in a failure
     * toast instead of a crash.
     */
    private fun uploadToInstagram() {
        try {
            val image = currentImageOrNull() ?: return
            val type = image.type
            val bitmap = image.bitmap
            val bgBitmap = image.bgBitmap
            val uri = getUriForSharedBitmap(bitmap)
            val activity = activity
            val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                putExtra("source_application", "YOUR_FACEBOOK_APP_ID")
                this.type = "image/png"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // Background stickers send the background as the intent data and the quote as a
            // sticker, full images send the bitmap as data and stream, and plain stickers send
            // only the sticker over a fixed top and bottom colour.
            when (type) {
                TYPE_BACKGROUND_STICKER -> {
                    bgBitmap?.let {
                        val bgUri = getUriForSharedBitmap(it, true)
                        intent.setDataAndType(bgUri, "image/png")
                        intent.putExtra("interactive_asset_uri", uri)
                        activity!!.grantUriPermission("com.instagram.android", bgUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }

                TYPE_FULL_IMAGE -> {
                    intent.setDataAndType(uri, "image/png")
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                }

                TYPE_STICKER_IMAGE -> {
                    intent.putExtra("interactive_asset_uri", uri)
                    intent.putExtra("top_background_color", "#2D3033")
                    intent.putExtra("bottom_background_color", "#2D3033")
                }

                else -> {}
            }
            // Read access is granted to the Instagram package explicitly, and the intent is
            // started only if some activity can handle it.
            activity!!.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (activity.packageManager.resolveActivity(intent, 0) != null) {
                activity.startActivityForResult(intent, 0)
            }
        } catch (e: Exception) {
            showCustomToast(getString(StringResources.share_ig_story_failed))
        }
    }

    private suspend fun saveSharedBitmap(image: ShareableImage, context: Context) {
        // Counts as saved only when a bitmap was produced and saveQuoteBitmap returned true; a
        // null bitmap or a null result counts as a failure.
        val saved = exportBitmapOf(image)?.let { saveQuoteBitmap(context, it) } == true
        // getString needs an attached fragment, so the toast is skipped if the dialog was closed
        // while saving.
        if (isAdded) {
            showCustomToast(getString(if (saved) R.string.share_image_saved else R.string.share_image_save_failed))
        }
    }

    suspend fun exportBitmapOf(image: ShareableImage): Bitmap? {
        val bgBitmap = image.bgBitmap
        // Anything other than a background sticker with a background is used as is; only that case
        // needs composing.
        return if (image.type != TYPE_BACKGROUND_STICKER || bgBitmap == null) {
            image.bitmap
        } else {
            // Composition runs on the Default dispatcher off the main thread, and the result is
            // cached under the image id for later calls.
            composedImages[image.id] ?: withContext(Dispatchers.Default) {
                composeQuoteImage(bgBitmap, image)
            }.also { composedImages[image.id] = it }
        }
    }

    companion object {
        private const val KEY_QUOTE = "quote"
        private const val KEY_TITLE = "title"
        private const val KEY_AUTHOR = "author"
        private const val KEY_IMAGE = "image"
        private const val KEY_URL = "url"

        const val TYPE_STICKER_IMAGE = 1
        const val TYPE_FULL_IMAGE = 2
        const val TYPE_BACKGROUND_STICKER = 3

        /**
         * Builds the dialog with its five values in arguments, so handleArguments can read them
         * back after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(quote: String, title: String, author: String, image: String, url: String): ShareQuoteDialog =
            ShareQuoteDialog().apply {
                arguments = bundleOf(
                    KEY_QUOTE to quote,
                    KEY_TITLE to title,
                    KEY_AUTHOR to author,
                    KEY_IMAGE to image,
                    KEY_URL to url,
                )
            }
    }
}
