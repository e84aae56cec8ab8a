/*
 * Derives content keys for EPUB, PDF and ZIP items from encrypted salt strings, and decrypts
 * downloaded EPUB pages in place. The key builders pass each salt through SecureEncryptor.decrypt
 * off the main thread. They combine the results with item fields, hash them with hashString, and
 * report the key or the error through the result and exception callbacks on the main thread.
 * decryptEpub copies and unzips an item's magazine.epub and runs readEncryptedPage over each
 * markup file, where decryptToByte does AES/CBC with a key parsed by hexStringToByteArray. It then
 * repacks the tree into a ZipArchive.
 */
package com.torberio.scoop.presentation.uikit.extension

import android.content.Context
import com.torberio.scoop.domain.utils.SecureEncryptor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.IOException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.Analytics as AnalyticsTracker
import unnamed.ZipArchive

/**
 * This callback version makes its own main-thread scope and decrypts the salts one after the other
 * on IO. A combined string shorter than 32 characters makes copyOfRange throw, and the catch
 * delivers that to exception. For example, values of 20 and 15 characters give 35, so the key is
 * all of value1 plus the first 12 characters of value2.
 */
fun newGenerateEpubKey(
    salt1: String,
    salt2: String,
    result: (String) -> Unit,
    exception: (Throwable) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        val decrypted1 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(salt1) }
        val decrypted2 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(salt2) }
        if (decrypted1.isSuccess && decrypted2.isSuccess) {
            try {
                val value1 = decrypted1.getOrNull().orEmpty()
                val value2 = decrypted2.getOrNull().orEmpty()
                // An empty value is reported as an error instead of building a key from only one
                // part.
                if (value1.isEmpty() || value2.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        exception(Exception("decrypted values are empty"))
                    }
                    return@launch
                }
                val keyCharacters = (value1 + value2).toCharArray()
                // The key is the first 32 characters of the combined values
                withContext(Dispatchers.Main) {
                    result(String(keyCharacters.copyOfRange(0, 32)))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { exception(e) }
            }
        } else {
            // A failed Result carries an exception, so the return is only a fallback; value1's
            // error wins when both failed.
            val t = decrypted1.exceptionOrNull() ?: decrypted2.exceptionOrNull() ?: return@launch
            withContext(Dispatchers.Main) { exception(t) }
        }
    }
}

/**
 * Same flow as the EPUB version, over four parts joined in the order r1, pdfSalt, r2, r3. The four
 * decrypts run sequentially, and the first failure in that order is the one reported.
 */
fun newGeneratePdfKey(
    r1: String,
    pdfSalt: String,
    r2: String,
    r3: String,
    result: (String) -> Unit,
    exception: (Throwable) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        val decrypted1 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(r1) }
        val decryptedSalt = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(pdfSalt) }
        val decrypted2 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(r2) }
        val decrypted3 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(r3) }
        val decryptedValues = listOf(decrypted1, decryptedSalt, decrypted2, decrypted3)
        if (decryptedValues.all { it.isSuccess }) {
            try {
                val values = decryptedValues.map { it.getOrNull().orEmpty() }
                if (values.any { it.isEmpty() }) {
                    withContext(Dispatchers.Main) {
                        exception(Exception("decrypted values are empty"))
                    }
                    return@launch
                }
                // joinToString("") adds no separators, so the part boundaries are not kept in the
                // key.
                val keyCharacters = values.joinToString("").toCharArray()
                // The key is the first 32 characters of the combined values
                withContext(Dispatchers.Main) {
                    result(String(keyCharacters.copyOfRange(0, 32)))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { exception(e) }
            }
        } else {
            val t = decryptedValues.firstNotNullOfOrNull { it.exceptionOrNull() } ?: return@launch
            withContext(Dispatchers.Main) { exception(t) }
        }
    }
}

/**
 * Returns the unlocked copy at tmp/copy_magazine.epub, or null if any step throws. Pages that fail
 * to decrypt are counted and logged, but they do not make the result null.
 */
