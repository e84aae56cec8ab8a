package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.texts;

import android.view.View;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** MainActivity opens on the store tab, which loads its sections from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreHomeTest {

    private StubBackend backend;

    @Before
    public void start() {
        backend = new StubBackend(ProgramStart::start);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void theStoreTabShowsTheCatalogueSections() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        awaitShown(root, () -> texts(root).contains("Kota Tanpa Hujan"));
    }
}
