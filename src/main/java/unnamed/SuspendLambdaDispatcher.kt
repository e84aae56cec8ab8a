/*
 * Holds ten suspend bodies selected by caseId, each reading its inputs from P0, P1 and P2 and
 * finishing without suspending. Most bodies push a result into a view model, activity, fragment,
 * dialog host or reporter, while cases 2 and 7 launch child coroutines over a list. The two-value
 * constructor leaves P0 null for cases 1, 2, 6 and 7, where create fills it with the receiver
 * value passed at invocation. The other cases take all three values when built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingViewModel
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.telnetro.readingsystem.base.ReadingSessionOptions
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SuspendLambdaDispatcher : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    val caseId: Int
    /**
     * P0 is mutable because create writes the receiver value into it after construction.
     */
    var P0: Any?
    val P1: Any?
    val P2: Any?

    constructor(captured0: Any?, captured1: Serializable?, captured2: Any?, c: Continuation<Any?>?, caseId: Int) : super(2, c) {
        this.caseId = caseId
        this.P0 = captured0
        this.P1 = captured1
        this.P2 = captured2
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseId) {
        // A captured value of another type throws ClassCastException here, while null passes these
        // nullable casts.
        0 -> SuspendLambdaDispatcher(this.P0 as DetailProductViewModel?, this.P1 as String?, this.P2 as String?, completion as Continuation<Any?>, 0)
        1 -> SuspendLambdaDispatcher(this.P1 as DiscoverBookFragment?, this.P2 as ValueHolder3?, completion as Continuation<Any?>, 1).apply {
            this.P0 = value
        }
        2 -> SuspendLambdaDispatcher(this.P1 as UriListHolder?, this.P2 as UriHandler?, completion as Continuation<Any?>, 2).apply {
            this.P0 = value
        }
        3 -> SuspendLambdaDispatcher(this.P0 as NewCheckoutViewModel?, this.P1 as Exception?, this.P2, completion as Continuation<Any?>, 3)
        4 -> SuspendLambdaDispatcher(this.P0 as ReaderActivity?, this.P1 as ProductLabelType?, this.P2 as PublicationSource?, completion as Continuation<Any?>, 4)
        5 -> SuspendLambdaDispatcher(this.P0 as DownloadResultHandler?, this.P1 as String?, this.P2 as String?, completion as Continuation<Any?>, 5)
        6 -> SuspendLambdaDispatcher(this.P1 as Function1<Any?, Any?>?, this.P2 as SmartPinLandingViewModel?, completion as Continuation<Any?>, 6).apply {
            this.P0 = value
        }
        7 -> SuspendLambdaDispatcher(this.P1 as ArrayList<*>?, this.P2 as StoreViewModel?, completion as Continuation<Any?>, 7).apply {
            this.P0 = value
        }
        8 -> SuspendLambdaDispatcher(this.P0 as FirebaseReporter?, this.P1 as String?, this.P2 as Bundle?, completion as Continuation<Any?>, 8)
        else -> SuspendLambdaDispatcher(this.P0 as FirebaseReporter?, this.P1 as String?, this.P2 as Throwable?, completion as Continuation<Any?>, 9)
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendLambdaDispatcher).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // caseId is fixed at construction and copied by create, so each copy runs the same body as
        // its template.
        return when (caseId) {
            0 -> {
                invokeSuspend0(result)
            }
            1 -> {
                invokeSuspend1(result)
            }
            2 -> {
                invokeSuspend2(result)
            }
            3 -> {
                invokeSuspend3(result)
            }
            4 -> {
                invokeSuspend4(result)
            }
            5 -> {
                invokeSuspend5(result)
            }
            6 -> {
                invokeSuspend6(result)
            }
            7 -> {
                invokeSuspend7(result)
            }
            8 -> {
                invokeSuspend8(result)
            }
            else -> {
                invokeSuspend9(result)
            }
        }
    }

    private fun invokeSuspend0(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // throwOnFailure rethrows a failure handed in as the result before any state is touched;
        // every body opens with this check.
        result.throwOnFailure()
        (this.P0 as DetailProductViewModel).messageEvent.value = Event(TitledMessage(this.P1 as String, this.P2 as String))
        return Unit
    }

    private fun invokeSuspend1(result: Result<Any?>): Any? {
        val jobHolder = (this.P2 as ValueHolder3)
        // P0 holds the list received at invocation, and P2 holds the job from the previous run.
        val items = (this.P0 as List<*>)
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        val fragment = (this.P1 as DiscoverBookFragment)
        val adapter = fragment.adapter
        // Without an adapter the list is dropped, but the job restart and refresh handling still
        // run.
        if (adapter != null) {
            adapter.a(items)
        }
        // Replaces the previously scheduled job
        val previousJob = jobHolder.value as Job?
        if (previousJob != null) {
            previousJob.cancel()
        }
        // The previous job is cancelled first. The new job runs in the fragment's lifecycle scope
        // and is stored so the next run can cancel it.
        jobHolder.value = fragment.lifecycleScope.launch(block = FragmentSuspendLambda(12, fragment, null) as suspend CoroutineScope.() -> Unit)
        // Refreshing is switched off only when swipeRefresh.c is true.
        if (DiscoverBookFragment.`_access$getBinding`(fragment).swipeRefresh.c) {
            val swipeRefreshLayout = DiscoverBookFragment.`_access$getBinding`(fragment).swipeRefresh
            swipeRefreshLayout.setRefreshing(false)
        }
        return Unit
    }

    private fun invokeSuspend2(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        val scope = this.P0 as CoroutineScope
        val pending = this.P1 as UriListHolder
        val uris = pending.uris as Iterable<Uri>
        val handler = this.P2 as UriHandler
        // One child coroutine is launched in the receiver scope per URI, each given the handler,
        // the URI and the holder. An empty list launches none, and the body returns without
        // waiting for the children.
        for (uri in uris) {
            scope.launch(block = UriSuspendLambda(handler, uri, pending, null, 1) as suspend CoroutineScope.() -> Unit)
        }
        return Unit
    }

    private fun invokeSuspend3(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        val viewModel = (this.P0 as NewCheckoutViewModel)
        // The payment state is published before the loading indicator is hidden.
        viewModel.paymentStateFlow.value = this.P2
        NewCheckoutViewModel.`_access$showLoading`(viewModel, false)
        return Unit
    }

    private fun invokeSuspend4(result: Result<Any?>): Any? {
        val source = this.P2 as PublicationSource?
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        val activity = (this.P0 as ReaderActivity)
        // The session token is EpubCrypto.sha1 applied to the user id as a string.
        val options = ReadingSessionOptions(userToken = EpubCrypto.sha1(activity.getUserPreferences().getUserId().toString()))
        // EPUB and PDF load their publication with the same options and source; a null or any
        // other label shows the reader error.
        when (this.P1 as ProductLabelType?) {
            ProductLabelType.EPUB -> ReaderActivity.`_access$loadEpubPublication`(activity, options, source)
            ProductLabelType.PDF -> ReaderActivity.`_access$loadPdfPublication`(activity, options, source)
            else -> ReaderActivity.showReaderError(activity)
        }
        return Unit
    }

    private fun invokeSuspend5(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        (this.P0 as DownloadResultHandler).host.showInformationDialog(this.P1 as String, this.P2 as String)
        return Unit
    }

    private fun invokeSuspend6(result: Result<Any?>): Any? {
        val state = (this.P0 as LocationUiStateMixin)
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        val effects = state.effects as Iterable<LandingEffect?>
        val onEffect = this.P1 as Function1<Any?, Any?>
        val model = this.P2 as SmartPinLandingViewModel
        // Effects are handled in order. A null element calls ErrorHelper.nullElement and returns
        // null, while earlier effects stay handed to onEffect and recorded.
        for (effect in effects) {
            if (effect == null) {
                ErrorHelper.nullElement()
                return null
            }
            onEffect.invoke(effect.action)
            val handled = model.handledEffects
            // Adds the effect to the handled set atomically
            while (true) {
                // If another writer replaces the value between the read and compareAndSet, the
                // loop rereads it and retries with the new value.
                val value = handled.value
                if (handled.compareAndSet(value, value + effect)) {
                    break
                }
            }
        }
        return Unit
    }

    private fun invokeSuspend7(result: Result<Any?>): Any? {
        val scope = this.P0 as CoroutineScope
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        val iterable = this.P1 as ArrayList<*>
        val model = this.P2 as StoreViewModel
        // Each element is cast to StoreItem? and handed to its own child coroutine in the receiver
        // scope, and the loop does not wait for them.
        for (item in iterable) {
            scope.launch(block = StoreSuspendLambda(model, item as StoreItem?, null, 7) as suspend CoroutineScope.() -> Unit)
        }
        return Unit
    }

    /**
     * Logs the event named by P1 with P2 as its parameter bundle, which may be null.
     */
    private fun invokeSuspend8(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        (this.P0 as FirebaseReporter).firebaseAnalytics.logEvent(this.P1 as String, this.P2 as Bundle?)
        return Unit
    }

    private fun invokeSuspend9(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.throwOnFailure()
        // The message is always logged, while recordException runs only for a non-null error.
        val reporter = this.P0 as FirebaseReporter
        reporter.firebaseCrashlytics.log(this.P1 as String)
        val error = this.P2 as Throwable?
        if (error != null) {
            reporter.firebaseCrashlytics.recordException(error)
        }
        return Unit
    }

    /**
     * create uses this constructor for cases 1, 2, 6 and 7, then sets P0 to the receiver value.
     */
    constructor(captured1: Any?, captured2: Any?, c: Continuation<Any?>?, caseId: Int) : super(2, c) {
        this.caseId = caseId
        this.P0 = null
        this.P1 = captured1
        this.P2 = captured2
    }
}
