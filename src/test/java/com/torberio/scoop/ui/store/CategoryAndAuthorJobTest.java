package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.find;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType;
import com.torberio.scoop.presentation.author.AuthorDetailActivity;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.MetadataType;

/** The category and author pages: a book category list, and an author with their books from the catalogue. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CategoryAndAuthorJobTest extends WithBackend {

    @Test
    public void theBookCategoryPageListsTheCatalogueCategories() {
        // as the smart-pin product list's "all categories" starts it, here without a list handed in
        Application app = (Application) backend.getContext();
        CategoryTopicActivity.start(app, "Kategori Buku", ItemType.BOOK, MetadataType.Category);
        Activity topics = Robolectric.buildActivity(CategoryTopicActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = topics.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).containsAll(List.of("Kategori Buku", "Fiction", "Comics", "Business"))
                && !texts(page).contains("Lifestyle"));
        // the categories are listed: the loading animation is away
        assertFalse(page.findViewById(com.torberio.scoop.R.id.loadingView).isShown());
    }

    @Test
    public void theAuthorPageShowsTheAuthorAndTheirBooks() {
        // as the detail page's author link starts it (DetailProductActivity: AuthorDetailActivity.start)
        Application app = (Application) backend.getContext();
        AuthorDetailActivity.start(app, "budi-santoso", true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity author = Robolectric.buildActivity(AuthorDetailActivity.class, intent).setup().get();
        View page = author.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Budi Santoso")
                && texts(page).contains("Kota Tanpa Hujan") && texts(page).contains("Bisnis Kecil, Untung Besar")
                && !texts(page).contains("Laut yang Tenang"));
        assertEquals("Budi Santoso", ((android.widget.TextView) page.findViewById(com.torberio.scoop.R.id.tv_author)).getText().toString());
        assertEquals(author.getString(com.torberio.scoop.R.string.about_author),
                ((android.widget.TextView) page.findViewById(com.torberio.scoop.R.id.tv_label_about)).getText().toString());
        // no filter is set: the filter row's count badge stays hidden
        assertFalse(page.findViewById(com.torberio.scoop.R.id.tv_count_filter).isShown());
        // the author and the books are shown: no placeholder is left over them
        assertFalse(page.findViewById(com.torberio.scoop.R.id.shimmer_view_header).isShown());
        // the list/grid toggle lays the books out in one column
        page.findViewById(com.torberio.scoop.R.id.iv_list_mode).performClick();
        assertEquals(1, ((GridLayoutManager) ((RecyclerView) page.findViewById(com.torberio.scoop.R.id.rv_catalog_item)).getLayoutManager()).getSpanCount());
        // its search icon tells that searching here is yet to come
        page.findViewById(com.torberio.scoop.R.id.iv_search).performClick();
        awaitShown(page, () -> "Feature on Developing".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBrandTopicListsItsItems() {
        // as the discover page's brand section header starts it (LambdaDispatcher case 12), then a tapped brand
        Application app = (Application) backend.getContext();
        CategoryTopicActivity.start(app, "Brand Populer", ItemType.BOOK, MetadataType.Brand);
        Activity topics = Robolectric.buildActivity(CategoryTopicActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = topics.getWindow().getDecorView();
        awaitShown(page, () -> find(page, "Si Kancil") != null && !texts(page).contains("Gaya Hidup"));
        Views.row(find(page, "Si Kancil")).performClick();
        awaitShown(page, () -> shadowOf(topics).peekNextStartedActivity() != null);

        Intent open = shadowOf(topics).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), open.getComponent().getClassName());
        Activity results = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        View list = results.getWindow().getDecorView();
        awaitShown(list, () -> texts(list).contains("Petualangan Si Kancil") && !texts(list).contains("Kota Tanpa Hujan"));
        assertFalse(list.findViewById(com.torberio.scoop.R.id.shimmer_view).isShown());
        assertFalse(list.findViewById(com.torberio.scoop.R.id.shimmer_view_popular).isShown());
    }

    @Test
    public void aPublisherPageWithNoBooksShowsTheEmptyCatalog() {
        Application app = (Application) backend.getContext();
        AuthorDetailActivity.start(app, "penerbit-kosong", false);
        Activity vendor = Robolectric.buildActivity(AuthorDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = vendor.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains(vendor.getString(com.torberio.scoop.R.string.empty_author_catalog_desc)));
        // with nothing to filter, the sticky filter row goes, its Filter button with it
        assertFalse(page.findViewById(com.torberio.scoop.R.id.tv_filter).isShown());
    }
}
