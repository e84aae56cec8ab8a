/*
 * Shows one bitmap in a cancelable dialog that uses a transparent-background style.
 */
package com.torberio.scoop.presentation.reader.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogImagePreviewBinding

class ImagePreviewDialog(private val bitmap: Bitmap,
                         context: Context) : Dialog(context,
                                                    R.style.TransparentBackgroundDialog) {
    /**
     * The binding is lazy, so inflation waits until onCreate first reads it instead of running
     * while the dialog is being constructed.
     */
    private val binding: DialogImagePreviewBinding by lazy {
        DialogImagePreviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
        binding.ivPictureDialog.setImageBitmap(bitmap)
    }
}