fun decryptEpub(fileSource: String, itemId: Int, key: String, context: Context): File? {
    try {
        val dirMeta = context.fileDirectoryInItemId(itemId)
        val tmpDir = File(fileSource + "/tmp")
        val epubFolder = File(dirMeta, "magazine_original")

        val copyEpubFile = File(tmpDir, "copy_magazine.epub")
        val originalEpubFile = File(fileSource, "magazine.epub")
        // The work is done on a copy, so magazine.epub itself is left untouched; overwrite
        // replaces a copy left from an earlier run.
        originalEpubFile.copyTo(copyEpubFile, overwrite = true)

        val epubProxy = File(dirMeta, "${itemId}.zip")
        // The copy is moved into the item folder under the item's id with a .zip name before
        // unzipping.
        copyEpubFile.renameTo(epubProxy)

        val outputPath = epubFolder.path
        ZipArchive(epubProxy).unzipTo(outputPath)

        val inputs = epubFolder.listFiles()
        var failedPages = 0

        val zipOutput = ZipArchive("${tmpDir}unlocked_epub.zip")

        // Only markup files are rewritten. A page whose decryption fails is overwritten with an
        // empty string and counted in failedPages, which this local function updates in the
        // enclosing scope.
        fun decryptPage(file: File) {
            val allowedExtensions = listOf("xhtml", "xml", "html", "htm")
            if (file.extension !in allowedExtensions) return

            val path = file.path
            val decryptedContent = readEncryptedPage(path, key)
            if (decryptedContent == null) {
                failedPages += 1
            }
            file.writeText(decryptedContent ?: "")
        }

        // The nested loops visit entries down to five levels below epubFolder, and anything deeper
        // is not decrypted. Each top-level entry is processed before it is added to zipOutput, so
        // the archive gets the rewritten pages.
        inputs?.forEach { sub ->
            decryptPage(sub)
            if (sub.isDirectory) {
                sub.listFiles()?.forEach {
                    decryptPage(it)
                    if (it.isDirectory) {
                        it.listFiles()?.forEach { deepSub ->
                            decryptPage(deepSub)
                            if (deepSub.isDirectory) {
                                deepSub.listFiles()?.forEach {
                                    decryptPage(it)
                                    if (it.isDirectory) {
                                        it.listFiles()?.forEach { deeperSub -> decryptPage(deeperSub) }
                                    }
                                }
                            }
                        }
                    }
                }
                zipOutput.addDirectory(sub)
            } else {
                zipOutput.addFile(sub)
            }
        }

        // The proxy zip and the unpacked folder are removed before returning, whether or not pages
        // failed.
        epubProxy.delete()
        deleteDir(epubFolder)

        if (failedPages > 0) {
            // The failure count goes to analytics both as an exception and as a message event
            // tagged "Security".
            val err = Exception("failed to decrypt $failedPages page(s) of itemId=$itemId")
            AnalyticsTracker.logException("decryptEpub page itemId=$itemId", err)
            AnalyticsTracker.logMessageEvent("Security", "decryptEpub itemId=$itemId $err")
        }

        // The repacked archive takes the copy's name, and that name is free because
        // copy_magazine.epub was moved away earlier.
        val sourceDecryptedFile = File(tmpDir, "copy_magazine.epub")
        val destinationDecryptedFile = File("${tmpDir}unlocked_epub.zip")
        destinationDecryptedFile.renameTo(sourceDecryptedFile)
        return sourceDecryptedFile

    } catch (e: Exception) {
        Timber.d("Error when decrypt epub: ${e.message}")
        AnalyticsTracker.logException("decryptEpub itemId=$itemId", e)
        AnalyticsTracker.logMessageEvent("Security", "decryptEpub itemId=$itemId $e")
        return null
    }
}

/**
 * Returns null only on IOException. That includes decryption failures, because decryptToByte
 * rethrows them wrapped as IOException.
 */
private fun readEncryptedPage(path: String, key: String?): String? {
    return try {
        FileInputStream(path).use { fis ->
        var view = ByteArray(fis.available())

        // Decryption needs a non-empty key and a path containing one of the markup suffixes.
        // Otherwise the file is read as is into a buffer sized by available().
        if (!key.isNullOrEmpty() &&
            (path.contains(".xhtm") || path.contains(".htm") || path.contains(".xml"))
        ) {
            view = decryptToByteEpub(fis, key)
        }

        // After decryptToByteEpub has drained the stream, this read gets nothing and view keeps
        // the decrypted bytes. Without decryption, it fills view with the raw file.
        fis.read(view)
        view.toString(Charsets.UTF_8)
        }
    } catch (e: IOException) {
        Timber.d("Failed to read encrypted page: $e")
        null
    }
}

