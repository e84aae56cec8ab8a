package com.torberio.scoop.data

import android.app.Application
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.checkout.GeoInfo
import com.torberio.scoop.data.remote.requestBody.payment.checkout.OffersBody
import com.torberio.scoop.data.repository.checkout.CheckoutRepositoryImpl
import com.torberio.scoop.data.repository.detail.DetailProductRepositoryImpl
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An order through CheckoutRepositoryImpl, the repository CheckoutViewModel is given, then the buyer's
 * owned item as DetailProductRepositoryImpl reads it. The item is free: the billing stand-in pays nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aCompletedOrderPutsTheItemInTheBuyersLibrary() = runBlocking {
        backend.signIn("new@example.com", "password1")
        val db = backend.database
        val checkout = CheckoutRepositoryImpl(backend.service, backend.gson, DatabaseModule.provideCheckoutPurchaseDao(db))
        val owned = DetailProductRepositoryImpl(backend.service, DatabaseModule.provideItemLibraryDao(db),
            DatabaseModule.provideAccountDao(db))
        assertEquals(404, (owned.getOwnedSingles(102).first() as ResultState.Error).statusCode)

        val body = CheckoutPlatformBody("IDR", "", "", GeoInfo("127.0.0.1", "ID", "Indonesia", 106.86, -6.2),
            OffersBody(0.0, 5102, "Kota Tanpa Hujan", 0.0), 15, 2, "", "")
        val order = checkout.postCheckoutPlatform(body).first()
        assertEquals("Complete", (order as ResultState.Success).data!!.body()!!.data!!.orderStatus)
        val item = owned.getOwnedSingles(102).first()
        assertEquals(102, (item as ResultState.Success).data!!.body()!!.data!!.id)
    }
}
