/*
 * Groups an item's id, file type and path, and its product name, URL, image and price into one
 * Parcelable value, with price left null when not given.
 */
package com.torberio.scoop.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReaderData(
    val itemId: Int,
    val fileType: String,
    val filePath: String,
    val isComicOrManga: Boolean = false,
    val productName: String,
    val productUrl: String,
    val imageUrl: String,
    val price: Int? = null,
    val pdfPassword: String = ""
) : Parcelable
