/*
 * Decrypts AES-protected EPUB page files and offers hex and hash helpers. decryptEpub unpacks a
 * copy of the book, passes each page file to readEncryptedPage, and writes the result back before
 * packing a new archive. readEncryptedPage calls decryptStream, which uses hexToBytes to turn the
 * cipher id into a key. digest turns a string into a lowercase hex hash and backs md5 and sha256,
 * while sha1 builds the same form inline. The object holds no state, so calls need no setup or
 * order.
 */
package unnamed

import android.content.Context
import com.torberio.scoop.presentation.uikit.extension.deleteDir
import com.torberio.scoop.presentation.uikit.extension.fileDirectoryInItemId
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

object EpubCrypto {
    /**
     * Algorithm names for MessageDigest.getInstance: MD5 output is 32 hex characters, SHA-1 is 40
     * and SHA-256 is 64.
     */
    const val MD_5 = "MD5"
    const val SHA_1 = "SHA-1"
    const val SHA_256 = "SHA-256"

    /**
     * Buffers the rest of the stream in memory, then decrypts it as AES/CBC/PKCS5Padding under a
     * fixed IV, using the hex cipher id as the key. Failures while building the cipher or
     * decrypting, such as a key length AES rejects or bad padding, are logged and give an empty
     * array. An IOException from the first read loop is not caught and reaches the caller.
     */
    @JvmStatic
    fun decryptStream(stream: FileInputStream, cipherId: String): ByteArray {
        val out = ByteArrayOutputStream()
        var b: Int

        // Copies the stream in 4096-byte chunks until read reports -1, so a stream already at its
        // end supplies nothing to decrypt.
        val byteArray = ByteArray(4096)
        while (true) {
            b = stream.read(byteArray)
            if (b != -1) {
                out.write(byteArray, 0, b)
            } else break
        }
        out.flush()
        val outBytes = out.toByteArray()
        val length = out.toByteArray().size
        val inputBytes = ByteArray(length)
        System.arraycopy(outBytes, 0, inputBytes, 0, length)
        val input = ByteArrayInputStream(inputBytes, 0, length)
        var cipherInputStream: CipherInputStream? = null
        var result = ByteArray(0)
        try {
            // Trimming only tests whether the id is blank. A non-blank id is used untrimmed, so
            // any surrounding whitespace reaches hexToBytes.
            val bytes = cipherId.trim { it <= ' ' }
            // A blank cipher id falls back to the built-in key.
            val key = if (bytes.isEmpty()) {
                "REPLACE_WITH_DEFAULT_KEY_HEX"
            } else {
                cipherId
            }
            // Each pair of hex characters gives one key byte, so an id of 32, 48 or 64 characters
            // yields a 16, 24 or 32 byte AES key.
            val keyBytes: ByteArray = hexToBytes(key)
            val zeroIv: ByteArray = hexToBytes("00000000000000000000000000000000")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(zeroIv))
            cipherInputStream = CipherInputStream(input, cipher)
            val cipherOutputStream = ByteArrayOutputStream()
            val bArr = ByteArray(length)
            while (true) {
                val read = cipherInputStream.read(bArr)
                if (read <= 0) {
                    break
                }
                cipherOutputStream.write(bArr, 0, read)
            }
            cipherOutputStream.flush()
            val size = cipherOutputStream.size()
            result = ByteArray(size)
            System.arraycopy(cipherOutputStream.toByteArray(), 0, result, 0, size)
            cipherOutputStream.close()
        } catch (e: Exception) {
            Timber.d("Failed to decrypt byte exception: ${e.message}")
        } finally {
            try {
                cipherInputStream?.close()
                input.close()
            } catch (e: Exception) {
                Timber.d("Failed to decrypt byte exception: ${e.message}")
            }
        }