fun deleteDir(f: File) {
    f.deleteRecursively()
}

/**
 * The folder of a downloaded item: "<filesDir>.scoop_android/<itemId>".
 */
fun Context.fileDirectoryInItemId(itemId: Int): String =
    filesDir.absolutePath + ".scoop_android/" + itemId

fun String.sha256(): String {
    return hashString(this, SHA_256)
}

/**
 * Reads the whole remaining stream into memory and decrypts it in one pass.
 */
private fun decryptToByteEpub(isis: InputStream, info: String): ByteArray {
    val os = ByteArrayOutputStream()
    isis.copyTo(os)
    val inputStreamData = os.toByteArray()
    val decryptedByte = decryptToByte(inputStreamData, inputStreamData.size, info)
    os.close()
    return decryptedByte
}

/**
 * Decrypts the first length bytes of data with AES/CBC/PKCS5Padding and returns the plaintext,
 * which is up to one block shorter than the input. Any failure, such as a wrong key length or bad
 * padding, is rethrown as IOException.
 */
private fun decryptToByte(data: ByteArray, length: Int, info: String): ByteArray {
    val decryptData = ByteArray(length)
    System.arraycopy(data, 0, decryptData, 0, length)
    val fis = ByteArrayInputStream(decryptData, 0, length)
    lateinit var cipherIs: CipherInputStream
    lateinit var result: ByteArray
    try {
        // A key that is blank after trimming spaces and control characters is replaced by a
        // built-in hex key.
        val strKey = if (info.trim { it <= ' ' } == "") "REPLACE_WITH_DEFAULT_KEY_HEX" else info
        // Hex of 32, 48 or 64 digits gives a 16, 24 or 32 byte AES key; any other size makes
        // cipher.init throw.
        val key = hexStringToByteArray(strKey)
        val iv = hexStringToByteArray("00000000000000000000000000000000")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = SecretKeySpec(key, "AES")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        cipherIs = CipherInputStream(fis, cipher)
        val outStream = ByteArrayOutputStream()
        // The buffer only sets the chunk size; reads loop until read returns -1 at the end of the
        // stream.
        val buffer = ByteArray(length)
        while (true) {
            val read = cipherIs.read(buffer)
            if (read <= 0) break
            outStream.write(buffer, 0, read)
        }
        outStream.flush()
        val size = outStream.size()
        result = ByteArray(size)
        System.arraycopy(outStream.toByteArray(), 0, result, 0, size)
        outStream.close()
    } catch (e: Exception) {
        Timber.d("Failed to decrypt byte exception: ${e.message}")
        throw IOException(e)
    } finally {
        // If setup failed before cipherIs was assigned, reading it throws here, and the inner
        // catch absorbs that so the IOException from above still propagates.
        try {
            cipherIs.close()
            fis.close()
        } catch (e: Exception) {
            Timber.d("Failed to decrypt byte exception: ${e.message}")
        }
    }
    // Reached only when decryption succeeded above, so result is assigned
    return result
}

/**
 * Packs each pair of hex digits into one byte, high digit first: "0a1F" gives bytes 0x0A and 0x1F.
 * The length must be even, since an odd one reads s[i + 1] past the end and throws.
 */
private fun hexStringToByteArray(s: String): ByteArray {
    val data = ByteArray(s.length / 2)
    var i = 0
    while (i < s.length) {
        data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
        i += 2
    }
    return data
}

const val MD_5 = "MD5"
const val SHA_256 = "SHA-256"

/**
 * Hashes productId, salt1, editionCode and salt2 once, then rehashes the hex digest with salt1
 * appended, and keeps the first 32 of its 64 hex characters. Rounds: productId "123" gives 123 %
 * 100 + 3 = 26, so the loop adds 25 rehashes. A non-numeric id gives 3 and so 2 rehashes, and "-5"
 * gives -2, so no rehash runs.
 */
