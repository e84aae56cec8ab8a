package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.find;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug;
import com.torberio.scoop.presentation.description.DescriptionActivity;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity;
import com.torberio.scoop.service.insiderService.InsiderFirebaseMessagingService;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.ViewIds;

/** Tapping a search result opens its detail page, which shows the item. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ItemDetailJobTest extends WithBackend {

    @Test
    public void aTappedResultOpensItsDetail() {
        ProgramStart.device(backend.getContext());
        Intent intent = SearchResultActivity.Companion.newIntent(backend.getContext(), false, "",
                new DiscoverNameSlug(), "", new DiscoverNameSlug(), null);
        Activity search = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        View root = search.getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("kancil", false);
        awaitShown(root, () -> find(root, "Petualangan Si Kancil") != null);
        Views.row(find(root, "Petualangan Si Kancil")).performClick();

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DetailProductActivity.class, next).setup().get();
        View page = detail.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Petualangan Si Kancil"));
        // 35.000 with its 25.000 discount: the discounted price shows, the base one struck through.
        assertTrue(texts(page).toString(), texts(page).containsAll(java.util.List.of("Rp 25.000", "Rp 35.000")));
        View buy = ((DetailProductActivity) detail).getBinding().btnBuy;
        assertTrue(buy.isShown() && buy.isEnabled());
        assertEquals(detail.getString(com.torberio.scoop.R.string.text_buy_now), ((android.widget.TextView) buy).getText().toString());
    }

    @Test
    public void anItemPushOpensItsDetailAndItsDescription() {
        // a push naming an item opens its detail page (InsiderFirebaseMessagingService: TYPE_DETAIL)
        InsiderFirebaseMessagingService service =
                Robolectric.buildService(InsiderFirebaseMessagingService.class).create().get();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:6").putExtra("source", "Insider")
                .putExtra("detail", "102").putExtra("title", "New read").putExtra("message", "Kota Tanpa Hujan"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ItemDetailActivity.class.getName(), open.getComponent().getClassName());

        ProgramStart.playerService(backend.getContext());
        ProgramStart.animationsOff();
        Activity detail = Robolectric.buildActivity(ItemDetailActivity.class, open).setup().get();
        View page = detail.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Kota Tanpa Hujan"));
        com.torberio.scoop.databinding.ActivityItemDetailBinding binding =
                org.robolectric.util.ReflectionHelpers.getField(detail, "binding");
        awaitShown(page, () -> binding.txtReadMore.isShown());
        // a free item shows no price
        assertEquals("", binding.txtFinalPrice.getText().toString());
        binding.txtReadMore.performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), next.getComponent().getClassName());
        Activity description = Robolectric.buildActivity(DescriptionActivity.class, next).setup().get();
        View text = description.getWindow().getDecorView();
        awaitShown(text, () -> texts(text).contains("A free short novel set in a city that has forgotten the rain."));
    }

    @Test
    public void anItemTheBackendCannotServeShowsItsErrorAndRetrySendsTheRequestAgain() {
        ProgramStart.device(backend.getContext());
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.Companion.newInstance(backend.getContext(), "no-such-item")).setup().get();
        com.torberio.scoop.databinding.ActivityDetailProductBinding page = detail.getBinding();
        awaitShown(page.getRoot(), () -> page.llEmptyState.isShown());
        assertEquals("Item not found", page.tvEmpty.getText().toString());
        assertTrue(page.btnRetry.isShown());

        // each failed request posts the error again; retry hides the empty state until the new answer comes
        java.util.concurrent.atomic.AtomicInteger errors = new java.util.concurrent.atomic.AtomicInteger();
        detail.getViewModel().getProductDetailError().observeForever(message -> errors.incrementAndGet());
        int before = errors.get();
        page.btnRetry.performClick();
        assertTrue(!page.llEmptyState.isShown());
        ProgramStart.until(30, errors::get, () -> errors.get() > before && page.llEmptyState.isShown());
        assertEquals("Item not found", page.tvEmpty.getText().toString());
    }
}
