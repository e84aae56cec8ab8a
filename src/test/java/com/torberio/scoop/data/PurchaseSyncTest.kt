package com.torberio.scoop.data

import android.app.job.JobScheduler
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.workDataOf
import com.android.billingclient.api.StandInBillingClient
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.utils.workManager.SyncAnyPurchaseWorker
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowApplication

/**
 * The workers' sync of a pending purchase: an unpaid store purchase made in the checkout leaves its
 * pending-purchase work queued under the order id, and the purchase sync, run by WorkManager with the
 * app's configuration (its CustomWorkerFactory makes both workers, which have no constructor
 * WorkManager could call itself), finds that purchase for the order and the user.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PurchaseSyncTest {

    @Test
    fun theSyncFindsThePendingPurchaseOfTheOrder() = StubBackend { ProgramStart.start() }.use { backend ->
        // As on a phone, the app runs in its default process, where WorkManager runs its work.
        val info = backend.context.applicationInfo
        if (info.processName == null) info.processName = backend.context.packageName
        ShadowApplication.setProcessName(info.processName)
        // This app start's WorkManager, not the one that an earlier test in this JVM made (a static of the library).
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        StandInBillingClient.reset()
        runBlocking { backend.signIn("new@example.com", "password1") }
        val params = CheckoutParams(5103, "Petualangan Si Kancil", 1, ItemType.BOOK, 35000.0, 25000.0, "Rina Hartono",
            "", MetaFileType.PDF, false, false, null, null, null)
        val intent = Intent(backend.context, CheckoutActivity::class.java).putExtra("checkoutParams", params)
        Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
            .findViewById<android.view.View>(R.id.btnBuy).performClick()

        val work = WorkManager.getInstance(backend.context)
        var orderId = 0L
        ProgramStart.until(15, { "no pending-purchase work" }) {
            val pending = work.getWorkInfosByTag("pending-purchase").get()
            pending.flatMap { it.tags }.mapNotNull { it.toLongOrNull() }.firstOrNull()?.also { orderId = it } != null
        }

        val sync = OneTimeWorkRequestBuilder<SyncAnyPurchaseWorker>()
            .setInputData(workDataOf("checkoutOrderId" to orderId)).build()
        work.enqueue(sync)
        ProgramStart.until(15, { work.getWorkInfoById(sync.id).get()?.state }) {
            work.getWorkInfoById(sync.id).get()?.state == WorkInfo.State.SUCCEEDED
        }
        // The pending-purchase work, which waits for the store to report the purchase paid, is retried.
        ProgramStart.until(15, { work.getWorkInfosByTag("$orderId").get() }) {
            work.getWorkInfosByTag("$orderId").get().single().let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED }
        }
        // The system runs the queued retry through a job service the app declares.
        val system = WorkManagerImpl.getInstance(backend.context).schedulers.filterIsInstance<SystemJobScheduler>().single()
        val jobs = (SystemJobScheduler::class.java.getDeclaredField("mJobScheduler").apply { isAccessible = true }.get(system) as JobScheduler).allPendingJobs
        assertTrue(jobs.isNotEmpty() && jobs.all { backend.context.packageManager.getServiceInfo(it.service, 0) != null })
        StandInBillingClient.reset()
    }
}
