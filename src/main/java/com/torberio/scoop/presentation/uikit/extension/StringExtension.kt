/*
 * Turns a thrown exception into a title and message pair for an alert, builds web URLs for catalog
 * items, and holds HTTP header constants and a title-case helper. getErrorMessage logs the
 * exception, picks a fixed pair by exception type and HTTP code, and passes it to the callback.
 * The error code or message is appended only in debug builds. getProductUrl maps an item type and
 * slugs to a URL and returns an empty string for types it does not match.
 */
package com.torberio.scoop.presentation.uikit.extension

import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.models.ClientErrorException
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.core.models.ServerErrorException
import com.torberio.scoop.core.models.TimeoutException
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.domain.config.EnvConfig
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.util.TextUtil

fun getErrorMessage(
    exception: Throwable,
    message: (alertDialogTitleAndMessage: Pair<String, String>) -> Unit
) {
    timber.log.Timber.d("getErrorMessage: ")
    timber.log.Timber.d(exception.toString())
    // This is only a placeholder: the when below has an else branch, so every path overwrites it
    // before the callback runs.
    var alertDialogTitleAndMessage = "" to ""

    // Branches are tested top to bottom and the first matching type wins. Inside the client
    // branch, 401, 409 and 403 each get their own texts, and any other code gets the generic
    // request-failed pair.
    when (exception) {
        is ClientErrorException -> {
            if (exception.code == 401) {
                alertDialogTitleAndMessage =
                    "Sesi Berakhir" to "Sesi Anda telah habis. Silakan login kembali untuk melanjutkan."
            } else if (exception.code == 409) {
                alertDialogTitleAndMessage =
                    "Terjadi konflik saat memperbarui sesi Anda ${if (EnvConfig.isDebug()) " (Error: ${exception.code})" else ""}" to "Ini adalah kondisi langka yang memerlukan tindakan Anda. Silakan coba lagi dengan memuat ulang aplikasi atau masuk kembali."
            } else if (exception.code == 403) {
                alertDialogTitleAndMessage =
                    "Aplikasi ini tidak dapat dijalankan" to ("Aplikasi ini tidak dapat dijalankan pada perangkat ini. Harap gunakan perangkat resmi yang telah terverifikasi.")
            } else {
                // Example: a ClientErrorException with code 400 yields this generic pair; "
                // (Error: 400)" is appended to the message only when EnvConfig.isDebug() is true.
                alertDialogTitleAndMessage =
                    "Permintaan Gagal" to ("Terjadi masalah saat memproses permintaan Anda. Periksa kembali data yang dimasukkan dan coba lagi.${if (EnvConfig.isDebug()) " (Error: ${exception.code})" else ""}")
            }
        }

        is ServerErrorException -> {
            alertDialogTitleAndMessage =
                "Gangguan Server" to ("Saat ini sedang terjadi kendala pada sistem kami. Mohon coba lagi beberapa saat lagi.${if (EnvConfig.isDebug()) " (Error: ${exception.code})" else ""}")
        }

        is ApiErrorException -> {
            if (exception.code == 404) {
                alertDialogTitleAndMessage =
                    "Konten Tidak Ditemukan" to ("Konten yang Anda cari tidak tersedia. Coba cari di media lain, ya!${if (EnvConfig.isDebug()) " (Error: ${exception.code})" else ""}")
            } else {
                alertDialogTitleAndMessage =
                    "Kesalahan Sistem" to ("Terjadi kendala saat berkomunikasi dengan server. Silakan coba lagi nanti.${if (EnvConfig.isDebug()) " (Error: ${exception.code})" else ""}")
            }
        }

        is TimeoutException -> {
            alertDialogTitleAndMessage =
                "Waktu Habis" to ("Permintaan Anda melebihi batas waktu. Silakan coba lagi nanti.")
        }

        is NoInternetConnection, is NoInternetException -> {
            alertDialogTitleAndMessage =
                "Tidak Ada Koneksi" to ("Sepertinya koneksi internet kamu bermasalah. Periksa kembali jaringan Anda dan coba lagi.")
        }

        else -> {
            alertDialogTitleAndMessage =
                "Kesalahan Tidak Diketahui" to "Terjadi kesalahan yang tidak terduga. Silakan coba lagi nanti atau hubungi tim Bacaria untuk bantuan.${if (EnvConfig.isDebug()) "exception ${exception.message}" else ""}"
        }
    }
    // The callback runs exactly once, synchronously, before getErrorMessage returns.
    message.invoke(alertDialogTitleAndMessage)
}

fun getProductUrl(itemTypes: String?, slug: String?, brandSlug: String?): String {
    // The input is lower-cased and compared with each ItemType's type value. A null or unmatched
    // type reaches the else branch and gives "".
    val url = when (itemTypes?.lowercase()) {
        ItemType.BOOK.type -> {
            "https://ebooks.bacaria.example/id/buku/$slug"
        }

        ItemType.MAGAZINE.type,
        ItemType.NEWSPAPER.type -> {
            // Example: brandSlug "daily" and slug "daily-issue-5" give itemNameSlug "issue-5"; a
            // slug without that prefix is kept unchanged.
            val itemNameSlug = slug?.removePrefix("$brandSlug-")
            // Only a lower-cased "magazine" gets the magazine path segment; every other type
            // reaching this branch uses the newspaper one.
            val itemType = if (itemTypes?.lowercase() == "magazine") {
                "majalah"
            } else {
                "koran"
            }
            "https://ebooks.bacaria.example/id/$itemType/${brandSlug}/${itemNameSlug}"
        }

        else -> {
            ""
        }
    }

    return url
}

const val AUTHORIZATION = "Authorization"
const val ACCEPT = "Accept"
const val API_KEY = "api-key"
const val ACCEPT_VALUE = "*/*"

/** "hELLO wORLD" becomes "Hello World": each word title-cased, its other letters lower-cased. */
fun String.capitalizeEachLetter(): String = TextUtil.capitalize(this)
