/*
 * Opens a downloaded book in ReaderActivity, choosing by the numeric type. For PDF it passes the
 * stored file path and a SHA-256 key, leaving decryption to the reader. For EPUB it builds a key
 * from two salts read through KeystoreVersionStore, decrypts the file here and passes the
 * decrypted path. Any other type value does nothing. The two branches report failures differently:
 * PDF sets a view model error, while EPUB posts showOpenBookError on the main dispatcher.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import com.torberio.scoop.R
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.uikit.extension.getProductUrl
import com.torberio.scoop.presentation.uikit.extension.decryptEpub
import com.torberio.scoop.presentation.uikit.extension.fileDirectoryInItemId
import com.torberio.scoop.presentation.uikit.extension.filePathItemId
import com.torberio.scoop.presentation.uikit.extension.generateEpubKey
import com.torberio.scoop.presentation.uikit.extension.sha256
import com.telnetro.core.publication.base.PublicationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.KeystoreVersionStore
import unnamed.PreferencesDataStore

// type: 1 = PDF, 2 = EPUB
internal fun LibraryCollectionFragment.launchOpenBook(
    type: Int,
    item: CollectionItem,
    lifecycleScope: CoroutineScope,
) {
    // Values other than 1 or 2 match no branch, so the loader state is left unchanged.
    when (type) {
        1 -> {
            try {
                // The loader is hidden before any work, so it stays hidden whether or not the
                // reader starts.
                viewModel.setLoadingCollection(LoaderState.HideLoading)

                val itemId = item.itemId
                val contentType = PublicationType.PDF.value.lowercase()
                // This is the path of the still-encrypted file; the reader receives the key
                // separately as publicationKey.
                val filePath = requireContext().filePathItemId(item.itemId)
                // Publication key is derived from item id, brand id and meta key
                val fileKey = ("${item.itemId}" + "PDF_KEY_SALT_PLACEHOLDER" + item.brandId + "&%^)" + item.metaKey).sha256()
                ReaderActivity.start(
                    context = requireContext(),
                    id = itemId,
                    contentType = contentType,
                    urlDirectoryData = filePath,
                    isComical = item.isComicOrManga,
                    title = item.itemName,
                    productUrl = getProductUrl(item.itemType, item.slug, item.itemName),
                    image = item.image,
                    publicationKey = fileKey
                )
            } catch (e: Exception) {
                viewModel.setLoadingCollection(LoaderState.HideLoading)
                // Only a generic title string is reported; the exception itself is not passed on.
                viewModel.setError(getString(R.string.text_something_wrong_happen_title))
            }
        }

        2 -> {
            try {
                viewModel.setLoadingCollection(LoaderState.HideLoading)

                // orEmpty turns a missing salt into an empty string instead of null, so the key is
                // still generated.
                val configPrefs = KeystoreVersionStore(PreferencesDataStore(userPref.dataStore))
                val key = generateEpubKey(
                    item.itemId.toString(),
                    item.editionCode,
                    configPrefs.readVersionBlocking("SALT_1").orEmpty(),
                    configPrefs.readVersionBlocking("SALT_2").orEmpty()
                )
                val path = requireContext().fileDirectoryInItemId(item.itemId)
                val decrypted =
                    decryptEpub(path, item.itemId, key, requireContext())

                // A null result and a null path both throw into the catch, so the reader never
                // opens without a file. The check also smart-casts decrypted.path to non-null
                // below.
                if (decrypted?.path == null) {
                    throw Exception("file epub can't be opened cause file has error")
                }

                // No publicationKey is passed, because the file handed over is already decrypted.
                ReaderActivity.start(
                    context = requireActivity(),
                    id = item.itemId,
                    contentType = PublicationType.EPUB.value.lowercase(),
                    urlDirectoryData = decrypted.path,
                    isComical = item.isComicOrManga,
                    title = item.itemName,
                    productUrl = getProductUrl(item.itemType, item.slug, item.itemName),
                    image = item.image,
                )
            } catch (e: Exception) {
                // Launched in the caller's scope on Main, so the error shows after this function
                // returns and is skipped if the scope is already cancelled.
                lifecycleScope.launch(Dispatchers.Main) {
                    showOpenBookError(e)
                }
            }
        }
    }
}