fun generateEpubKey(productId: String, editionCode: String, salt1: String, salt2: String): String {
    var keyInput = (productId + salt1 + editionCode + salt2).sha256()
    val productIdInt = (productId.toIntOrNull() ?: 0) % 100 + 3
    for (i in 1 until productIdInt) {
        keyInput = (keyInput + salt1).sha256()
    }
    val key = keyInput.toCharArray().copyOfRange(0, 32)
    return key.concatToString()
}

// Resolves both salts concurrently on the IO dispatcher and reports the key or the failure on the main thread.
fun newGenerateEpubKey(
    scope: CoroutineScope,
    productId: String,
    editionCode: String,
    salt1: String,
    salt2: String,
    result: (String) -> Unit,
    exception: (Throwable) -> Unit
) {
    // Runs on the caller's scope, so cancelling that scope cancels the work.
    scope.launch(Dispatchers.IO) {
        try {
            // runCatching keeps one failed salt from cancelling its sibling inside async, and
            // getOrThrow below rethrows k1's error before k2's.
            val k1Deferred = async { runCatching { resolveSalt(salt1) } }
            val k2Deferred = async { runCatching { resolveSalt(salt2) } }
            val (k1Result, k2Result) = listOf(k1Deferred, k2Deferred).awaitAll()
            val k1 = k1Result.getOrThrow()
            val k2 = k2Result.getOrThrow()
            if (k1.isNotEmpty() && k2.isNotEmpty()) {
                // Same rounds as generateEpubKey, with the decrypted first salt in place of salt1.
                var keyInput = (productId + k1 + editionCode + k2).sha256()
                val n = (productId.toIntOrNull() ?: 0) % 100 + 3
                for (i in 1 until n) {
                    keyInput = (keyInput + k1).sha256()
                }
                val key = keyInput.toCharArray()
                withContext(Dispatchers.Main) { deliverKey(result, key) }
            } else {
                withContext(Dispatchers.Main) { deliverError(exception) }
            }
        } catch (e: Exception) {
            // Both catch branches log to analytics and forward the error to exception on the main
            // thread.
            AnalyticsTracker.logMessageEvent("Security", "newGenerateEpubKey $e")
            withContext(Dispatchers.Main) { deliverError(exception, e) }
        } catch (e: Throwable) {
            AnalyticsTracker.logMessageEvent("Security", "newGenerateEpubKey $e")
            withContext(Dispatchers.Main) { deliverError(exception, e) }
        }
    }
}

/**
 * Decrypts four parts concurrently and, when none is empty, passes them to derivePdfKey on the
 * main thread. The result is the full 64-character hex SHA-256, not truncated to 32.
 */
fun newGeneratePdfKey(
    scope: CoroutineScope,
    itemId: Int,
    r1: String,
    pdfSalt: String,
    r2: String,
    brandId: Int,
    r3: String,
    metaKey: String,
    result: (String) -> Unit,
    exception: (Throwable) -> Unit
) {
    scope.launch(Dispatchers.IO) {
        try {
            val saltEditionDeferred = async { runCatching { loadPdfPart(r1) } }
            val salt1Deferred = async { runCatching { loadPdfPart(pdfSalt) } }
            val salt2Deferred = async { runCatching { loadPdfPart(r2) } }
            val salt3Deferred = async { runCatching { loadPdfPart(r3) } }
            
            val parts = listOf(saltEditionDeferred, salt1Deferred, salt2Deferred, salt3Deferred).awaitAll()
            // Parts are read by index in the order they were listed, so reordering the deferred
            // list changes which value becomes which salt.
            val saltEdition = parts[0].getOrThrow()
            val salt1 = parts[1].getOrThrow()
            val salt2 = parts[2].getOrThrow()
            val salt3 = parts[3].getOrThrow()
            
            if (saltEdition.isNotEmpty() && salt1.isNotEmpty() && salt2.isNotEmpty() && salt3.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    derivePdfKey(
                        itemId,
                        saltEdition,
                        salt1,
                        salt2,
                        brandId,
                        salt3,
                        metaKey,
                        result
                    )
                }
            } else {
                withContext(Dispatchers.Main) { deliverError(exception) }
            }
        } catch (e: Exception) {
            AnalyticsTracker.logMessageEvent("Security", "newGeneratePdfKey $e")
            withContext(Dispatchers.Main) { deliverError(exception, e) }
        } catch (e: Throwable) {
            AnalyticsTracker.logMessageEvent("Security", "newGeneratePdfKey $e")
            withContext(Dispatchers.Main) { deliverError(exception, e) }
        }
    }
}

