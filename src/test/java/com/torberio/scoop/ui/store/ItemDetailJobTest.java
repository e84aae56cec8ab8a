/*
 * Exercises the store's detail screens under Robolectric with the backend supplied by WithBackend.
 * The tests cover a detail reached from search with its prices, buy button, share sheet, story
 * share and copy link. They also cover the preview download dialog and its cancel confirmation, a
 * push that opens an item detail and its description, error with retry, and the release date,
 * labels, long-description toggle and recommendations. Each test builds an activity from an
 * intent, then waits with awaitShown or ProgramStart.until on conditions read from views,
 * bindings, the fragment manager or Robolectric shadows. When a tap starts a screen, the test
 * reads the intent from the shadow and builds the next activity from that same intent, so each hop
 * uses the extras the app wrote.
 */
package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.find;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.content.Intent;
import android.view.View;

import java.io.ByteArrayOutputStream;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug;
import com.torberio.scoop.presentation.description.DescriptionActivity;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity;
import com.torberio.scoop.service.insiderService.InsiderFirebaseMessagingService;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity;
import com.torberio.scoop.presentation.share.ItemShareBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowContentResolver;

import unnamed.ViewIds;

/** Tapping a search result opens its detail page, which shows the item and shares it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ItemDetailJobTest extends WithBackend {

    @Test
    public void aTappedResultOpensItsDetail() {
        ProgramStart.device(backend.getContext());
        // The query and every DiscoverNameSlug are empty, so nothing is preset and the results
        // come from the text typed below.
        Intent intent = SearchResultActivity.Companion.newIntent(backend.getContext(), false, "",
                new DiscoverNameSlug(), "", new DiscoverNameSlug(), null);
        Activity search = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        View root = search.getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("kancil", false);
        // setQuery with submit set to false only sets the text, so this wait relies on results
        // following the text change rather than a submit.
        awaitShown(root, () -> find(root, "Petualangan Si Kancil") != null);
        // The click goes to the list row that holds the title, not to the title's text view.
        Views.row(find(root, "Petualangan Si Kancil")).performClick();

        // The recorded intent is reused to build the detail, so the detail gets exactly the extras
        // the search row put in.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), next.getComponent().getClassName());
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class, next).setup().get();
        View page = detail.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Petualangan Si Kancil"));
        // 35.000 with its 25.000 discount: the discounted price shows, the base one struck through, and the
        // rounded percentage off, as the store's rows show them.
        assertTrue(texts(page).toString(), texts(page).containsAll(java.util.List.of("Rp25.000", "Rp35.000", "29%")));
        // The 29% is 10.000 off 35.000, which is 28.57%, rounded to the nearest whole percent.
        View buy = detail.getBinding().btnBuy;
        assertTrue(buy.isShown() && buy.isEnabled());
        // Both shimmer placeholders must be gone, so the checks above read loaded data rather than
        // placeholder views.
        assertTrue(!detail.getBinding().shimmerProduct.isShown() && !detail.getBinding().shimmerBottom.isShown());
        assertEquals(detail.getString(com.torberio.scoop.R.string.text_buy_now), ((android.widget.TextView) buy).getText().toString());

        // The share button shows the item's share sheet; its "others" row opens the system chooser
        // (an app on the device takes plain-text sends).
        ComponentName target = new ComponentName("com.example.notes", "com.example.notes.Share");
        // The package manager gets one activity with an ACTION_SEND, DEFAULT, text/plain filter,
        // so a plain-text send has a target to resolve to on this test device.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // addDataType declares a checked exception. Rethrowing it as AssertionError keeps the
            // test method's signature free of it.
            send.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(backend.getContext().getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(backend.getContext().getPackageManager()).addIntentFilterForActivity(target, send);

        detail.getBinding().ivShare.performClick();
        // The sheet must have a view, not merely be added, because its rows are reached through
        // requireView.
        ProgramStart.until(15, () -> detail.getSupportFragmentManager().getFragments(),
                () -> sheet(detail) != null && sheet(detail).getView() != null);
        ItemShareBottomSheet sheet = sheet(detail);
        // The sheet holds the item's name in its arguments under the key name.
        assertEquals("Petualangan Si Kancil", sheet.requireArguments().getString("name"));
        assertTrue(sheet.getDialog().isShowing());

        // Its IG Story row hands the story, its picture stored in the phone's media store, to the story share.
        ShadowContentResolver media = shadowOf(detail.getContentResolver());
        // The next media-store insert gets id 1, and its output stream is a byte buffer. Storing
        // the story picture therefore succeeds and yields EXTERNAL_CONTENT_URI/1, which is the
        // data the story intent must carry.
        media.setNextDatabaseIdForInserts(1);
        media.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        sheet.requireView().findViewById(com.torberio.scoop.R.id.tv_share_ig_story).performClick();
        ProgramStart.until(15, () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The started intent wraps the story intent in EXTRA_INTENT, so it is unpacked before its
        // action and data are checked.
        Intent story = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.share.ADD_TO_STORY", story.getAction());
        assertEquals(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), story.getData());

        sheet.requireView().findViewById(com.torberio.scoop.R.id.tv_share_others).performClick();
        ProgramStart.until(15, () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser likewise wraps the ACTION_SEND intent, whose EXTRA_TEXT must name the item.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("Petualangan Si Kancil"));
        // with the item's page on the store's site
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT),
                shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://ebooks.catalog.example/id/buku/petualangan-si-kancil"));
        // Copy link puts the same text on the clipboard
        detail.getBinding().ivShare.performClick();
        // A second share tap adds a new sheet, so the wait needs a sheet other than the first one;
        // otherwise Copy link could be clicked on the old sheet.
        ProgramStart.until(15, () -> sheet(detail) != null && sheet(detail) != sheet && sheet(detail).getView() != null);
        sheet(detail).requireView().findViewById(com.torberio.scoop.R.id.tv_copy_link).performClick();
        android.content.ClipboardManager clipboard = detail.getSystemService(android.content.ClipboardManager.class);
        ProgramStart.until(15, clipboard::hasPrimaryClip);
        // The clipboard's first clip item must equal the shared text exactly.
        assertEquals(shared.getStringExtra(Intent.EXTRA_TEXT), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPreviewDownloadShowsItsDialogWhoseCancelAsksBeforeLeaving() throws Exception {
        ProgramStart.device(backend.getContext());
        // signIn is a suspend function. From Java it is run through runBlocking, with the
        // continuation passed by hand, so the preview below runs with a signed-in account.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> backend.signIn("reader@example.com", "secret123", continuation));
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.Companion.newInstance(backend.getContext(), "tekno-ed-juni-2024")).setup().get();
        View preview = detail.getBinding().btnPreview;
        // The click below is made only once the preview button is enabled.
        ProgramStart.until(15, preview::isEnabled);
        // The dialog is read and its X tapped as soon as it shows, before the download can end.
        String[] title = new String[1];
        // A one-element array lets the anonymous callback hand the title back, since captured
        // locals must be effectively final. The callback sees every fragment view this manager
        // creates, but it acts only on the activity's download dialog: it reads the title, then
        // taps cancel at once. The flag false leaves child fragments' views unwatched.
        detail.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, android.os.Bundle state) {
                if (f != detail.getDownloadDialog()) return;
                title[0] = ((android.widget.TextView) v.findViewById(com.torberio.scoop.R.id.tv_title)).getText().toString();
                v.findViewById(com.torberio.scoop.R.id.ivCancelDownload).performClick();
            }
        }, false);

        preview.performClick();
        // The wait ends once confirm finds a showing AlertDialog, which is the cancel
        // confirmation.
        ProgramStart.until(15, () -> title[0], () -> confirm() != null);
        assertEquals(detail.getString(com.torberio.scoop.R.string.downloading_preview), title[0]);
        View alert = confirm().getWindow().getDecorView();
        awaitShown(alert, () -> texts(alert).contains(detail.getString(com.torberio.scoop.R.string.text_alert_cancel_download_title)));
        // Choosing Continue on the confirmation must leave the detail activity finishing.
        find(alert, detail.getString(com.torberio.scoop.R.string.text_continue)).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anItemPushOpensItsDetailAndItsDescription() {
        // a push naming an item opens its detail page (InsiderFirebaseMessagingService: TYPE_DETAIL)
        InsiderFirebaseMessagingService service =
                Robolectric.buildService(InsiderFirebaseMessagingService.class).create().get();
        // The extras form a push whose detail value 102 names the item. handleIntent takes the
        // intent as a received message.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:6").putExtra("source", "Insider")
                .putExtra("detail", "102").putExtra("title", "New read").putExtra("message", "Kota Tanpa Hujan"));
        // Idling the main looper runs whatever the service posted, so the notification exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // contentIntent is a PendingIntent, and its shadow gives back the intent it was made from.
        // The detail page is built from that intent below.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ItemDetailActivity.class.getName(), open.getComponent().getClassName());

        ProgramStart.playerService(backend.getContext());
        ProgramStart.animationsOff();
        Activity detail = Robolectric.buildActivity(ItemDetailActivity.class, open).setup().get();
        View page = detail.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Kota Tanpa Hujan"));
        // The binding is read by reflection, by field name, from the activity.
        com.torberio.scoop.databinding.ActivityItemDetailBinding binding =
                org.robolectric.util.ReflectionHelpers.getField(detail, "binding");
        awaitShown(page, () -> binding.txtReadMore.isShown());
        // a free item shows no price
        assertEquals("", binding.txtFinalPrice.getText().toString());
        // with a description, the page leaves the publisher and the other properties to the description page
        assertTrue(!binding.txtPublisher.isShown());
        // Read more must be shown before this click, as the wait above ensures.
        binding.txtReadMore.performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), next.getComponent().getClassName());
        // Android starts only a screen its manifest registers
        assertTrue(detail.getPackageManager().resolveActivity(next, 0) != null);
        Activity description = Robolectric.buildActivity(DescriptionActivity.class, next).setup().get();
        View text = description.getWindow().getDecorView();
        // The description page must show both the text and the publisher, which the detail page
        // left off.
        awaitShown(text, () -> texts(text).contains("A free short novel set in a city that has forgotten the rain.")
                && texts(text).contains("Pustaka Nusantara"));
    }

    @Test
    public void anAudiobooksDescriptionOpensWithItsChaptersHandedOnAsAndroidDoes() {
        ProgramStart.playerService(backend.getContext());
        ProgramStart.animationsOff();
        // 401L makes pref.detail.itemId a long extra; an int under the same key would be a
        // different type.
        Activity detail = Robolectric.buildActivity(ItemDetailActivity.class, new Intent(backend.getContext(),
                ItemDetailActivity.class).putExtra("pref.detail.itemId", 401L)).setup().get();
        com.torberio.scoop.databinding.ActivityItemDetailBinding binding =
                org.robolectric.util.ReflectionHelpers.getField(detail, "binding");
        awaitShown(detail.getWindow().getDecorView(), () -> binding.txtReadMore.isShown());
        binding.txtReadMore.performClick();

        // Android parcels the extras of the screen it starts: the detail with its chapter list
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Writing the intent to a Parcel and reading it back through Intent.CREATOR repeats what
        // Android does between activities. Every extra, the chapter list included, must survive
        // parcelling, or the description cannot be built. setDataPosition(0) rewinds the parcel
        // before it is read.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity description = Robolectric.buildActivity(DescriptionActivity.class,
                Intent.CREATOR.createFromParcel(parcel)).setup().get();
        View text = description.getWindow().getDecorView();
        awaitShown(text, () -> texts(text).contains("Bedtime tales read aloud, one a chapter."));
    }

    @Test
    public void anItemTheBackendCannotServeShowsItsErrorAndRetrySendsTheRequestAgain() {
        ProgramStart.device(backend.getContext());
        // The backend cannot serve the slug no-such-item, so the page ends on its empty state with
        // the backend's message.
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.Companion.newInstance(backend.getContext(), "no-such-item")).setup().get();
        com.torberio.scoop.databinding.ActivityDetailProductBinding page = detail.getBinding();
        awaitShown(page.getRoot(), () -> page.llEmptyState.isShown());
        assertEquals("Item not found", page.tvEmpty.getText().toString());
        assertTrue(page.btnRetry.isShown());

        // each failed request posts the error again; retry hides the empty state until the new answer comes
        java.util.concurrent.atomic.AtomicInteger errors = new java.util.concurrent.atomic.AtomicInteger();
        // observeForever needs no lifecycle owner and counts every error posted from here on.
        // before is the baseline taken just ahead of the retry.
        detail.getViewModel().getProductDetailError().observeForever(message -> errors.incrementAndGet());
        int before = errors.get();
        page.btnRetry.performClick();
        // This is checked straight after the click, with no wait, so the retry must hide the empty
        // state at once.
        assertTrue(!page.llEmptyState.isShown());
        // The wait needs both a new error and the empty state back, so the state left from before
        // the retry cannot pass it.
        ProgramStart.until(30, errors::get, () -> errors.get() > before && page.llEmptyState.isShown());
        assertEquals("Item not found", page.tvEmpty.getText().toString());
    }

    @Test
    public void theDetailShowsItsReleaseDateReadably() {
        ProgramStart.device(backend.getContext());
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.Companion.newInstance(backend.getContext(), "petualangan-si-kancil")).setup().get();
        View page = detail.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Petualangan Si Kancil"));
        // the backend's publish date (2024-06-20) as the page shows it
        assertEquals("20 Jun 2024", detail.getBinding().tvReleaseDateValue.getText().toString());
        // the formats' info icon tells their difference; the back button leaves
        detail.getBinding().ivDifference.performClick();
        String title = detail.getString(com.torberio.scoop.R.string.format_difference_title);
        // The latest dialog must show the format-difference title before the back button is tried.
        ProgramStart.until(15, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        detail.getBinding().fabBack.performClick();
        assertTrue(detail.isFinishing());
    }

    /** A description longer than its three lines offers Read more, which shows it whole and folds it again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aLongDescriptionOpensWithReadMore() {
        // Native graphics mode gives real text measurement, so the description can be found to run
        // past three lines and the toggle appears.
        ProgramStart.device(backend.getContext());
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.Companion.newInstance(backend.getContext(), "laut-yang-tenang")).setup().get();
        com.torberio.scoop.databinding.ActivityDetailProductBinding page = detail.getBinding();
        ProgramStart.until(15, () -> page.tvDescriptionExpandMore.isShown());
        page.tvDescriptionExpandMore.performClick();
        // Expanding lifts maxLines to Integer.MAX_VALUE, and folding sets it back to 3.
        ProgramStart.until(5, () -> page.tvBookDescription.getMaxLines() == Integer.MAX_VALUE);
        page.tvDescriptionExpandMore.performClick();
        ProgramStart.until(5, () -> page.tvBookDescription.getMaxLines() == 3);
    }

    @Test
    public void theDetailNamesItsValuesAndShowsNoSmartPinButtonOutsideASession() {
        ProgramStart.device(backend.getContext());
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.Companion.newInstance(backend.getContext(), "petualangan-si-kancil")).setup().get();
        View page = detail.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Petualangan Si Kancil"));
        assertEquals(detail.getString(com.torberio.scoop.R.string.publisher), detail.getBinding().tvPublisherLabel.getText().toString());
        assertEquals("Komik Ceria", detail.getBinding().tvPublisherValue.getText().toString());
        assertEquals(detail.getString(com.torberio.scoop.R.string.purchase_option), detail.getBinding().tvLabelPurchaseOption.getText().toString());
        // Outside a signed-in session the smart-pin read button stays hidden, while the labels
        // come from string resources and the publisher value from the item.
        assertTrue(!detail.getBinding().btnSmartPinRead.isShown());
    }

    @Test
    public void theDetailShowsItsRecommendations() {
        ProgramStart.device(backend.getContext());
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.Companion.newInstance(backend.getContext(), "kota-tanpa-hujan")).setup().get();
        // Only rvRecommendation is searched, not the whole page, so the title must appear in the
        // recommendation row itself.
        View row = detail.getBinding().rvRecommendation;
        // the newest book of its category heads the row of recommendations
        awaitShown(detail.getWindow().getDecorView(), () -> find(row, "Laut Yang Tenang") != null);
    }

    /** The confirmation shown (the download's sheet may show after it). */
    private static android.app.Dialog confirm() {
        // Both the AlertDialog type and isShowing matter: an AlertDialog that has already closed
        // is passed over.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) return d;
        }
        // null means no confirmation is showing yet, which the preview test's wait polls on.
        return null;
    }

    private static ItemShareBottomSheet sheet(DetailProductActivity detail) {
        // The first ItemShareBottomSheet in the manager's fragment list is returned, or null if
        // none is added. The copy-link step relies on this being a different object from the first
        // sheet.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ItemShareBottomSheet s) return s;
        }
        return null;
    }
}
