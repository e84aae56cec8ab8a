/*
 * Runs one response to a UI callback from DetailProductActivity, chosen by the actionType fixed at
 * construction, so one class can stand in for many different callbacks. invoke casts its argument
 * to the type its branch expects: an error message, a string resource id, a wishlist flag, a
 * string for DetailProductActivity.start, an image index, an offer package or a Throwable. Most
 * branches hand straight off to the activity, its viewModel or a dialog. Branch 2 builds and shows
 * a snackbar view by hand, and branch 6 opens an image viewer over the product previews. The
 * download-failure branches reset or dismiss the download, log through the activity's logger and
 * report the error.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.databinding.LayoutDetailImageSliderBinding
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.detailProduct.DownloadDismissed
import com.torberio.scoop.presentation.share.ItemShareBottomSheet
import com.torberio.scoop.presentation.uikit.bottomsheet.InformationTablePdfEpubDialog
import com.torberio.scoop.presentation.uikit.extension.hideDialog
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage

/**
 * Handles UI event responses for DetailProductActivity.
 * [actionType] selects which response this instance performs.
 */
class DetailProductActionHandler(
    @JvmField val activity: DetailProductActivity,
    @JvmField val actionType: Int
) : Function1<Any?, Unit> {
    /**
     * Each branch casts action without a type check, so a payload that doesn't match its
     * actionType throws ClassCastException.
     */
    override fun invoke(action: Any?) {
        when (actionType) {
            0 -> {
                // Here action is the message text; the title always comes from the error_get_data
                // resource.
                val errorMessage = action as String
                val errorTitle = activity.getString(R.string.error_get_data)
                activity.showGeneralErrorBottomSheet(
                    errorTitle,
                    errorMessage,
                    activity.layoutInflater
                )
            }
            1 -> {
                activity.showToastErrorMessage(NoInternetException())
            }
            2 -> {
                // Here action is a string resource id, not text, and it is resolved before the
                // snackbar is built.
                val text = activity.getString(action as Int)
                val snackBar = SnackBarController(activity)
                snackBar.setTargetView(activity)
                val context = snackBar.context
                // With autoDismiss set, the dismiss is posted at the end of this branch.
                snackBar.autoDismiss = true
                var neutralColor = R.color.new_neutral_700
                snackBar.title = text
                try {
                    neutralColor = ContextCompat.getColor(context, neutralColor)
                } catch (e: Exception) {
                    // keeps the resource id when the color can't be resolved
                }
                snackBar.titleColor = neutralColor
                val urbanistTypeface = Typeface.createFromAsset(activity.assets, "font/urbanist_medium.ttf")
                snackBar.typeface = urbanistTypeface
                var grayColor = R.color.gray_background
                try {
                    grayColor = ContextCompat.getColor(context, grayColor)
                } catch (e: Exception) {
                    // keeps the resource id when the color can't be resolved
                }
                snackBar.backgroundColor = grayColor
                // When the controller has no target view, the title, colors and typeface are still
                // set but nothing is inflated or shown.
                val targetView = snackBar.targetView
                if (targetView != null) {
                    val drawUnderStatusBar = snackBar.drawUnderStatusBar
                    // Height is 56dp plus the top of the visible window frame when drawing under
                    // the status bar, and 56dp alone otherwise; for example, if 56dp converts to
                    // 147px and rect.top is 63, the view is 210px tall.
                    val height = when {
                        drawUnderStatusBar -> {
                            val rect = Rect()
                            targetView.getWindowVisibleDisplayFrame(rect)
                            DisplayUtils.dpToPx(context, 56f) + rect.top
                        }
                        !drawUnderStatusBar -> DisplayUtils.dpToPx(context, 56f)
                        else -> DisplayUtils.dpToPx(context, -100000f)
                    }
                    val layoutParams: ViewGroup.MarginLayoutParams =
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
                    val margin = snackBar.margin
                    // When margin equals -100000, no margins are set and the layout params keep
                    // their defaults.
                    if (margin != -100000) {
                        val marginPx = DisplayUtils.dpToPx(context, margin.toFloat())
                        layoutParams.setMargins(marginPx, marginPx, marginPx, marginPx)
                    }
                    // snackBarView is a Lazy, so reading value here creates the view, and later
                    // reads return that same instance.
                    val snackBarViewLazy = snackBar.snackBarView
                    val snackBarView = snackBarViewLazy.value
                    snackBarView.elevation = 6f
                    snackBarView.layoutParams = layoutParams
                    snackBarView.orientation = LinearLayout.HORIZONTAL
                    snackBarView.gravity = Gravity.CENTER_VERTICAL
                    // The top padding matches the status bar offset added to the height, so the
                    // text starts below the status bar rather than under it.
                    val topPadding = if (snackBar.drawUnderStatusBar) {
                        val rect = Rect()
                        targetView.getWindowVisibleDisplayFrame(rect)
                        rect.top
                    } else {
                        0
                    }
                    // These paddings are raw pixels and are not scaled by screen density.
                    snackBarView.setPadding(46, topPadding, 46, 0)
                    val background = snackBar.backgroundColor
                    val cornerRadius = snackBar.cornerRadius
                    // A cornerRadius of -100000 gives a flat colored background; any other value
                    // is converted from dp and used for a rounded rectangle.
                    if (cornerRadius == -100000) {
                        snackBarView.setBackgroundColor(background)
                    } else {
                        val radius = DisplayUtils.dpToPx(snackBarView.context, cornerRadius.toFloat()).toFloat()
                        val drawable = GradientDrawable()
                        drawable.shape = GradientDrawable.RECTANGLE
                        // GradientDrawable takes an x and y radius for each of the four corners,
                        // so all eight values are equal for uniform rounding.
                        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                        drawable.setColor(background)
                        snackBarView.background = drawable
                    }
                    DisplayUtils.dpToPx(snackBarView.context, 24f)
                    val snackTitle = snackBar.title
                    val titleTextColor = snackBar.titleColor
                    val typeface = snackBar.typeface
                    val snackMessage = snackBar.message
                    val container = LinearLayout(snackBarView.context)
                    val containerParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    container.layoutParams = containerParams
                    container.orientation = LinearLayout.VERTICAL
                    // An empty title or message adds no TextView, so a snackbar with both empty
                    // shows only its background.
                    if (snackTitle.isNotEmpty()) {
                        val titleView = TextView(snackBarView.context)
                        titleView.layoutParams = containerParams
                        titleView.gravity = Gravity.CENTER_VERTICAL
                        titleView.textSize = 14f
                        titleView.text = snackTitle
                        titleView.isClickable = false
                        // The 26px top padding is used only when a message follows; with a title
                        // alone the text gets no top padding.
                        titleView.setPadding(46, if (snackMessage.isNotEmpty()) 26 else 0, 26, 0)
                        // The title color is set only when it isn't -100000; otherwise the
                        // TextView keeps its default color.
                        if (titleTextColor != -100000) {
                            titleView.setTextColor(titleTextColor)
                        }
                        if (typeface != null) {
                            titleView.typeface = typeface
                        }
                        container.addView(titleView)
                    }
                    if (snackMessage.isNotEmpty()) {
                        val messageView = TextView(snackBarView.context)
                        messageView.layoutParams = containerParams
                        messageView.gravity = Gravity.CENTER_VERTICAL
                        messageView.textSize = 12f
                        messageView.text = snackMessage
                        messageView.isClickable = false
                        // The 26px bottom padding mirrors the title's top padding and is used only
                        // when both texts are shown.
                        messageView.setPadding(46, 0, 26, if (snackTitle.isNotEmpty()) 26 else 0)
                        val messageTextColor = snackBar.messageColor
                        if (messageTextColor != -100000) {
                            messageView.setTextColor(messageTextColor)
                        }
                        if (typeface != null) {
                            messageView.typeface = typeface
                        }
                        container.addView(messageView)
                    }
                    snackBarView.addView(container)
                    // Taps anywhere on the snackbar are handed to the controller itself as the
                    // click listener.
                    snackBarView.setOnClickListener(snackBar)
                    // Any LinearLayout with id mainLayout found under the target is removed before
                    // the new view goes in.
                    val previousLayout = targetView.findViewById<LinearLayout>(R.id.mainLayout)
                    if (previousLayout != null) {
                        snackBar.targetView?.removeView(previousLayout)
                    }
                    // Index 0 makes the snackbar the first child of the target view.
                    targetView.addView(snackBarViewLazy.value, 0)
                    snackBarViewLazy.value.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_show))
                    if (snackBar.autoDismiss) {
                        // The Handler runs on the main looper, so dismiss is called on the UI
                        // thread after duration milliseconds.
                        val handler = Handler(Looper.getMainLooper())
                        handler.removeCallbacks(Runnable {})
                        handler.postDelayed({ snackBar.dismiss() }, snackBar.duration)
                    }
                }
            }
            3 -> {
                // action is the wishlist flag passed straight through to the activity.
                activity.setupWishlist(action as Boolean)
            }
            4 -> {
                DetailProductActivity.start(activity, action as String)
            }
            5 -> {
                val dialog = InformationTablePdfEpubDialog()
                // The same tag is given to hideDialog and to show.
                dialog.show(activity.hideDialog("tablePdfEpubDialog"), "tablePdfEpubDialog")
            }
            6 -> {
                // action is the index of the preview the viewer should open at.
                val selectedImage = action as Int
                val binding = LayoutDetailImageSliderBinding.inflate(activity.layoutInflater)
                val detailData = activity.viewModel.productDetail.value
                // images is null when the product detail hasn't loaded yet.
                val images = detailData?.previews
                val containerPadding = IntArray(4)
                val imageLoader = PreviewImageLoader(6)
                val configurator = ImageViewerConfigurator(activity, images, imageLoader)
                val viewerData = configurator.data
                val context = configurator.context
                // Dimensions come back as float pixels and are rounded to whole pixels for the
                // viewer settings.
                viewerData.imageMargin = Math.round(context.resources.getDimension(R.dimen.dimen_24dp))
                viewerData.selectedImage = selectedImage
                viewerData.hideStatusBar = false
                viewerData.topView = binding.root
                // The same 64dp value fills all four slots of the container padding array.
                val padding = Math.round(context.resources.getDimension(R.dimen.dimen_64dp))
                containerPadding[0] = padding
                containerPadding[1] = padding
                containerPadding[2] = padding
                containerPadding[3] = padding
                viewerData.containerPadding = containerPadding
                viewerData.backgroundColor = ContextCompat.getColor(activity, R.color.black)
                val imageViewer = ImageViewer(context, viewerData)
                // The viewer is shown only when it has at least one image; otherwise a warning is
                // logged under the library_name tag and nothing opens.
                if (viewerData.images.isNotEmpty()) {
                    imageViewer.shown = true
                    imageViewer.dialog.show()
                } else {
                    Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
                }
            }
            7 -> {
                val detailData = activity.viewModel.productDetail.value
                // Sharing needs the loaded detail; before it arrives this branch does nothing.
                if (detailData != null) {
                    val bottomSheet = ItemShareBottomSheet().apply {
                        arguments = bundleOf(
                            "name" to detailData.name,
                            "author" to detailData.author.name,
                            "image" to detailData.imageHighRes,
                            "productUrl" to detailData.productUrl,
                            "isAudioSummary" to detailData.audioSummary.available
                        )
                    }
                    // The share sheet receives its data only through the arguments bundle built
                    // above.
                    bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
                }
            }
            8 -> {
                // A new handler with code 9 is passed to requireLoginThen instead of acting
                // directly.
                activity.requireLoginThen(CompositeUncaughtExceptionHandlers3(activity, 9))
            }
            9 -> {
                val offerPackage = action as DetailProductUiModel.OfferPackageUiModel
                // The chosen offer is pushed into detailUiModel before the select_content event is
                // logged with its id and name.
                activity.viewModel.detailUiModel.setValue(offerPackage)
                val analyticsBundle = bundleOf(
                    "offer_id" to offerPackage.offerId,
                    "offer_name" to offerPackage.offerName
                )
                Analytics.tracker.logEvent(analyticsBundle, "select_content")
            }
            10 -> {
                val title = activity.getString(R.string.delete_item_title)
                val description = activity.getString(R.string.delete_item_desc)
                val cancelTitle = activity.getString(R.string.cancel)
                val submitTitle = activity.getString(R.string.delete)
                // The dialog's left button runs a handler built with code 6.
                activity.showInformationDialog(
                    title,
                    description,
                    cancelTitle,
                    submitTitle,
                    onLeftClickListener = CompositeUncaughtExceptionHandlers3(activity, 6)
                )
            }
            11 -> {
                val error = action as Throwable
                // The EPUB branch reports the error first and then resets the download state,
                // while the PDF branch below resets first and reports last.
                activity.reportError("generate epub key", error)
                activity.viewModel.resetDownloadState()
                (activity.logger as AppLoggerImpl).log(
                    LogLevel.ERROR,
                    "file error " + error + " " + activity.downloadManager.getDownloadStatus(),
                    error
                )
            }
            12 -> {
                activity.requireLoginThen(CompositeUncaughtExceptionHandlers3(activity, 4))
            }
            13 -> {
                val error = action as Throwable
                activity.viewModel.resetDownloadState()
                (activity.logger as AppLoggerImpl).log(
                    LogLevel.ERROR,
                    "file error " + error + " " + activity.downloadManager.getDownloadStatus(),
                    error
                )
                // Both key-failure branches log the download manager's current status together
                // with the error.
                activity.reportError("generate pdf key", error)
            }
            else -> {
                // Every actionType not matched above, including negative values, lands here and is
                // treated as a zip key failure.
                val error = action as Throwable
                (activity.logger as AppLoggerImpl).log(LogLevel.ERROR, "can't generate zip key " + error, error)
                activity.reportError("generate zip key", error)
                // Unlike the EPUB and PDF branches, this one ends the download by sending
                // DownloadDismissed to the viewModel instead of resetting its state.
                activity.viewModel.onEvent(DownloadDismissed)
            }
        }
    }
}
