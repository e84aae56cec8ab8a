/*
 * Runs one short job per instance, picked by the integer kind, and casts payload to the object
 * that job needs. A payload of the wrong type for its kind fails with ClassCastException. create
 * builds a fresh copy with the same kind and payload, and invoke runs that copy at once. Because
 * invokeSuspend is a plain function, each job runs to completion in one call. Most jobs return
 * Unit: kind 3 returns a decoded bitmap, kind 8 a query result, and kind 13 a Result holding
 * decrypted text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.util.Base64
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.WorkSpec
import com.torberio.scoop.domain.utils.SecureEncryptor
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.library.allcontent.AllContentViewModel
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import okio.blackholeSink
import okio.buffer

/**
 * Suspend block that runs one of several small tasks, chosen by [kind], against [payload].
 */
class SuspendTaskContinuation(
    val kind: Int,
    val payload: Any?,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), (Any?, Continuation<Any?>) -> Any? {

    /**
     * The value argument is ignored. The copy keeps kind and payload, so each start gets its own
     * continuation state.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendTaskContinuation(kind, payload, completion as Continuation<Any?>)

    /**
     * p1 is never read. The fresh copy is resumed immediately with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendTaskContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resumption result is rethrown before any job runs.
        result.getOrThrow()
        // Any kind outside 0 to 18 lands in the final branch. That branch maps the wishlist
        // adapter snapshot to category slugs, so a null item or slug becomes the text "null". If
        // the list is not empty, it is uploaded through TrackingUploadTask on the IO dispatcher.
        when (kind) {
            // Copies the current network availability into the view model's state flow.
            0 -> {
                (this.payload as AllContentViewModel).stateFlow.value = (this.payload as AllContentViewModel).connectionNetworkUtils.isNetworkAvailable()
            }
            1 -> {
                // Runs only right after the list has loaded. It posts DispatchRunnable4 action 13
                // to the list, then clears the flag so later runs do nothing until the flag is set
                // again.
                if ((this.payload as AuthorDetailActivity).isListLoaded) {
                    (this.payload as AuthorDetailActivity).binding.rvCatalogItem.post(DispatchRunnable4(this.payload as AuthorDetailActivity, 13))
                    (this.payload as AuthorDetailActivity).isListLoaded = false
                }
            }
            2 -> {
                // Same pattern as kind 1, keyed on filtersReset. If the fragment's binding is
                // null, the post is skipped but the flag is still cleared.
                if ((this.payload as CatalogItemLibraryFragment).filtersReset) {
                    (this.payload as CatalogItemLibraryFragment).binding?.rvCatalogItem?.post(DispatchRunnable4(this.payload as CatalogItemLibraryFragment, 19))
                    (this.payload as CatalogItemLibraryFragment).filtersReset = false
                }
            }
            3 -> {
                // Decodes the whole array. The bitmap, or null when BitmapFactory cannot decode
                // the bytes, becomes this block's result.
                return BitmapFactory.decodeByteArray(this.payload as ByteArray, 0, (this.payload as ByteArray).size)
            }
            // Marks the download as finished and notifies observers with an empty event.
            4 -> {
                (this.payload as CollectionItemViewModel).isDownloading = false
                (this.payload as CollectionItemViewModel).progressEvent.value = Event(EmptyEvent)
            }
            5 -> {
                // Logs the WorkSpec whose constraints changed, under the shared constraint tag.
                Logger2.get().log(ConstraintTags.tag, "Constraints changed for ${this.payload as WorkSpec}")
            }
            6 -> {
                // The store's lock is held for the whole cleanup, so trimming and journal
                // rewriting cannot interleave with other code that takes the same lock.
                synchronized((this.payload as JournalStore).lock) {
                    // Nothing is done if the store is not yet initialized or is already closed.
                    if (!(this.payload as JournalStore).initialized || (this.payload as JournalStore).closed) {
                        return Unit
                    }
                    // A trim IOException is recorded in trimFailed instead of being thrown, and
                    // the journal step below still runs.
                    try {
                        (this.payload as JournalStore).trimToSize()
                    } catch (e: IOException) {
                        (this.payload as JournalStore).trimFailed = true
                    }
                    // If the check or rewrite fails, rebuildFailed is set. The writer is then
                    // replaced by a buffered blackhole sink, so later journal writes are silently
                    // discarded.
                    try {
                        if ((this.payload as JournalStore).journalRewriteRequired()) {
                            (this.payload as JournalStore).rewriteJournal()
                        }
                    } catch (e: IOException) {
                        (this.payload as JournalStore).rebuildFailed = true
                        (this.payload as JournalStore).journalWriter = blackholeSink().buffer()
                    }
                }
            }
            // Posts DispatchRunnable3 action 22 to the transaction history list.
            7 -> {
                (this.payload as HistoryTransactionActivity).binding.rvHistoryTransaction.post(DispatchRunnable3(this.payload as HistoryTransactionActivity, 22))
            }
            8 -> {
                // Looks up all library items for the repository's stored userId and returns the
                // result.
                return (this.payload as LibraryRepository).dao.getAllItemByUserId((this.payload as LibraryRepository).userId)
            }
            9 -> {
                // If starting the remote config fetch throws any exception, SuspendTaskLambda 28
                // is launched on the activity's lifecycle scope instead.
                try {
                    (this.payload as MainActivity).remoteConfig.fetchAndActivate().b(InAppUpdateHandler(this.payload as MainActivity))
                } catch (e: Exception) {
                    (this.payload as MainActivity).lifecycleScope.launch(
                            block = SuspendTaskLambda(28, this.payload as MainActivity, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            // Posts RequestPostTask action 18. This is skipped when the binding is null.
            10 -> {
                (this.payload as RequestContentActivity).binding?.rvRequestContent?.post(RequestPostTask(this.payload as RequestContentActivity, 18))
            }
            // Deletes every stored search history row.
            11 -> {
                (this.payload as SearchHistoryRepository).dao.deleteAll()
            }
            // Turns the loaded paging snapshot into names, with null items or names becoming empty
            // strings. For example, three items with one null give three names, one of them empty.
            // Nothing is sent when the adapter is null or the list is empty.
            12 -> {
                (this.payload as SearchResultActivity).pagingAdapter?.snapshot()?.map { CatalogModel ->
                    CatalogModel?.name
                            ?: ""
                }?.takeIf { it.isNotEmpty() }
                        ?.let { CatalogNameList ->
                            ((this.payload as SearchResultActivity).trackingService as PreferenceStoreImpl).launch(
                                    Dispatchers.IO,
                                    block = TrackingUploadTask(
                                            (this.payload as SearchResultActivity).trackingService as PreferenceStoreImpl,
                                            CatalogNameList,
                                            null
                                    ) as suspend CoroutineScope.() -> Unit
                            )
                        }
            }
            // Unscrambles the input into Base64, decodes it as a 12-byte IV followed by AES-GCM
            // ciphertext, and decrypts it with the local AES key. Most errors come back as
            // Result.failure rather than being thrown.
            13 -> {
                val encrypted = this.payload as String
                // Empty input counts as empty plaintext, and the key is never touched.
                if (encrypted.isEmpty()) return Result.success("")
                val cipherBase64 = try {
                    SecureEncryptor.nativeUnscramble(encrypted)
                } catch (t: Throwable) {
                    return Result.failure<String>(t)
                }
                val key = try {
                    SecureEncryptor.getOrCreateAesKey()
                } catch (t: Throwable) {
                    return Result.failure<String>(t)
                }
                val fullBytes = try {
                    Base64.decode(cipherBase64, Base64.NO_WRAP)
                } catch (e: Exception) {
                    return Result.failure<String>(e)
                }
                // Input too short to hold the IV throws IllegalArgumentException here rather than
                // returning a failure. For example, 40 bytes split into a 12-byte IV and 28 bytes,
                // whose last 16 are the 128-bit tag.
                require(fullBytes.size >= 12) { " ciphertext too short" }
                val iv = fullBytes.copyOfRange(0, 12)
                val ciphertext = fullBytes.copyOfRange(12, fullBytes.size)
                // Both ranges are copies, so the combined buffer can be zeroed at once.
                fullBytes.fill(0)
                return try {
                    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                    val spec = GCMParameterSpec(128, iv)
                    iv.fill(0)
                    cipher.init(Cipher.DECRYPT_MODE, key, spec)
                    // doFinal checks the GCM tag. Wrong-key or altered data throws here and
                    // becomes a failure below.
                    val plainBytes = cipher.doFinal(ciphertext)
                    val result = String(plainBytes, Charsets.UTF_8)
                    // The decrypted bytes are cleared once the String has been built.
                    plainBytes.fill(0)
                    Result.success(result)
                } catch (e: Exception) {
                    Result.failure<String>(e)
                } catch (e: Throwable) {
                    Result.failure<String>(e)
                } finally {
                    // The ciphertext copy is zeroed on every outcome.
                    ciphertext.fill(0)
                }
            }
            // Posts RequestPostTask action 26 to the offer catalog list.
            14 -> {
                (this.payload as ShowAllOfferActivity).binding.rvCatalog.post(RequestPostTask(this.payload as ShowAllOfferActivity, 26))
            }
            // Each new sort option cancels the previous paging transform. Emitted items go to
            // MultiStepSuspendLambda 20, upstream work runs on IO, and collection is tied to
            // viewModelScope. Each run of this case starts one more collection.
            15 -> {
                (this.payload as ShowAllOfferViewModel).sortOption
                        .transformLatest(
                                ShowAllOfferPagingCollector(null, this.payload as ShowAllOfferViewModel)
                                        as suspend FlowCollector<Any?>.(Any?) -> Unit
                        )
                        .onEach(
                                MultiStepSuspendLambda(20, this.payload as ShowAllOfferViewModel, null)
                                        as suspend (Any?) -> Unit
                        )
                        .flowOn(Dispatchers.IO)
                        .launchIn((this.payload as ShowAllOfferViewModel).viewModelScope)
            }
            // Logs an in-app message click with the user id, the current date and the email. An
            // empty email is replaced by a fixed signed-out placeholder.
            16 -> {
                val userId = (this.payload as PreferenceStoreImpl).userPreferences.userId()
                val tanggalAkses = CommonUtils.getDateNow()
                val emailPengguna = (this.payload as PreferenceStoreImpl).userPreferences.email()
                (this.payload as PreferenceStoreImpl).logEvent(
                        "in_app_message_click",
                        hashMapOf(
                                "id" to userId,
                                "timestamp" to tanggalAkses,
                                "email" to if (emailPengguna.isEmpty()) "Belum Login" else emailPengguna
                        )
                )
            }
            // Calls the supplier and discards whatever it returns.
            17 -> {
                (this.payload as Supplier2).invoke()
            }
            // Disposes the current target, if any, then clears it so a repeat run does nothing.
            18 -> {
                (this.payload as AttachStateListener).target?.dispose()
                (this.payload as AttachStateListener).target = null
            }
            else -> {
                (this.payload as WishlistActivity).adapter.snapshot().map { CatalogModel ->
                    CatalogModel?.categorySlug.toString()
                }.takeIf { it.isNotEmpty() }
                        ?.let { CatalogNameList ->
                            ((this.payload as WishlistActivity).trackingService as PreferenceStoreImpl).launch(
                                    Dispatchers.IO,
                                    block = TrackingUploadTask(
                                            (this.payload as WishlistActivity).trackingService as PreferenceStoreImpl,
                                            CatalogNameList,
                                            null
                                    ) as suspend CoroutineScope.() -> Unit
                            )
                        }
            }
        }
        // Jobs that do not return their own value end with Unit.
        return Unit
    }
}
