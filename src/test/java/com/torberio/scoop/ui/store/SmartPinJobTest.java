/*
 * Drives the smart pin flow end to end: a scanned link is routed to the landing page, which checks
 * location state and permission before opening the place's product list. From that list the tests
 * search within the place's offers, open "see all" for its recommendations, and end the session
 * through a confirmation. The Compose screens are read through their semantics trees. `nodes`
 * gathers every semantics node under each Compose root, `text` joins a node's text, `node` finds a
 * node by exact text, and `click` fires the nearest click action. Location, permissions and
 * settings launches are simulated with Robolectric shadows, and `answer` delivers the system's
 * reply to a permission request.
 */
package com.torberio.scoop.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.R;
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.domain.model.smartpin.SmartPinAnalyticsSource;
import com.torberio.scoop.presentation.deeplink.DeeplinkActivity;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity;
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity;
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity;
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ViewIds;

/**
 * The phone's camera scans a smart pin's QR code and opens its link: the app checks that the phone is at
 * the place and shows the products offered there; a search there finds only those.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartPinJobTest extends WithBackend {

    /**
     * Runs before each test, so `ProgramStart.device` has been applied to the backend's context
     * before any activity is built.
     */
    @Before
    public void device() {
        ProgramStart.device(backend.getContext());
    }

    @Test
    public void aScannedSmartPinShowsItsProducts() {
        Application app = (Application) backend.getContext();
        // The device: location on, permission given, a GPS fix at the city library (the pin's place).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.1754);
        fix.setLongitude(106.8272);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix is in place before the landing starts, so its place check can read it.
        shadowOf(locations).simulateLocation(fix);

        // The camera hands the scanned code to the app as a link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ebooks.example/smartpin/?uuid=pin-perpustakaan-kota"));
        // The router activity only forwards the link; the activity it starts is read back to
        // assert where the link leads.
        Activity router = Robolectric.buildActivity(DeeplinkActivity.class, link).setup().get();
        Intent landingIntent = shadowOf(router).getNextStartedActivity();
        assertEquals(SmartPinLandingActivity.class.getName(), landingIntent.getComponent().getClassName());

        Activity landing = Robolectric.buildActivity(SmartPinLandingActivity.class, landingIntent).setup().get();
        String products = landing.getString(R.string.product);
        ProgramStart.until(20, () -> texts(landing), () -> node(landing, products) != null);
        // The match is the label node; `click` climbs to the clickable node that holds it.
        click(node(landing, products));

        Intent listIntent = shadowOf(landing).getNextStartedActivity();
        assertEquals(SmartPinProductListActivity.class.getName(), listIntent.getComponent().getClassName());
        // The landing closes behind the list, so Back does not return to it.
        assertTrue(landing.isFinishing());
        Activity list = Robolectric.buildActivity(SmartPinProductListActivity.class, listIntent).setup().get();
        // The list is built from the landing's own intent, so it gets whatever place data the
        // landing passed on.
        ProgramStart.until(20, () -> texts(list), () -> node(list, "Laut yang Tenang") != null);

        // A search from the list finds only what this place offers.
        click(node(list, list.getString(R.string.smartpin_product_list_search)));
        Intent searchIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), searchIntent.getComponent().getClassName());
        Activity results = Robolectric.buildActivity(SearchResultActivity.class, searchIntent).setup().get();
        View root = results.getWindow().getDecorView();
        // "budi" matches 102 (offered at this pin) and 104 (offered only at another pin).
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("budi", false);
        // The first title must appear and the second must stay absent, which shows that results
        // are limited to this pin's offers.
        Views.awaitShown(root, () -> Views.texts(root).contains("Kota Tanpa Hujan") && !Views.texts(root).contains("Bisnis Kecil, Untung Besar"));
        // A word that nothing offered here holds: the place's empty state names it, with a button to search again.
        SearchView field = root.findViewById(ViewIds.search_collection);
        field.setQuery("zzz", false);
        // The empty state's title quotes the query, so the exact text includes "zzz".
        ProgramStart.until(20, () -> texts(results), () -> node(results, "Hasil Pencarian \u201czzz\u201d Tidak Ditemukan") != null);
        // Focus is cleared first, so the focus check that follows proves the "search again" button
        // returned focus to the field.
        field.clearFocus();
        click(node(results, results.getString(R.string.search_again)));
        assertTrue(field.hasFocus());

        // "See all" of the list's recommendations shows what this place offers (a magazine too), not the store's books.
        boolean inHeader = false;
        // Nodes come in view order and then in tree order, so the first "see all" after the
        // recommendations header is taken; any "see all" before that header is skipped.
        for (SemanticsNode n : nodes(list)) {
            if (list.getString(R.string.smartpin_product_list_recommendations).equals(text(n))) inHeader = true;
            else if (inHeader && list.getString(R.string.see_all).equals(text(n))) { click(n); break; }
        }
        Intent allIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowAllOfferActivity.class.getName(), allIntent.getComponent().getClassName());
        Activity all = Robolectric.buildActivity(ShowAllOfferActivity.class, allIntent).setup().get();
        View allRoot = all.getWindow().getDecorView();
        Views.awaitShown(allRoot, () -> Views.texts(allRoot).contains("Gaya Hidup Edisi Mei 2024") && !Views.texts(allRoot).contains("Bisnis Kecil, Untung Besar"));
    }

    @Test
    public void locationOffOpensTheLocationSettings() {
        Application app = (Application) backend.getContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted but location is off, so the landing reaches its location-off
        // state rather than asking for permission.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        Intent open = new Intent(app, SmartPinLandingActivity.class)
                .putExtra(SmartPinLandingActivity.ARG_LOCATION_ID, "pin-perpustakaan-kota");
        Activity landing = Robolectric.buildActivity(SmartPinLandingActivity.class, open).setup().get();
        ProgramStart.until(20, () -> texts(landing), () -> node(landing, "Buka Pengaturan") != null);
        assertTrue(texts(landing).contains(landing.getString(R.string.smartpin_error_location_off)));
        click(node(landing, "Buka Pengaturan"));
        // The settings button must launch the system's location source settings screen.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(landing).getNextStartedActivity().getAction());
    }

    @Test
    public void theLandingAsksForTheLocationPermission() throws Exception {
        Application app = (Application) backend.getContext();
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent open = new Intent(app, SmartPinLandingActivity.class)
                .putExtra(SmartPinLandingActivity.ARG_LOCATION_ID, "pin-perpustakaan-kota");
        Activity landing = Robolectric.buildActivity(SmartPinLandingActivity.class, open).setup().get();
        ProgramStart.until(20, () -> texts(landing), () -> shadowOf(landing).getLastRequestedPermission() != null);

        // Refused: the page says the permission is needed.
        ShadowActivity.PermissionsRequest asked = shadowOf(landing).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // A phone refuses at once, without asking, a permission the app does not declare.
        assertTrue(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(java.util.Arrays.asList(asked.requestedPermissions)));
        // Refused for good (the phone would show no rationale): the permission can only be given in settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        answer(landing, asked, android.content.pm.PackageManager.PERMISSION_DENIED);
        ProgramStart.until(20, () -> texts(landing), () -> node(landing, "Izin Lokasi Diperlukan") != null);
        // Its settings state offers the app's settings.
        click(node(landing, "Buka Pengaturan"));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(landing).getNextStartedActivity().getAction());

        // Retry asks again; given, the place is checked and its products open.
        click(node(landing, landing.getString(R.string.text_retry)));
        // Retry made a new request, so it is read again so that the answer carries that request's
        // code.
        asked = shadowOf(landing).getLastRequestedPermission();
        // Both fine and coarse location are granted before answering, so any check the landing
        // makes on either passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.1754);
        fix.setLongitude(106.8272);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        answer(landing, asked, android.content.pm.PackageManager.PERMISSION_GRANTED);
        String products = landing.getString(R.string.product);
        ProgramStart.until(20, () -> texts(landing), () -> node(landing, products) != null);
    }

    @Test
    public void aLocationRefusalThatCanBeAskedAgainOffersRetryNotTheSettings() {
        Application app = (Application) backend.getContext();
        Intent open = new Intent(app, SmartPinLandingActivity.class)
                .putExtra(SmartPinLandingActivity.ARG_LOCATION_ID, "pin-perpustakaan-kota");
        Activity landing = Robolectric.buildActivity(SmartPinLandingActivity.class, open).setup().get();
        ProgramStart.until(20, () -> texts(landing), () -> shadowOf(landing).getLastRequestedPermission() != null);

        // Refused once (the phone would show a rationale): the dialog can be shown again.
        ShadowActivity.PermissionsRequest asked = shadowOf(landing).getLastRequestedPermission();
        // With a rationale allowed, the denial is not final, so the settings button must not
        // appear.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        answer(landing, asked, android.content.pm.PackageManager.PERMISSION_DENIED);
        ProgramStart.until(20, () -> texts(landing), () -> node(landing, "Izin Lokasi Diperlukan") != null);
        assertEquals(null, node(landing, "Buka Pengaturan"));
        click(node(landing, landing.getString(R.string.text_retry)));
        // Comparing object identity shows that retry recorded a new request instead of leaving the
        // old one.
        assertTrue(shadowOf(landing).getLastRequestedPermission() != asked);
    }

    /** The system's answer to a permission request (which also ends the pending request). */
    private static void answer(Activity activity, ShadowActivity.PermissionsRequest request, int result) {
        // The activity's pending-request flag is cleared, so a later request made by retry is
        // handled as a new request rather than as overlapping this one.
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // One result per requested permission, all the same; two permissions answered with a
        // denial give two denial entries.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void leavingTheProductListAsksToEndTheSession() {
        // The list is opened directly with a place as its extra, skipping the landing and its
        // location checks.
        InitialLocationModel place = new InitialLocationModel("Perpustakaan Kota", "pin-perpustakaan-kota",
                -6.1754, 106.8272, 150, 0, SmartPinAnalyticsSource.InsideApp);
        Intent open = new Intent(backend.getContext(), SmartPinProductListActivity.class)
                .putExtra(SmartPinProductListActivity.LOCATION_INFO_ARG, place);
        Activity list = Robolectric.buildActivity(SmartPinProductListActivity.class, open).setup().get();
        ProgramStart.until(20, () -> texts(list), () -> node(list, "Perpustakaan Kota") != null);

        // Back asks first; "Batal" stays in the session.
        ((androidx.activity.ComponentActivity) list).getOnBackPressedDispatcher().onBackPressed();
        ProgramStart.until(20, () -> texts(list), () -> node(list, "Akhiri Sesi") != null);
        click(node(list, "Batal"));
        // The confirmation must disappear before the list is checked as still open.
        ProgramStart.until(20, () -> texts(list), () -> node(list, "Akhiri Sesi") == null);
        assertFalse(list.isFinishing());

        // The close button asks too; "Akhiri Sesi" ends the session.
        click(node(list, list.getString(R.string.close)));
        ProgramStart.until(20, () -> texts(list), () -> node(list, "Akhiri Sesi") != null);
        click(node(list, "Akhiri Sesi"));
        // Confirming finishes the list activity, which ends the session from the user's side.
        assertTrue(list.isFinishing());
    }

    private static List<SemanticsNode> nodes(Activity activity) {
        return nodes(activity.getWindow().getDecorView());
    }

    /**
     * Views are visited breadth-first, since `remove(0)` takes the oldest entry. Each Compose
     * root's nodes are added in depth-first pre-order, so a header comes before the nodes that
     * follow it on screen.
     */
    private static List<SemanticsNode> nodes(View top) {
        List<SemanticsNode> out = new ArrayList<>();
        List<View> views = new ArrayList<>(List.of(top));
        while (!views.isEmpty()) {
            View v = views.remove(0);
            if (v instanceof RootForTest root) {
                // As a frame would: lays out what changed (a lazy list composes its rows only then).
                root.measureAndLayoutForTest();
                // The unmerged tree keeps a button's label as its own child node, which lets
                // `node` match a label and `click` climb to the button.
                collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
            }
            if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) views.add(g.getChildAt(i));
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    /**
     * Returns null when the node has no text property; otherwise the parts are joined in order, so
     * parts "ab" and "c" give "abc".
     */
    private static String text(SemanticsNode node) {
        if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return null;
        StringBuilder b = new StringBuilder();
        for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) b.append(s.getText());
        return b.toString();
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(activity)) if (text(n) != null) out.add(text(n));
        return out;
    }

    private static SemanticsNode node(Activity activity, String text) {
        return node(activity.getWindow().getDecorView(), text);
    }

    /** The composed node under the view [top] that shows [text], or null. */
    static SemanticsNode node(View top, String text) {
        // Returns the first node in `nodes` order whose joined text equals the string exactly;
        // nodes without text never match.
        for (SemanticsNode n : nodes(top)) if (text.equals(text(n))) return n;
        return null;
    }

    /** Clicks the node, or the nearest clickable node around it (a button around its label). */
    static void click(SemanticsNode node) {
        SemanticsNode n = node;
        while (!n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
        // The click action is invoked directly through semantics, without a simulated touch.
        n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }
}
