package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.find;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.ViewIds;

/** The store's free content section opens all its offers on one page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShowAllOfferJobTest extends WithBackend {

    @Test
    public void showAllOfTheFreeContentListsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        String title = main.getString(R.string.title_free_content);
        awaitShown(root, () -> find(root, title) != null);
        View section = root.findViewById(ViewIds.layout_free_content);
        section.findViewById(ViewIds.tv_show_all).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowAllOfferActivity.class.getName(), next.getComponent().getClassName());
        Activity all = Robolectric.buildActivity(ShowAllOfferActivity.class, next).setup().get();
        View page = all.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Kota Tanpa Hujan"));
    }
}