        out.close()
        return result
    }

    /**
     * Hashes the UTF-8 bytes with the named algorithm and appends two lowercase hex digits per
     * byte. %02x prints a negative byte as its unsigned value, so -1 becomes ff. An unknown
     * algorithm name throws from getInstance.
     */
    @JvmStatic
    fun digest(string: String, cipherMethod: String): String {
        val bytes = string.toByteArray(Charsets.UTF_8)
        val md = MessageDigest.getInstance(cipherMethod)
        return md.digest(bytes)
            .fold("") { str, it -> str + "%02x".format(it) }
    }

    /**
     * Packs each pair of characters into one byte, high nibble first. For example, "0a1f" gives
     * 0x0a (0 shl 4 + 10) and 0x1f (1 shl 4 + 15 = 31). The input must have even length, or the
     * last pair reads past the end.
     */
    @JvmStatic
    fun hexToBytes(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(s[i], 16) shl 4)
                    + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    @JvmStatic
    fun md5(s: String): String {
        return digest(s, MD_5)
    }

    /**
     * Gives the same lowercase hex form as digest, built with joinToString: 40 characters.
     */
    @JvmStatic
    fun sha1(s: String): String {
        return s
            .toByteArray(Charsets.UTF_8)
            .let { MessageDigest.getInstance(SHA_1).digest(it) }
            .joinToString("") { "%02x".format(it) }
    }

    /**
     * Returns a file's text as UTF-8. It decrypts first only when cipherId is non-empty and the
     * path contains .xhtm, .htm or .xml anywhere; those tests also match .xhtml and .html. A
     * whitespace-only cipherId passes the non-empty test, so decryptStream uses the built-in key.
     * An IOException gives emptyString() instead.
     */
    @JvmStatic
    fun readEncryptedPage(filePath: String, cipherId: String?): String {
        return try {
            FileInputStream(filePath).use { stream ->
            var byteArray = ByteArray(stream.available())
            if (!cipherId.isNullOrEmpty() && (filePath.contains(".xhtm") || filePath.contains(".htm") || filePath.contains(
                    ".xml"
                ))
            ) {
                byteArray = decryptStream(stream, cipherId)
            }
            // After decryption the stream is already drained, so this read changes nothing. If
            // decryptStream failed, the array is empty and so is the page text. Without
            // decryption, this read fills the available()-sized array from the file.
            stream.read(byteArray)
            String(byteArray, Charset.forName("UTF-8"))
            }
        } catch (e: IOException) {
            Timber.d("Failed to read encrypted page: $e")
            emptyString()
        }
    }

    @JvmStatic
    fun sha256(s: String): String {
        return digest(s, SHA_256)
    }

    /**
     * Returns tmp/copy_magazine.epub under epubPath, holding the book with its pages decrypted, or
     * null if any step throws. The book is copied, moved to <epubId>.zip in the item directory,
     * and unpacked into magazine_original there. Its pages are then rewritten in place and the
     * entries are packed into a new archive.
     */
    @JvmStatic
    fun decryptEpub(
        epubPath: String,
        epubId: Int,
        cipehrId: String,
        context: Context
    ): File? {

        try {
            val dirPath = context.fileDirectoryInItemId(epubId)
            val tempDir = File("$epubPath/tmp")
            val outputFileDir = File(dirPath, "magazine_original")
            val input = File(epubPath, "magazine.epub")
            val output = File(tempDir, "copy_magazine.epub")

            // copyTo creates tmp if it is missing, and overwrite = true replaces a copy left by an
            // earlier call.
            input.copyTo(output, true)

            val outZIPVersion = File(tempDir, "copy_magazine.epub")
            val inZIPVersion = File(dirPath, "$epubId.zip")
            // The rename frees the copy_magazine.epub name in tmp, and the finished archive takes
            // that name at the end.
            outZIPVersion.renameTo(inZIPVersion)

            ZipArchive(inZIPVersion)
                .apply {
                    unzipTo(outputFileDir.path)
                }

            val extractedFiles = outputFileDir.listFiles()

            // The name is joined to the tmp path with no separator, so this path lies beside tmp,
            // inside epubPath, as tmpunlocked_epub.zip.
            val unlockedZip = ZipArchive("$tempDir" + "unlocked_epub.zip")

            // Decrypts page files up to five directory levels deep.
            if (extractedFiles != null) {
                for (i in extractedFiles.indices) {
                    // Extension checks are exact and case-sensitive, so a page named .XHTML is
                    // packed as extracted.
                    if (extractedFiles[i].extension == "xhtml" || extractedFiles[i].extension == "xml" || extractedFiles[i].extension == "html" || extractedFiles[i].extension == "htm"
                    ) {
                        val path = extractedFiles[i].path
                        // With an empty cipehrId, readEncryptedPage returns the page unchanged, so
                        // each page is rewritten with its own text.
                        val readEncryptedPage = readEncryptedPage(path, cipehrId)
                        val outFile = File(path)
                        outFile.writeText(readEncryptedPage, charset = Charset.forName("UTF-8"))
                    }
                    if (extractedFiles[i].isDirectory) {
                        val dd = extractedFiles[i].listFiles()
                        if (dd != null) {
                            for (j in dd.indices) {

                                if (dd[j].extension == "xml" || dd[j].extension == "xhtml" || dd[j].extension == "html" || dd[j].extension == "htm"
                                ) {
                                    val path = dd[j].path
                                    val readEncryptedPage = readEncryptedPage(path, cipehrId)
                                    val outFile = File(path)
                                    outFile.writeText(readEncryptedPage, charset = Charset.forName("UTF-8"))

                                }

                                if (dd[j].isDirectory) {
                                    val ddd = dd[j].listFiles()

                                    if (ddd != null) {
                                        for (k in ddd.indices) {

                                            if (ddd[k].extension == "xhtml" || ddd[k].extension == "html" || ddd[k].extension == "xml" || ddd[k].extension == "htm"
                                            ) {
                                                val path = ddd[k].path
                                                val readEncryptedPage =
                                                    readEncryptedPage(path, cipehrId)
                                                val outFile = File(path)
                                                outFile.writeText(
                                                    readEncryptedPage,
                                                    charset = Charset.forName("UTF-8")
                                                )
                                            }

                                            if (ddd[k].isDirectory) {
                                                val dddd = ddd[k].listFiles()
                                                if (dddd != null) {
                                                    for (l in dddd.indices) {
                                                        if (dddd[l].extension == "xhtml" || dddd[l].extension == "html" || dddd[l].extension == "xml" || dddd[l].extension == "htm"
                                                        ) {
                                                            val path = dddd[l].path
                                                            val readEncryptedPage =
                                                                readEncryptedPage(path, cipehrId)
                                                            val outFile = File(path)
                                                            outFile.writeText(
                                                                readEncryptedPage,
                                                                charset = Charset.forName("UTF-8")
                                                            )

                                                        }

                                                        if (dddd[l].isDirectory) {
                                                            val ddddd = dddd[l].listFiles()
                                                            if (ddddd != null) {
                                                                for (file in ddddd) {
                                                                    if (file.extension == "xhtml" || file.extension == "html" || file.extension == "xml" || file.extension == "htm"
                                                                    ) {
                                                                        val path = file.path
                                                                        val readEncryptedPage =
                                                                            readEncryptedPage(path, cipehrId)
                                                                        val outFile = File(path)
                                                                        outFile.writeText(
                                                                            readEncryptedPage,
                                                                            charset = Charset.forName("UTF-8")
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
                        // Each top-level directory is added only after every page within it has
                        // been rewritten. Top-level files, pages included, go in through addFile.
                        unlockedZip.addFolder(extractedFiles[i])
                    } else
                        unlockedZip.addFile(extractedFiles[i])
                }
            }

            // Cleanup runs only after all entries are added. An exception before this point leaves
            // the zip and the extracted directory behind and returns null.
            inZIPVersion.delete()
            deleteDir(outputFileDir)
            val unlockedEpub = File(tempDir, "copy_magazine.epub")
            File("$tempDir" + "unlocked_epub.zip").renameTo(unlockedEpub)

            return unlockedEpub
        } catch (e: Exception) {
            Timber.d("Error when decrypt epub: ${e.message}")
        }

        return null
    }
}
