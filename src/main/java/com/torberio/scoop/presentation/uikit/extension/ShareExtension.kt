/*
 * Launches share, clipboard and support-contact actions from a Fragment or Activity; the functions
 * share no state except the cached PNG files. Each app share tries the installed app first
 * (Twitter, Facebook, Instagram). If that app can't be used, it falls back to a browser page, the
 * system chooser, or a toast plus the Play Store page. getUriForSharedBitmap writes a bitmap to
 * the cache and returns a FileProvider content URI, which copyImageToClipboard and
 * handleShareInstagramStory can pass to other apps. Most functions call requireContext or
 * getString, so they expect an attached fragment.
 */
package com.torberio.scoop.presentation.uikit.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.torberio.scoop.domain.config.EnvConfig
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import java.io.File
import java.io.FileOutputStream
import unnamed.R

fun Fragment.shareToTwitterApp(context: Context, shareSentences: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, shareSentences)
        type = "text/plain"
        setPackage(PACKAGE_TWITTER)
    }

    // getPackageInfo throws when Twitter is not installed, and a failing startActivity in this
    // block also reaches the catch. Either way, the web tweet intent opens with the text in its
    // query.
    try {
        // Twitter App Available
        context.packageManager.getPackageInfo(PACKAGE_TWITTER, 0)
        intent.apply {
            setPackage(PACKAGE_TWITTER)
        }.also {
            context.startActivity(Intent.createChooser(it, getString(R.string.share)))
        }
    } catch (e: Exception) {
        // Twitter App not Available -> use browser
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=$shareSentences"))
        )
    }
}

fun Fragment.shareToFacebookApp(context: Context, shareSentences: String, productUrl: String) {
    val shareDialog = ShareDialog(this)
    // The dialog is forced into native mode once canShow accepts link content. The browser
    // fallback passes only the encoded product URL, so shareSentences is not shared there.
    if (ShareDialog.canShow(ShareLinkContent::class.java)) {
        shareDialog.show(
            ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(productUrl))
                .setQuote(shareSentences)
                .build(),
            ShareDialog.Mode.NATIVE
        )
    } else {
        val shareIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.facebook.com/sharer/sharer.php?u=${Uri.encode(productUrl)}")
        )
        context.startActivity(shareIntent)
    }
}

fun Fragment.shareProductItem(
    shareSentencesText: String
) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_TEXT, shareSentencesText)
        type = "text/plain"
    }
    val shareIntentChooser = Intent.createChooser(shareIntent, getString(R.string.share))
    // The check runs on the plain send intent. If no app handles text/plain, nothing launches and
    // the caller gets no feedback.
    if (shareIntent.resolveActivity(requireActivity().packageManager) != null) {
        startActivity(shareIntentChooser)
    }

}

fun Fragment.navigateToPlayStoreInstagram() {
    // A detached fragment does nothing. Targeting the Play Store package makes startActivity throw
    // when that app is missing, and the catch turns that into a toast.
    if (activity != null) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")
                `package` = "com.android.vending"
            }
            apply {
                startActivity(intent)
            }
        } catch (e: Exception) {
            showCustomToast("Google Service not available")
        }
    }
}

fun Fragment.handleShareInstagramStory(uri: Uri) {
    try {
        // uri must be a content URI the receiving app can read, such as one from
        // getUriForSharedBitmap; the read-permission flag grants that access for this intent.
        val feedIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            type = "image/png"
            setDataAndType(uri, "image/png")
            putExtra("source_application", "com.torberio.scoop")
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra("top_background_color", "#2D3033")
            putExtra("bottom_background_color", "#2D3033")
        }
        if (activity!!.packageManager.resolveActivity(feedIntent, 0) != null) {
            activity!!.startActivityForResult(feedIntent, 0)
        }
        startActivity(Intent.createChooser(feedIntent, "Share Via"))
    } catch (e: Exception) {
        showCustomToast(if (EnvConfig.isStaging()) "${e.message}" else "Failed to share Instagram Story")
        navigateToPlayStoreInstagram()
    }
}

