/*
 * One callback class serves three activity results, chosen by `type`. Type 0 receives a permission
 * grant and starts the image picker. Type 1 receives a picked or captured image and launches a
 * square crop with a 1080-pixel cap into a cache file. Any other type receives the crop result: it
 * shows the image, marks the profile as changed and processes the cropped file on the IO
 * dispatcher. Each branch casts `result` to the type it expects, so a mismatched result throws
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileCropCallback(
    val activity: ChangeProfileActivity,
    val type: Int
) : ResultCallback<Any> {

    override fun onResult(result: Any) {
        when (type) {
            0 -> {
                val isGranted = result as Boolean
                activity.launchImagePicker(isGranted)
            }
            1 -> {
                val result = result as ActivityResultData
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // When the result intent carries no URI, the activity's camera image URI is
                    // used instead.
                    val imageUri = data?.data ?: activity.cameraImageUri
                    if (imageUri != null) {
                        // The timestamp in the file name gives each crop its own output file in
                        // the cache directory.
                        val destinationUri = Uri.fromFile(
                            File(activity.cacheDir, "profile_crop_${System.currentTimeMillis()}.jpg")
                        )

                        val uCrop = CropIntentBuilder.of(imageUri, destinationUri)

                        val options = uCrop.options
                        // Equal X and Y ratios fix the crop to a 1:1 square.
                        options.putFloat("com.yalantis.ucrop.AspectRatioX", 1f)
                        options.putFloat("com.yalantis.ucrop.AspectRatioY", 1f)

                        // Caps the cropped output at 1080 by 1080 pixels.
                        options.putInt("com.yalantis.ucrop.MaxSizeX", 1080)
                        options.putInt("com.yalantis.ucrop.MaxSizeY", 1080)

                        val intent = uCrop.intent
                        // Points the intent explicitly at the crop activity class.
                        intent.setClass(activity, UCropActivity::class.java)
                        // Copies the aspect and size options into the intent's extras.
                        intent.putExtras(options)

                        activity.galleryLauncher.launch(intent, null)
                    } else {
                        Timber.d("Image chooser result URI is null")
                    }
                } else {
                    Timber.a("Action cancelled")
                }
            }
            else -> {
                val result = result as ActivityResultData
                val data = result.data
                val resultCode = result.resultCode
                // The crop result is used only when the result code is OK and an intent was
                // returned.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val resultUri = CropIntentBuilder.getOutput(data)
                    if (resultUri != null) {
                        activity.binding.ivProfilePicture.setLocalImage(resultUri, true)
                        // The change flag is set before the save button state is refreshed, so the
                        // button reflects the new image.
                        activity.imageChanged = true
                        activity.updateSaveButtonState()

                        try {
                            // The URI-to-file conversion runs on the calling thread inside the
                            // try; exceptions thrown later inside the launched IO coroutine are
                            // not caught by this block.
                            val croppedFile =
                                UriFileUtils.uriToFile(resultUri, activity)
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                activity.processImageFile(croppedFile)
                            }
                        } catch (ex: Exception) {
                            Timber.f(ex, "Error converting uri to file")
                            // Shows a user-facing toast when the cropped file cannot be produced.
                            activity.showCustomToast("Gagal memproses gambar")
                        }
                    } else {
                        Timber.d("Crop result URI is null")
                    }
                } else if (resultCode == 96 && data != null) {
                    val error = CropIntentBuilder.getError(data)
                    Timber.e(error)
                } else {
                    Timber.a("Action cancelled")
                }
            }
        }
    }
}
