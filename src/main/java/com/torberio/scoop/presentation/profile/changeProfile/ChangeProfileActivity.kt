/*
 * Edits the user's profile. Loaded details are bound to the fields. The name is validated after a
 * 500 ms pause, the phone on every change, the birth date comes from a date picker, and the gender
 * from a dialog. The picture comes from a chooser that offers the camera when the permission is
 * granted. updateSaveButtonState compares the inputs with the loaded details to enable saving. On
 * save, the chosen image is copied to the cache and compressed off the main thread, then passed
 * with the fields to the view model. cameraImageUri links the picker launch, its result and the
 * save, and is kept in the instance state across recreation.
 */
package com.torberio.scoop.presentation.profile.changeProfile

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.format.DateFormat
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.databinding.ActivityChangeProfileBinding
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel
import com.torberio.scoop.presentation.uikit.extension.loadProfilePicture
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.torberio.scoop.R
import com.torberio.scoop.data.utils.preferences.UserPreferences
import unnamed.DigitStrippingFilter
import unnamed.UiResult
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import unnamed.emptyString

@AndroidEntryPoint
class ChangeProfileActivity : Hilt_ChangeProfileActivity() {
    val binding by lazy { ActivityChangeProfileBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ChangeProfileViewModel>()
    /**
     * Picked values: birthDate uses the "dd-MM-yyyy" form, and gender is 1 or 2, with 0 meaning
     * not set, which keeps saving disabled.
     */
    private var birthDate = ""
    private var gender = 0
    /**
     * The loaded details that edits are compared against; while null, no field counts as changed
     * and saving stays disabled.
     */
    private var userDetail: ChangeProfileViewModel.UserDetails? = null
    /**
     * Holds either the camera's output URI or the URI a gallery app returned; it is restored on
     * recreation so a photo taken while the activity was destroyed is not lost.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Set only after a successful pick; without it, save sends no image file.
     */
    var imageChanged = false

    @Inject
    lateinit var preferences: UserPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraImageUri = savedInstanceState?.getParcelable(KEY_CAMERA_IMAGE_URI)
        setContentView(binding.root)
        binding.tvTitlePage.setAnimatedOnClickListener {
            finish()
        }
        binding.tvChangeProfilePicture.setAnimatedOnClickListener {
            // The chooser opens whether or not the permission is granted; the permission only
            // decides if the camera option is added.
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // The debounce job and previous text live in onCreate and are captured by the watcher
        // below.
        var debounceJob: Job? = null
        val debounceTime = 500L
        var previousText = emptyString()
        val scope = lifecycleScope
        binding.tieFullName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // The text is recorded before each edit so that edits leaving it unchanged, such
                // as setText with the same value, are skipped.
                previousText = s?.toString() ?: emptyString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentText = s?.toString() ?: emptyString()
                if (currentText == previousText) return

                // Each change cancels the pending check, so only the text still present 500 ms
                // after the last change is validated.
                debounceJob?.cancel()
                debounceJob = scope.launch {
                    delay(debounceTime)
                    binding.tilFullName.apply {
                        // A name of only spaces, e.g. "   ", counts as blank and shows the error.
                        if (currentText.isBlank()) {
                            error = context.getString(R.string.enter_valid_name)
                            isErrorEnabled = true
                        } else {
                            error = emptyString()
                            isErrorEnabled = false
                        }
                    }
                    updateSaveButtonState()
                }
            }
        })
        binding.tiePhone.apply {
            val maxLength = 14
            // Filters run in array order, so the 14-character limit applies to the text after the
            // first filter.
            filters = arrayOf(
                DigitStrippingFilter.INSTANCE,
                InputFilter.LengthFilter(maxLength)
            )
        }

        // Starts as null so the first change is always validated.
        var previousPhone: String? = null
        binding.tiePhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentText = s?.toString() ?: emptyString()
                if (currentText == previousPhone) return
                previousPhone = currentText
                binding.tilPhone.apply {
                    // An empty phone shows no error, but hasInput in updateSaveButtonState still
                    // keeps saving disabled.
                    if (currentText.isEmpty() || isValidPhoneNumber(currentText)) {
                        error = emptyString()
                        isErrorEnabled = false
                    } else {
                        error = context.getString(R.string.enter_phone_error)
                        isErrorEnabled = true
                    }
                }
                updateSaveButtonState()
            }
        })
        val onBirthDateClick = { showBirthDateDatePicker(binding) }
        val onGenderClick = { showGenderDialog(binding) }
        binding.tilBirtDay.setEndIconOnClickListener {
            onBirthDateClick()
        }
        binding.tilBirtDay.editText?.apply {
            // The fields can't take focus, so no keyboard opens and a tap opens the picker or
            // dialog instead.
            isFocusable = false
            setOnClickListener {
                onBirthDateClick()
            }
        }
        binding.tilGender.setEndIconOnClickListener {
            onGenderClick()
        }
        binding.tilGender.editText?.apply {
            isFocusable = false
            setOnClickListener {
                onGenderClick()
            }
        }

        binding.btnSave.setOnLoadingButtonClick {
            val fullName = binding.tieFullName.text?.toString().orEmpty()
            // Only one leading "0" is removed, e.g. "08123" becomes "8123", matching the
            // comparison in updateSaveButtonState.
            val phoneNumber = binding.tiePhone.text?.toString().orEmpty().removePrefix("0")
            // The URI is read on the main thread before the coroutine starts, so a later pick
            // can't change the image being saved.
            val imageUri = cameraImageUri
            lifecycleScope.launch(Dispatchers.IO) {
                val imageFile = if (imageChanged && imageUri != null) {
                    // The content URI is copied into a cache file because the decoder in
                    // safeReduceFileImage reads from a path.
                    val pickedFile = File(cacheDir, "picked_${System.currentTimeMillis()}.jpg")
                    contentResolver.openInputStream(imageUri)?.use { input ->
                        pickedFile.outputStream().use { input.copyTo(it) }
                    }
                    safeReduceFileImage(pickedFile)
                } else {
                    null
                }
                // gender is sent as its number, "1" or "2".
                viewModel.updateUserProfile(fullName, phoneNumber, gender.toString(), birthDate, imageFile)
            }
        }

        viewModel.userDetails.observe(this) { userDetail ->
            bindUserDetail(userDetail)
        }

        viewModel.errorMessage.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        viewModel.isLoading.observe(this) { isLoading ->
            binding.btnSave.setLoading(isLoading)
        }
        viewModel.saveResult.observe(this) { result ->
            // Errors reach the errorMessage observer; a saved profile is confirmed and the screen left.
            if (result is UiResult.Success) {
                showCustomToast(getString(R.string.text_update_profile_success))
                // No back callback is registered in this activity, so this finishes the screen.
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // Loading starts after the observers are attached.
        viewModel.loadUserDetails()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CAMERA_IMAGE_URI, cameraImageUri)
    }

    private fun bindUserDetail(userDetail: ChangeProfileViewModel.UserDetails) {
        this.userDetail = userDetail
        binding.tvEmail.text = userDetail.email
        // setText fires the watchers too; the name check then runs 500 ms later and calls
        // updateSaveButtonState again.
        binding.tieFullName.setText(userDetail.firstName)
        binding.tiePhone.setText(userDetail.phoneNumber)
        binding.ivProfilePicture.loadProfilePicture(userDetail.profileImage)
        binding.tieBirthDate.setText(userDetail.birthDate)
        birthDate = userDetail.birthDate
        // A gender that is not a number becomes 0, leaving the field blank and saving disabled
        // until one is chosen.
        gender = userDetail.gender.toIntOrNull() ?: 0
        binding.tieGender.setText(
            when (userDetail.gender.toIntOrNull()) {
                1 -> getString(R.string.male)
                2 -> getString(R.string.female)
                else -> ""
            }
        )
        updateSaveButtonState()
    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        // Example: 7 digits give a length of 8 and pass, and 15 digits give 16 and fail. With the
        // 14-character filter, 7 to 14 digits are accepted. Any non-digit fails.
        val length = phone.length + 1
        return !Regex("\\D").containsMatchIn(phone) && length in 8..15
    }

    /**
     * Re-encodes the image as JPEG, lowering the quality until it fits in about 1 MB.
     * Returns the original file when it can't be decoded.
     */
    private fun safeReduceFileImage(file: File): File {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return file
        val compressedFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        compressedFile.createNewFile()
        val stream = ByteArrayOutputStream()
        var quality = 100
        var length: Int
        // Quality steps down 100, 95, …, 10. The loop ends once the JPEG is at most 1,000,000
        // bytes, or after the quality-10 pass, so the result can still be larger.
        do {
            stream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            length = stream.toByteArray().size
            quality -= 5
        } while (length > 1000000 && quality > 5)
        val outputStream = FileOutputStream(compressedFile)
        try {
            // The stream holds the last encoding produced by the loop.
            outputStream.write(stream.toByteArray())
            outputStream.flush()
        } finally {
            outputStream.close()
            // The bitmap is recycled once the write has ended, whether or not it succeeded.
            bitmap.recycle()
        }
        return compressedFile
    }

    private fun showBirthDateDatePicker(binding: ActivityChangeProfileBinding) {
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.label_date_of_birth)
            .setSelection(MaterialDatePicker.thisMonthInUtcMilliseconds())
            .setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)

        val calendarConstraints = CalendarConstraints.Builder()
            .setEnd(MaterialDatePicker.todayInUtcMilliseconds())
            .build()
        builder.setCalendarConstraints(calendarConstraints)

        val datePicker = builder.build()
        datePicker.apply {
            addOnPositiveButtonClickListener { selection ->
                // The account's birth date form, as loaded and as the view model reads it.
                val dateFormatted =
                    DateFormat.format(
                        "dd-MM-yyyy",
                        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                            timeInMillis = selection
                        }
                    )
                binding.tilBirtDay.editText?.setText(
                    dateFormatted
                )
                birthDate = dateFormatted.toString()
                updateSaveButtonState()
                datePicker.dismiss()
            }
            show(
                supportFragmentManager,
                TITLE_PICTURES
            )
        }
    }

    private fun showGenderDialog(binding: ActivityChangeProfileBinding) {
        val options = arrayOf(getString(R.string.male), getString(R.string.female))
        MaterialAlertDialogBuilder(this)
            .setItems(options) { _, which ->
                // 1 is male, 2 is female
                gender = which + 1
                binding.tieGender.setText(options[which])
                updateSaveButtonState()
            }
            .show()
    }

    /**
     *  Enabled when the picture or a field changed,
     *  the name and phone are filled in without errors,
     *  and gender and birth date are set.
     *  */
    fun updateSaveButtonState() {
        val detail = userDetail
        val nameText = binding.tieFullName.text?.toString() ?: ""
        // The same single leading "0" is removed as on save, so this matches the stored phone
        // number.
        val phone = (binding.tiePhone.text?.toString() ?: "").removePrefix("0")

        val savedGender = detail?.gender?.toIntOrNull() ?: 0

        // Example: changing only the gender from 1 to 2 makes this true.
        val anyFieldChanged = detail != null && (imageChanged ||
                nameText != detail.firstName ||
                phone != detail.phoneNumber ||
                birthDate != detail.birthDate ||
                gender != savedGender)

        val hasInput = nameText.isNotEmpty() &&
                phone.isNotEmpty() &&
                !binding.tilFullName.isErrorEnabled &&
                !binding.tilPhone.isErrorEnabled

        val isComplete = gender != 0 && birthDate.isNotEmpty()
        val saveEnabled = anyFieldChanged && hasInput && isComplete
        binding.btnSave.setEnable(saveEnabled)
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity starts, as the Activity Result API requires.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        launchImagePicker(granted)
    }

    private fun launchImagePicker(cameraPermission: Boolean) {
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)

        val chooser = Intent.createChooser(getContentIntent, null)
        // Cleared so that a URI from an earlier launch is not taken as this result.
        cameraImageUri = null
        if (cameraPermission) {
            // Create a URI for the camera to save the photo
            val photoFile = File(cacheDir, "camera_images/${System.currentTimeMillis()}.jpg").apply {
                parentFile?.mkdirs()
            }

            // The authority is the package name plus ".fileprovider", and the file sits in a
            // camera_images folder in the cache.
            cameraImageUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                photoFile
            )

            // Add the camera intent to the chooser's INITIAL_INTENTS
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                // The clip data carries the URI permission grant to the camera app
                clipData = ClipData.newRawUri(null, cameraImageUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // The camera shows up next to the gallery apps in the chooser.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
        }
        chooserLauncher.launch(chooser)

    }


    val chooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A gallery pick returns its URI; a camera shot is written to cameraImageUri
                result.data?.data?.let { cameraImageUri = it }
                // If the result has no data and no camera URI exists, e.g. permission denied and
                // nothing returned, nothing changes.
                cameraImageUri?.let { uri ->
                    imageChanged = true
                    binding.ivProfilePicture.setImageURI(uri)
                    updateSaveButtonState()
                }
            }
        }


    /**
     * Takes a returned image URI the same way as the chooser's gallery branch.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            cameraImageUri = uri
            imageChanged = true
            binding.ivProfilePicture.setImageURI(uri)
            updateSaveButtonState()
        }
    }

    companion object {
        const val TITLE_PICTURES = "picture"

        /**
         * The bundle key for cameraImageUri in the saved instance state.
         */
        private const val KEY_CAMERA_IMAGE_URI = "camera_image_uri"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeProfileActivity::class.java))
        }

        const val MEDIA_TYPE_IMG_JPEG = "image/jpg"
    }
}