fun Fragment.getUriForSharedBitmap(bitmap: Bitmap, isBgLayer: Boolean = false): Uri {
    // Folder and file names are fixed, so each call overwrites the previous image of the same
    // kind. The background layer has its own folder and name, so a foreground and a background
    // image can exist at once.
    val cachePath = File(requireContext().cacheDir, if (isBgLayer) "shared_images_bg" else "shared_images")
    cachePath.mkdirs()
    val file = File(cachePath, if (isBgLayer) "temp_share_story_bg.png" else "temp_share_story.png")
    val stream = FileOutputStream(file)
    bitmap.compress(Bitmap.CompressFormat.PNG, 98, stream)
    stream.close()
    // The authority must match a FileProvider declared for this package whose paths cover these
    // cache folders; otherwise getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        requireContext(),
        "${requireContext().packageName}.fileprovider",
        file
    )
}

fun Fragment.copyToClipboard(
    stringToCopy: String,
    successText: String = getString(R.string.copied_url)
) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(getString(R.string.share), stringToCopy)
    clipboard.setPrimaryClip(clip)
    showCustomToast(successText, Toast.LENGTH_SHORT)
}

fun AppCompatActivity.copyToClipboard(
    stringToCopy: String,
    successText: String = getString(R.string.copied_url)
) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(getString(R.string.share), stringToCopy)
    clipboard.setPrimaryClip(clip)
    showCustomToast(successText, Toast.LENGTH_SHORT)
}

fun Fragment.copyLinkToClipboard(text: String) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(getString(R.string.share), text)
    clipboard.setPrimaryClip(clip)
    showCustomToast(
        getString(R.string.share_link_copied),
        Toast.LENGTH_LONG
    )
}

fun Fragment.copyImageToClipboard(bitmap: Bitmap) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    try {
        // This writes the non-background cache file, so copying an image replaces any foreground
        // story image written earlier.
        val uri = getUriForSharedBitmap(bitmap)
        val clip = ClipData.newUri(requireContext().contentResolver, getString(R.string.share), uri)
        clipboard.setPrimaryClip(clip)
        showCustomToast(getString(R.string.share_image_copied))
    } catch (e: Exception) {
        e.printStackTrace()
        showCustomToast(getString(R.string.share_image_copy_failed))
    }
}

fun contactSupportViaWhatsApp(context: Context, updatedNumber: String) {
    // Input that is too short falls back to the default number. If context is not an Activity, the
    // as? cast yields null and no link opens.
    val phone = updatedNumber.toWhatsAppNumberOrNull() ?: DEFAULT_CS_NUMBER
    (context as? Activity)?.startOpenUrlInBrowser("https://wa.me/$phone")
}

// Keeps only digits and normalizes the number to the country-code prefixed form
private fun String.toWhatsAppNumberOrNull(): String? {
    // Example: "0123-456-789" keeps "0123456789", which is 10 digits and passes the minimum of 9.
    // Its leading 0 is replaced by COUNTRY_CODE, giving "62123456789". "12345" has only 5 digits
    // and returns null.
    val digits = buildString(length) {
        for (c in this@toWhatsAppNumberOrNull) if (c.isDigit()) append(c)
    }

    if (digits.length < MIN_CS_NUMBER_LENGTH) return null

    return when {
        digits.startsWith(COUNTRY_CODE) -> digits
        digits.startsWith("0") -> "$COUNTRY_CODE${digits.drop(1)}"
        else -> "$COUNTRY_CODE$digits"
    }
}

private const val MIN_CS_NUMBER_LENGTH = 9
private const val COUNTRY_CODE = "62"
private const val DEFAULT_CS_NUMBER = "620000000000"
const val PACKAGE_TWITTER = "com.twitter.android"
