/*
 * Decrypts the markup pages of a downloaded EPUB and repackages them, and stores per-edition
 * reader settings as small JSON strings. decryptEpubFile copies and extracts the book. It runs
 * each xhtml, html and xml file through readPage, which calls decryptToByteEpub and then
 * decryptToByte, and it zips the result back into an .epub file. The remaining methods share one
 * pattern: a SharedPreferences key made of the edition id plus a suffix, holding a JSON object
 * with key_edition_id and one value. A save method replaces that object, a check method confirms
 * the stored id matches, and a get method reads the value back with a fallback.
 */
package com.torberio.scoop.presentation.telnetroReader.data.utils

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.torberio.scoop.application.AppDelegate
import com.telnetro.core.locator.SimpleLocatorData
import com.torberio.scoop.component.FileUtil
import com.gallelio.util.SharedPreferenceUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import net.lingala.zip4j.ZipFile
import org.json.JSONException
import org.json.JSONObject

object UtilityEpub {
    private val TAG = UtilityEpub::class.java.simpleName

    /**
     * Turns each pair of hex digits into one byte, so a string of 2n characters gives n bytes; for
     * example "1A" gives (1 shl 4) + 10 = 26. It expects an even number of digits.
     */
    private fun hexStringToByteArray(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // Character.digit gives the value 0 to 15 of one hex digit; the first digit of the
            // pair is shifted into the high four bits.
            data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    /**
     * Decrypts the first len bytes of encrypt with AES in CBC mode with PKCS5 padding and returns
     * the plaintext. Any exception during key parsing, cipher setup or reading makes it return the
     * input array unchanged, so input it cannot decrypt passes through as is.
     */
    private fun decryptToByte(encrypt: ByteArray, len: Int, key: String?): ByteArray {
        // Only the first len bytes are decrypted, so the caller may pass a buffer longer than its
        // content.
        val encryptEx = ByteArray(len)
        System.arraycopy(encrypt, 0, encryptEx, 0, len)

        val bis = ByteArrayInputStream(encryptEx, 0, len)
        var cis: CipherInputStream? = null
        return try {
            // Falls back to the built-in key when no usable key is given
            val strKey = if (key != null && key.trim { it <= ' ' } != "") key else "REPLACE_WITH_32_HEX_CHAR_AES_KEY"
            // The hex key must decode to 16, 24 or 32 bytes for AES; any other size makes
            // cipher.init throw, and the catch then returns the input unchanged.
            val key1 = hexStringToByteArray(strKey)
            // The IV is a fixed 32-digit hex string, which gives the 16 bytes CBC needs, so every
            // page is decrypted with the same IV.
            val iv = hexStringToByteArray("00000000000000000000000000000000")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key1, "AES"), IvParameterSpec(iv))
            cis = CipherInputStream(bis, cipher)
            val bos = ByteArrayOutputStream()
            val data = ByteArray(len)
            // CipherInputStream returns plaintext in chunks and strips the padding at the end. The
            // loop copies chunks until read reports no more data.
            while (true) {
                val size = cis.read(data)
                if (size <= 0) {
                    break
                }
                bos.write(data, 0, size)
            }
            bos.flush()
            val decrypt = bos.toByteArray()
            bos.close()
            decrypt
        } catch (ex: java.lang.Exception) {
            encrypt
        } finally {
            // Both streams wrap in-memory arrays, so a failure on close is only logged and never
            // changes the returned bytes.
            try {
                cis?.close()
                bis.close()
            } catch (ex: java.lang.Exception) {
                Log.e(TAG, "Decrypt to byte exception: " + ex.message)
            }
        }
    }

    /**
     * Returns the file's text as UTF-8. When a non-empty key is given and the path contains
     * ".xhtm", ".htm" or ".xml", the whole file is decrypted first. An IOException yields an empty
     * string, and the caller then writes that empty string over the page.
     */
    private fun readPage(path: String, key: String?): String {
        var page = ""
        try {
            FileInputStream(path).use { fis ->
            var data = ByteArray(fis.available())
            if (key != null && key.isNotEmpty()) {
                // The ".htm" check also matches ".html" and ".xhtml" paths, for example
                // "OEBPS/ch1.xhtml".
                if (path.contains(".xhtm") || path.contains(".htm") || path.contains(".xml")) {
                    data = decryptToByteEpub(fis, key)
                }
            }

            // On the decrypt path the stream is already at its end, so this read returns -1 and
            // leaves the decrypted bytes in data untouched. On the plain path it fills the buffer
            // sized from available().
            fis.read(data)
            page = String(data, Charset.forName("UTF-8"))
            }
        } catch (ex: IOException) { }
        return page
    }

    /**
     * Reads the whole stream into memory in 4096-byte chunks, then decrypts the full byte array at
     * once, because CBC with padding needs the complete ciphertext.
     */
    @Throws(IOException::class)
    private fun decryptToByteEpub(isis: InputStream, key: String?): ByteArray {
        val bos = ByteArrayOutputStream()
        val data = ByteArray(4096)
        while (true) {
            val len = isis.read(data)
            if (len == -1) {
                break
            }
            bos.write(data, 0, len)
        }
        bos.flush()
        val encrypt = bos.toByteArray()
        // The length passed is the full size of the collected bytes, so the whole buffer is
        // decrypted.
        val decrypt = decryptToByte(encrypt, bos.toByteArray().size, key)
        bos.close()
        return decrypt
    }

    /**
     * Builds a readable copy of epubFilePath/magazine.epub and returns it as
     * epubFilePath/tmp/copy_magazine.epub. The steps are: copy the book, rename the copy to
     * <epubId>.zip, extract it, decrypt the markup files in place, zip the entries into a new
     * archive, delete the working files, and rename the new archive onto the copy's name.
     */
    fun decryptEpubFile(epubFilePath: String, epubId: Long, encryptKey: String): File {
        // The three parts are joined directly with no separator added: the files directory path,
        // ".scoop_android/", and the edition id.
        val epubPathOriginal = java.lang.String.format(
                "%s%s%s",
                AppDelegate.context.filesDir.absolutePath, ".scoop_android/",
                epubId
        )

        // Scratch directory under the book folder, used for the copy and for the final result.
        val tempEpub = File("$epubFilePath/tmp")
        val epubOriginalFile = File(epubPathOriginal, "magazine_original")

        //Aquí hago una copia de mi EPUB para tratar con el y construir mi nuevo EPUB
        val sourceFile = File(epubFilePath, "magazine.epub")
        val filePart = File(tempEpub, "copy_magazine.epub")
        // Passing true overwrites a copy_magazine.epub left by an earlier run.
        sourceFile.copyTo(filePart, true)
        val originalEpubFile = File(tempEpub, "copy_magazine.epub")
        // The copy is moved to this name, which frees tmp/copy_magazine.epub so the rebuilt
        // archive can take that name at the end.
        val tempZipFile = File(epubPathOriginal, "$epubId.zip")
        //Renombro mi epub como zip
        originalEpubFile.renameTo(tempZipFile)

        // Extracting into magazine_original gives real files that can be rewritten in place before
        // they are zipped again.
        var zipFile = ZipFile(tempZipFile)
        //Extraigo en la carpeta original del EPUB dentro de mi carpeta del ID
        zipFile.extractAll(epubOriginalFile.path)

        //Recuperamos los elementos que salieron del zip
        val fileEntries = epubOriginalFile.listFiles()

        //Inicializamos mi nuevo ZIP
        zipFile = ZipFile("${tempEpub}unlocked_epub.zip")

        //Empezamos a recorrer los directorios
        if (fileEntries != null) {
            // Matching files are rewritten at the top level and in nested folders down to four
            // levels below it. Deeper files are still zipped by addFolder, but their content is
            // not rewritten.
            for (file in fileEntries) {
                // Only the extension decides whether a file is decrypted, so a matching file that
                // fails to decrypt is written back with its original bytes.
                if (file.extension == "xhtml" || file.extension == "xml" || file.extension == "html") {
                    file.writeText(
                        readPage(file.path, encryptKey),
                        Charset.forName("UTF-8")
                    )

                }
                // The nested rewrites run before addFolder below, so the new archive picks up the
                // decrypted content.
                if (file.isDirectory) {
                    val fileEntriesLvl1 = file.listFiles()
                    if (fileEntriesLvl1 != null) {
                        for (fileL1 in fileEntriesLvl1) {
                            if (fileL1.extension == "xml" || fileL1.extension == "xhtml" || fileL1.extension == "html") {
                                fileL1.writeText(
                                    readPage(fileL1.path, encryptKey),
                                    Charset.forName("UTF-8")
                                )
                            }

                            if (fileL1.isDirectory) {
                                val fileEntriesLvl2 = fileL1.listFiles()
                                if (fileEntriesLvl2 != null) {
                                    for (fileL2 in fileEntriesLvl2) {
                                        if (fileL2.extension == "xhtml" || fileL2.extension == "html" || fileL2.extension == "xml") {
                                            fileL2.writeText(
                                                readPage(fileL2.path, encryptKey),
                                                Charset.forName("UTF-8")
                                            )
                                        }

                                        if (fileL2.isDirectory) {
                                            val fileEntriesLvl3 = fileL2.listFiles()
                                            if (fileEntriesLvl3 != null) {
                                                for (fileL3 in fileEntriesLvl3) {
                                                    if (fileL3.extension == "xhtml" || fileL3.extension == "html" || fileL3.extension == "xml") {
                                                        fileL3.writeText(
                                                            readPage(fileL3.path, encryptKey),
                                                            Charset.forName("UTF-8")
                                                        )
                                                    }

                                                    // Last level that is searched: its matching files
                                                    // are rewritten, but folders found inside it are not
                                                    // opened.
                                                    if (fileL3.isDirectory) {
                                                        val fileEntriesLvl4 = fileL3.listFiles()
                                                        if (fileEntriesLvl4 != null) {
                                                            for (fileL4 in fileEntriesLvl4) {
                                                                if (fileL4.extension == "xhtml" || fileL4.extension == "html" || fileL4.extension == "xml") {
                                                                    fileL4.writeText(
                                                                        readPage(fileL4.path, encryptKey),
                                                                        Charset.forName("UTF-8")
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each top-level folder is added with its whole subtree, and each top-level
                    // file is added on its own.
                    zipFile.addFolder(file)
                } else {
                    zipFile.addFile(file)
                }
            }
        }

        // Removes the renamed copy and the extracted tree. Only the new archive, which already
        // holds the rewritten entries, is kept.
        tempZipFile.delete()
        FileUtil.deleteDir(epubOriginalFile)

        // The new archive path is the tmp directory path with "unlocked_epub.zip" appended and no
        // separator; for example, "/b/tmp" gives "/b/tmpunlocked_epub.zip". The archive is then
        // moved to tmp/copy_magazine.epub.
        val unlockedEpub = File(tempEpub, "copy_magazine.epub")
        val tempUnlockedZip = File("${tempEpub}unlocked_epub.zip")
        tempUnlockedZip.renameTo(unlockedEpub)

        return unlockedEpub
    }

    /**
     * Stores the reading position under "<editionId>book_state"; for example, 42 gives
     * "42book_state". The old entry is removed first, and then a JSON object with the id, source
     * URL, selectors and page is written.
     */
    fun saveBookState(context: Context, editionId: Long, sourceUrl: String?, selectors: String?, page: Int) {
        SharedPreferenceUtil.removeSharedPreferencesKey(
            context,
            String.format("%sbook_state", editionId)
        )
        val objJson = JSONObject()
        try {
            objJson.put("key_edition_id", editionId)
            // A null value passed to JSONObject.put removes that name, so a null sourceUrl or
            // selectors is simply missing from the stored JSON.
            objJson.put("key_source_url", sourceUrl)
            objJson.put("key_selectors", selectors)
            objJson.put("key_page", page)
            SharedPreferenceUtil.putSharedPreferencesString(
                    context,
                    java.lang.String.format("%sbook_state", editionId),
                    objJson.toString()
            )
        } catch (ex: JSONException) {
            Log.w(TAG, ex.message.toString())
        }
    }

    /**
     * Returns true only when a stored entry exists, parses, and its key_edition_id read back as
     * text equals editionId; for example, the stored 42 reads back as "42".
     */
    fun checkPreviousBookStateExist(context: Context, editionId: Long): Boolean {
        val sharedLocatorEpub =
            SharedPreferenceUtil.getSharedPreferencesString(context,
                String.format("%sbook_state", editionId), null)
        if (sharedLocatorEpub != null) {
            try {
                val objJson = JSONObject(sharedLocatorEpub)
                val editionIdSaved = objJson.getString("key_edition_id")
                if (editionIdSaved == editionId.toString()) {
                    return true
                }
            } catch (ex: JSONException) {
                Log.w(TAG, ex.message.toString())
            }
        }
        return false
    }

    /**
     * Rebuilds a locator from the saved source URL and selectors. The stored page is not read
     * here.
     */
    fun getPreviousBookStateLocator(context: Context, editionId: Long): SimpleLocatorData? {
        val sharedLocatorEpub = SharedPreferenceUtil.getSharedPreferencesString(context,
            String.format("%sbook_state", editionId), null)
        return try {
            val objJson = JSONObject(sharedLocatorEpub)
            val sourceUrl = objJson.getString("key_source_url")
            // If selectors was saved as null, the name is missing and getString throws
            // JSONException, so the method returns null.
            val selectors = objJson.getString("key_selectors")
            val selectorsList = mutableListOf<String>()
            // The saved selectors string becomes the only element of the list.
            selectorsList.add(selectors)
            SimpleLocatorData(sourceUrl, selectorsList)
        } catch (ex: JSONException) {
            Log.w(TAG, ex.message.toString())
            null
        }
    }

    /**
     * Returns false as soon as any foreground process lists this app's package among its packages,
     * and true in every other case, including when no process is foreground.
     */
    fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
        return isInBackground
    }

    //Font Scale
    fun saveFontScaleState(context: Context, editionId: Long, fontScale: Double) {
        // Same remove-then-write pattern under "<editionId>key_font_size", with the scale stored
        // as a double.
        SharedPreferenceUtil.removeSharedPreferencesKey(
            context,
            String.format("%skey_font_size", editionId)
        )
        val objJson = JSONObject()
        try {
            objJson.put("key_edition_id", editionId)
            objJson.put("key_font_size", fontScale)
            SharedPreferenceUtil.putSharedPreferencesString(
                    context,
                    String.format("%skey_font_size", editionId), objJson.toString())
        } catch (ex: JSONException) {
            Log.e(TAG, ex.message.toString())
        }
    }

    /**
     * Uses the same id-match test as checkPreviousBookStateExist, but on the font-size key.
     */
    fun checkPreviousFontScaleStateExist(context: Context, editionId: Long): Boolean {
        val sharedPreviousFontScale = SharedPreferenceUtil.getSharedPreferencesString(
                context,
                String.format("%skey_font_size", editionId), null)

        if (sharedPreviousFontScale != null) {
            try {
                val objJson = JSONObject(sharedPreviousFontScale)
                val editionIdSaved = objJson.getString("key_edition_id")
                if (editionIdSaved == editionId.toString()) {
                    return true
                }
            } catch (ex: JSONException) {
                Log.e(TAG, ex.message.toString())
            }
        }
        return false
    }

    /**
     * Returns 0.0 when the JSON cannot be parsed or has no key_font_size, so callers should check
     * existence first to tell a stored value from the fallback.
     */
    fun getPreviousFontScaleState(context: Context, editionId: Long): Double {
        val sharedPreviousFontScale = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_font_size", editionId), null)
        return try {
            val objJson = JSONObject(sharedPreviousFontScale)
            objJson.getDouble("key_font_size")
        } catch (ex: JSONException) {
            0.0
        }
    }

    //Font Family
    fun saveFontFamily(context: Context, editionId: Long, fontFamily:String) {
        // Writes the font family under "<editionId>key_font_family" after removing the old entry.
        SharedPreferenceUtil.removeSharedPreferencesKey(
                context,
                String.format("%skey_font_family", editionId)
        )
        val objJson = JSONObject()
        try {
            objJson.put("key_edition_id", editionId)
            objJson.put("key_font_family", fontFamily)
            SharedPreferenceUtil.putSharedPreferencesString(
                    context,
                    String.format("%skey_font_family", editionId), objJson.toString())
        } catch (ex: JSONException) {
            Log.e(TAG, ex.message.toString())
        }
    }

    fun checkPreviousFontFamilyExist(context: Context, editionId: Long): Boolean {
        val sharedPreviousFontFamily = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_font_family", editionId), null)
        if (sharedPreviousFontFamily != null) {
            try {
                val objJson = JSONObject(sharedPreviousFontFamily)
                val editionIdSaved = objJson.getString("key_edition_id")
                if (editionIdSaved == editionId.toString()) {
                    return true
                }
            } catch (ex: JSONException) {
                Log.e(TAG, ex.message.toString())
            }
        }
        return false
    }

    /**
     * Falls back to an empty string on JSON errors.
     */
    fun getPreviousFontFamily(context: Context, editionId: Long): String {
        val sharedPreviousFontFamily = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_font_family", editionId), null)

        return try {
            val objJson = JSONObject(sharedPreviousFontFamily)
            objJson.getString("key_font_family")
        } catch (ex: JSONException) {
            ""
        }
    }

    //Line Height
    fun checkPreviousLineHeightExist(context: Context, editionId: Long): Boolean {
        // Same id-match test for the line-height entry stored under "<editionId>key_line_height".
        val sharedPreviousLineHeight = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_line_height", editionId), null)

        if (sharedPreviousLineHeight != null) {
            try {
                val objJson = JSONObject(sharedPreviousLineHeight)
                val editionIdSaved = objJson.getString("key_edition_id")
                if (editionIdSaved == editionId.toString()) {
                    return true
                }
            } catch (ex: JSONException) {
                Log.e(TAG, ex.message.toString())
            }
        }
        return false
    }

    /**
     * Replaces the line-height JSON for this edition.
     */
    fun saveLineHeight(context: Context, editionId: Long, lineHeight: Double) {
        SharedPreferenceUtil.removeSharedPreferencesKey(
                context,
                String.format("%skey_line_height", editionId)
        )
        val objJson = JSONObject()
        try {
            objJson.put("key_edition_id", editionId)
            objJson.put("key_line_height", lineHeight)
            SharedPreferenceUtil.putSharedPreferencesString(
                    context,
                    String.format("%skey_line_height", editionId), objJson.toString())
        } catch (ex: JSONException) {
            Log.e(TAG, ex.message.toString())
        }
    }

    /**
     * Returns 0.0 when nothing valid is stored.
     */
    fun getPreviousLineHeight(context: Context, editionId: Long): Double {
        val sharedPreviousLineHeight = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_line_height", editionId), null)

        return try {
            val objJson = JSONObject(sharedPreviousLineHeight)
            objJson.getDouble("key_line_height")
        } catch (ex: JSONException) {
            0.0
        }
    }

    //Themes
    fun checkPreviousThemesExist(context: Context, editionId: Long): Boolean {
        // Same id-match test for the theme entry under "<editionId>key_themes".
        val sharedPreviousThemes = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_themes", editionId), null)
        if (sharedPreviousThemes != null) {
            try {
                val objJson = JSONObject(sharedPreviousThemes)
                val editionIdSaved = objJson.getString("key_edition_id")
                if (editionIdSaved == editionId.toString()) {
                    return true
                }
            } catch (ex: JSONException) {
                Log.e(TAG, ex.message.toString())
            }
        }
        return false
    }

    /**
     * Replaces the stored theme name for this edition.
     */
    fun saveThemes(context: Context, editionId: Long, theme:String) {
        SharedPreferenceUtil.removeSharedPreferencesKey(
            context,
            String.format("%skey_themes", editionId)
        )
        val objJson = JSONObject()
        try {
            objJson.put("key_edition_id", editionId)
            objJson.put("key_themes", theme)
            SharedPreferenceUtil.putSharedPreferencesString(
                context,
                String.format("%skey_themes", editionId), objJson.toString())
        } catch (ex: JSONException) {
            Log.e(TAG, ex.message.toString())
        }
    }

    /**
     * Returns null instead of a default when the JSON is invalid or has no key_themes.
     */
    fun getPreviousThemes(context: Context, editionId: Long): String? {
        val sharedPreviousThemes = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_themes", editionId), null)
        return try {
            val objJson = JSONObject(sharedPreviousThemes)
            objJson.getString("key_themes")
        } catch (ex: JSONException) {
            null
        }
    }

    //Text Alignment
    fun checkPreviousAlignmentExist(context: Context, editionId: Long): Boolean {
        // Same id-match test for the alignment entry under "<editionId>key_text_alignment".
        val sharedPreviousTextAlignment = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_text_alignment", editionId), null)

        if (sharedPreviousTextAlignment != null) {
            try {
                val objJson = JSONObject(sharedPreviousTextAlignment)
                val editionIdSaved = objJson.getString("key_edition_id")
                if (editionIdSaved == editionId.toString()) {
                    return true
                }
            } catch (ex: JSONException) {
                Log.e(TAG, ex.message.toString())
            }
        }
        return false
    }

    /**
     * Replaces the stored alignment value for this edition.
     */
    fun saveTextAlignment(context: Context, editionId: Long, alignment:String) {
        SharedPreferenceUtil.removeSharedPreferencesKey(
            context,
            String.format("%skey_text_alignment", editionId)
        )
        val objJson = JSONObject()
        try {
            objJson.put("key_edition_id", editionId)
            objJson.put("key_text_alignment", alignment)
            SharedPreferenceUtil.putSharedPreferencesString(
                context,
                String.format("%skey_text_alignment", editionId), objJson.toString())
        } catch (ex: JSONException) {
            Log.e(TAG, ex.message.toString())
        }
    }

    /**
     * Returns null when no valid alignment can be read.
     */
    fun getPreviousTextAlignment(context: Context, editionId: Long): String? {
        val sharedPreviousTextAlignment = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_text_alignment", editionId), null)
        return try {
            val objJson = JSONObject(sharedPreviousTextAlignment)
            objJson.getString("key_text_alignment")
        } catch (ex: JSONException) {
            null
        }
    }

    //Reading Mode
    fun checkPreviousReadingModeExist(context: Context, editionId: Long): Boolean {
        // Same id-match test for the reading-mode entry under "<editionId>key_reading_mode".
        val sharedPreviousReadingMode = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_reading_mode", editionId), null)

        if (sharedPreviousReadingMode != null) {
            try {
                val objJson = JSONObject(sharedPreviousReadingMode)
                val editionIdSaved = objJson.getString("key_edition_id")
                if (editionIdSaved == editionId.toString()) {
                    return true
                }
            } catch (ex: JSONException) {
                Log.e(TAG, ex.message.toString())
            }
        }
        return false
    }

    /**
     * Stores the mode as an integer next to the edition id.
     */
    fun saveReadingMode(context: Context, editionId: Long, mode: Int) {
        SharedPreferenceUtil.removeSharedPreferencesKey(
            context,
            String.format("%skey_reading_mode", editionId)
        )
        val objJson = JSONObject()
        try {
            objJson.put("key_edition_id", editionId)
            objJson.put("key_reading_mode", mode)
            SharedPreferenceUtil.putSharedPreferencesString(
                context,
                String.format("%skey_reading_mode", editionId), objJson.toString())
        } catch (ex: JSONException) {
            Log.e(TAG, ex.message.toString())
        }
    }

    /**
     * Returns 0 on JSON errors, which is indistinguishable from a stored mode of 0 unless the
     * existence check is used first.
     */
    fun getPreviousReadingMode(context: Context, editionId: Long): Int {
        val sharedPreviousReadingMode = SharedPreferenceUtil.getSharedPreferencesString(
                context, String.format("%skey_reading_mode", editionId), null)

        return try {
            val objJson = JSONObject(sharedPreviousReadingMode)
            objJson.getInt("key_reading_mode")
        } catch (ex: JSONException) {
            0
        }

    }
}