/**
 * Builds its key from the same concatenation as derivePdfKey, but hashes on the IO dispatcher and
 * hands the finished digest to deliverZipKey.
 */
fun newGenerateZipKey(
    scope: CoroutineScope,
    itemId: Int,
    r1: String,
    zipSalt: String,
    r2: String,
    brandId: Int,
    r3: String,
    metaKey: String,
    result: (String) -> Unit,
    exception: (Throwable) -> Unit
) {
    scope.launch(Dispatchers.IO) {
        try {
            val saltEditionDeferred = async { runCatching { loadZipPart(r1) } }
            val salt1Deferred = async { runCatching { loadZipPart(zipSalt) } }
            val salt2Deferred = async { runCatching { loadZipPart(r2) } }
            val salt3Deferred = async { runCatching { loadZipPart(r3) } }
            
            val parts = listOf(saltEditionDeferred, salt1Deferred, salt2Deferred, salt3Deferred).awaitAll()
            val saltEdition = parts[0].getOrThrow()
            val salt1 = parts[1].getOrThrow()
            val salt2 = parts[2].getOrThrow()
            val salt3 = parts[3].getOrThrow()
            
            if (saltEdition.isNotEmpty() && salt1.isNotEmpty() && salt2.isNotEmpty() && salt3.isNotEmpty()) {
                val key = (itemId.toString() + saltEdition + salt1 + salt2 + brandId.toString() + salt3 + metaKey).sha256()
                withContext(Dispatchers.Main) { deliverZipKey(result, key) }
            } else {
                withContext(Dispatchers.Main) { deliverError(exception) }
            }
        } catch (e: Exception) {
            AnalyticsTracker.logMessageEvent("Security", "newGenerateZipKey $e")
            withContext(Dispatchers.Main) { deliverError(exception, e) }
        } catch (e: Throwable) {
            AnalyticsTracker.logMessageEvent("Security", "newGenerateZipKey $e")
            withContext(Dispatchers.Main) { deliverError(exception, e) }
        }
    }
}

/**
 * Turns a failed decrypt Result into a thrown exception, which the callers' runCatching captures.
 */
private suspend fun resolveSalt(value: String): String = SecureEncryptor.decrypt(value).getOrThrow()

private suspend fun loadPdfPart(value: String): String = resolveSalt(value)

private suspend fun loadZipPart(value: String): String = resolveSalt(value)

// The key is the first 32 characters of the derived hash.
private fun deliverKey(result: (String) -> Unit, key: CharArray) {
    result(key.copyOfRange(0, 32).concatToString())
}

/**
 * Used when every decrypt succeeded but a value came back empty.
 */
private fun deliverError(exception: (Throwable) -> Unit) {
    exception(Exception("decrypted values are empty"))
}

private fun deliverError(exception: (Throwable) -> Unit, e: Throwable) {
    exception(e)
}

// Parts join with no separator in this order, and the hex SHA-256 of them is the key.
private fun derivePdfKey(
    itemId: Int,
    saltEdition: String,
    salt1: String,
    salt2: String,
    brandId: Int,
    salt3: String,
    metaKey: String,
    result: (String) -> Unit
) {
    result((itemId.toString() + saltEdition + salt1 + salt2 + brandId.toString() + salt3 + metaKey).sha256())
}

private fun deliverZipKey(result: (String) -> Unit, key: String) {
    result(key)
}

/**
 * Formats each digest byte as two lowercase hex digits, so SHA-256 gives 64 characters and MD5
 * gives 32. The input is encoded as UTF-8.
 */
private fun hashString(input: String, algorithm: String = SHA_256): String {
    return MessageDigest
        .getInstance(algorithm)
        .digest(input.toByteArray())
        .fold("", { str, it -> str + "%02x".format(it) })
}

fun String.md5(): String {
    return hashString(this, MD_5)
}
