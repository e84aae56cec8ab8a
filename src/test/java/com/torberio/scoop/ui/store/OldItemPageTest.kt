package com.torberio.scoop.ui.store

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.databinding.ActivityItemDetailBinding
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers

/** The older item page: after the item's detail, the reader's ownership of it, its previous issues and recommendations. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OldItemPageTest {

    @Test
    fun aNewspapersPageShowsItsPreviousIssueARecommendationAndTheReadersOwnership() {
        StubBackend { ProgramStart.start() }.use { backend ->
            runBlocking { backend.signIn("reader@example.com", "secret123") }
            ProgramStart.playerService(backend.context)
            ProgramStart.animationsOff()
            val open = Intent(backend.context, StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val store = Robolectric.buildActivity(StoreActivity::class.java, open).setup().get()
            val root = store.window.decorView
            awaitShown(root) { texts(root).contains("Harian Nusantara 11 Juni 2024") }

            // 11 June: 10 June of the same paper is its previous issue (by issue number) and a recommendation (by name);
            // the reader doesn't own it, so it is for sale
            Views.row(find(root, "Harian Nusantara 11 Juni 2024")).findViewById<View>(R.id.container_offer).performClick()
            val page = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
            val binding = ReflectionHelpers.getField<ActivityItemDetailBinding>(page, "binding")
            awaitShown(binding.root) {
                texts(binding.rvPreviousIssues) == listOf("10 Jun 2024") &&
                    texts(binding.rvRelatedItems).contains("Harian Nusantara 10 Juni 2024") &&
                    binding.btnBuy.text == page.getString(R.string.detail_button_buy_text)
            }

            // 10 June, the next in the row: the reader owns it, so its page offers the download
            val row = Views.row(find(root, "Harian Nusantara 11 Juni 2024")).parent as RecyclerView
            row.scrollBy(row.width, 0) // a swipe along the row
            awaitShown(root) { find(root, "Harian Nusantara 10 Juni 2024") != null }
            Views.row(find(root, "Harian Nusantara 10 Juni 2024")).findViewById<View>(R.id.container_offer).performClick()
            val owned = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
            val ownedBinding = ReflectionHelpers.getField<ActivityItemDetailBinding>(owned, "binding")
            awaitShown(ownedBinding.root) { ownedBinding.btnBuy.text == owned.getString(R.string.detail_button_download_text) }
        }
    }
}
