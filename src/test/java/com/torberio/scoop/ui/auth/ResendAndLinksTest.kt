/*
 * Robolectric tests of two things: the screen that mails the account verification again, reached
 * by tapping links from sign-in through registration, and DeeplinkActivity, which turns https
 * links into the app's screens. start() builds a new StubBackend for each test, and stop() closes
 * it. Robolectric records a started activity instead of launching it, so open() and Screens.next
 * read each one back from the starting screen's shadow and build it with the same intent. Dialog
 * text is read through ShadowDialog.getLatestDialog.
 */
package com.torberio.scoop.ui.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.deeplink.DeeplinkActivity
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.register.RegisterActivity
import com.torberio.scoop.presentation.resendEmail.ResendEmailVerificationActivity
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.texts
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import unnamed.ViewIds

/** The register screen's link that mails the verification again, and the web links that open the app's screens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResendAndLinksTest {

    /**
     * lateinit because it is only assigned in start(), which runs before each test.
     */
    private lateinit var backend: StubBackend

    @Before
    fun start() {
        // The backend is built before ProgramStart.device, which is given its context.
        backend = StubBackend { ProgramStart.start() }
        ProgramStart.device(backend.context)
    }

    @After
    fun stop() = backend.close()

    /** Login, its Register link, then the register screen's link to the resend screen. */
    private fun resendScreen(): ResendEmailVerificationActivity {
        // The sign-in screen is built by hand. Every later screen is taken from the intent the
        // previous one started.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(backend.context, LoginActivity::class.java))
            .setup().get()
        Screens.tapLink(login, ViewIds.tvRegister)
        val register = Screens.next(login, RegisterActivity::class.java)
        Screens.tapLink(register, R.id.tvResendVerificationEmail)
        return Screens.next(register, ResendEmailVerificationActivity::class.java)
    }

    /**
     * Waits for the send button to turn on after typing, since it may not be enabled as soon as
     * the text changes, and only then clicks it.
     */
    private fun send(resend: ResendEmailVerificationActivity, email: String) {
        Screens.type(resend, R.id.tieEmail, email)
        Screens.await { resend.findViewById<android.view.View>(R.id.btnResendEmail).isEnabled }
        resend.findViewById<android.view.View>(R.id.btnResendEmail).performClick()
    }

    @Test
    fun theVerificationMailIsSentAgainFromTheRegisterScreen() {
        val resend = resendScreen()

        Screens.mail({
            send(resend, "new@example.com")
        }) { it.contains("mail to new@example.com: verify token") }
        val title = resend.getString(R.string.text_resend_email_success_title)
        // The latest dialog may still be null or not yet laid out. The safe-call chain then yields
        // null, and "== true" treats that as not arrived yet.
        Screens.await { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).contains(title) } == true }
        assertEquals(resend.getString(R.string.text_resend_email_success_description),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(ViewIds.tvErrorDescription).text.toString())
    }

    /** The backend refuses to mail a verified or an unknown email again; the screen says each in its own words. */
    @Test
    fun aVerifiedOrUnknownEmailIsRefusedWithTheScreensOwnMessage() {
        val resend = resendScreen()
        // Maps each refused email to the string resource its dialog must show.
        val refusals = mapOf(
            "reader@example.com" to R.string.converted_error_resend_email_your_account_is_already_verified,
            "nobody@example.com" to R.string.converted_error_login_not_found,
        )
        for ((email, message) in refusals) {
            // The dialog from the previous round is kept, so the wait below ends only on a new
            // dialog. It is compared by identity.
            val before = ShadowDialog.getLatestDialog()
            send(resend, email)
            Screens.await { ShadowDialog.getLatestDialog().let { it != null && it !== before } }
            // The email is passed as the assertion message, so a failure names the case that
            // broke.
            assertEquals(email, resend.getString(message),
                ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(ViewIds.tvErrorDescription).text.toString())
            // Both refusals share the same dialog title.
            assertEquals(resend.getString(R.string.error_resend_email),
                ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(ViewIds.tvErrorTitle).text.toString())
        }
    }

    @Test
    fun eachLinkOfTheRoutesTableOpensItsScreen() {
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // Each route gives a link path, the screen it must open, text that screen must show, and
        // an item name whose detail page must follow. For example,
        // "id/majalah/gaya-hidup-ed-mei-2024" must open MainActivity, which then starts a
        // DetailProductActivity showing "Gaya Hidup Edisi Mei 2024".
        val routes = listOf(
            Route("id/paket-langganan", PremiumPackageActivity::class.java, "Gaya Hidup Edisi Mei 2024"),
            Route("id/penulis/budi-santoso", AuthorDetailActivity::class.java, "Budi Santoso"),
            Route("id/profile", ChangeProfileActivity::class.java, "reader@example.com"),
            // a magazine or newspaper opens the home screen, which goes on to the item's page
            Route("id/majalah/gaya-hidup-ed-mei-2024", MainActivity::class.java, null, "Gaya Hidup Edisi Mei 2024"),
            Route("id/koran/harian-nusantara-10-juni-2024", MainActivity::class.java, null, "Harian Nusantara 10 Juni 2024"),
            Route("id/offers?query=latest-magazine", ShowAllOfferActivity::class.java, "Tekno Edisi Juni 2024"),
            Route("id/offers?query=free-reads", MainActivity::class.java),
        )
        for (route in routes) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ebooks.example/" + route.link))
            // A new router activity is built for each link, so no intent left over from an earlier
            // route can be read.
            val router = Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get()
            val screen = open(router, route.screen)
            assertFalse(route.link, screen.isFinishing)
            route.shows?.let { text -> awaitShown(screen.window.decorView) { texts(screen.window.decorView).contains(text) } }
            route.item?.let { name ->
                Screens.await { shadowOf(screen).peekNextStartedActivity() != null }
                val page = open(screen, DetailProductActivity::class.java)
                awaitShown(page.window.decorView) { texts(page.window.decorView).contains(name) }
            }
        }
    }

    /**
     * The link's path holds the item type and then the category, here magazine and fiction.
     */
    @Test
    fun aCategoryLinkSearchesTheCategoryInTheLinksItemType() {
        // /kategori/<item type>/<category>: Fiction holds books only, so as magazines it has none
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ebooks.example/kategori/magazine/fiction"))
        val search = open(Robolectric.buildActivity(DeeplinkActivity::class.java, link).setup().get(), SearchResultActivity::class.java)
        // ViewModelProvider scoped to the activity returns the same SearchResultViewModel instance
        // the screen uses, so the test reads the screen's own results flow.
        val model = ViewModelProvider(search as SearchResultActivity)[SearchResultViewModel::class.java]
        val root = search.window.decorView
        awaitShown(root) { model.resultsSourceFlow.value != null && texts(root).toString().contains("Search not found") }
        // One more second of looper time lets any late results show before the negative check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // This title must not appear among the magazine results.
        assertFalse(texts(root).toString(), texts(root).contains("Kota Tanpa Hujan"))
    }

    /**
     * shows and item default to null, and null skips that check for the route.
     */
    private class Route(val link: String, val screen: Class<out Activity>, val shows: String? = null, val item: String? = null)

    /**
     * nextStartedActivity takes the intent off the shadow's queue. If nothing was started, the
     * className is null and assertEquals fails before any activity is built.
     */
    private fun open(from: Activity, expected: Class<out Activity>): Activity {
        val started = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, started?.component?.className)
        return Robolectric.buildActivity(expected, started).setup().get()
    }
}
