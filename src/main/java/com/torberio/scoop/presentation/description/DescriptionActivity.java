/*
 * Shows the full description of an item passed in through the launching intent, together with its
 * publisher, authors, language, countries and page count. onCreate sets the layout, binds the
 * annotated views, reads the Detail and creates the helper, then fills the toolbar and the text
 * views. This order matters because loadViews reads both the bound views and the Detail. The
 * toolbar's close button leaves the screen.
 */
package com.torberio.scoop.presentation.description;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.util.DescriptionHelper;
import com.torberio.scoop.util.TextUtil;
import com.lapism.searchview.R;

public class DescriptionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.torberio.scoop.R.id.txt_label_author)
    TextView txtLabelAuthor;
    @BindView(com.torberio.scoop.R.id.txt_description)
    TextView txtDescription;
    @BindView(com.torberio.scoop.R.id.txt_publisher)
    TextView txtPublisher;
    @BindView(com.torberio.scoop.R.id.txt_author)
    TextView txtAuthor;
    @BindView(com.torberio.scoop.R.id.txt_language)
    TextView txtLanguage;
    @BindView(com.torberio.scoop.R.id.txt_country)
    TextView txtCountry;
    @BindView(com.torberio.scoop.R.id.txt_page_count)
    TextView txtPageCount;

    /**
     * Set once in init from the intent extra; every text shown in loadViews is read from it.
     */
    private Detail detail;
    private DescriptionHelper descriptionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torberio.scoop.R.layout.activity_description);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        init();
        loadViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from another screen calls it again.
        sendAnalyticScreen("Detail Description Page");
    }

    private void init() {
        descriptionHelper = new DescriptionHelper();
        // The launching intent must carry a serializable Detail under this key, since loadViews
        // reads it without a check.
        detail = (Detail) getIntent().getSerializableExtra("pref.detail");
    }

    private void loadViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(com.torberio.scoop.R.drawable.ic_close);
            getSupportActionBar().setTitle(detail.getBrand().name);
            // The navigation icon here is the close drawable set just above. It is tinted black
            // and set back so it shows on the white toolbar.
            Drawable upArrow = toolbar.getNavigationIcon();
            upArrow = getTintedDrawable(upArrow, ContextCompat.getColor(this, com.torberio.scoop.R.color.black_color));
            toolbar.setNavigationIcon(upArrow);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
            toolbar.setTitleTextColor(ContextCompat.getColor(this, com.torberio.scoop.R.color.textColorBlackSecondary));
        }

        // HTML tags are stripped so the description shows as plain text.
        txtDescription.setText(TextUtil.removeHtmlTag(detail.getDesc()));
        txtPublisher.setText(detail.getVendor().name);
        txtLabelAuthor.setText(descriptionHelper.getAuthorsLabel(detail));
        txtAuthor.setText(descriptionHelper.getAuthors(detail));
        txtLanguage.setText(descriptionHelper.getLanguage(detail));
        txtCountry.setText(descriptionHelper.getCountries(detail));
        txtPageCount.setText(descriptionHelper.getPageCount(detail));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is the close icon set in loadViews. It acts like the back button, and
            // returning true marks the event as handled.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the drawable so tinting works across API levels, then tints it. SRC_IN keeps only the
     * icon's shape, filled with the given color.
     */
    private static Drawable getTintedDrawable(Drawable base, int color) {
        Drawable wrapped = DrawableCompat.wrap(base);
        DrawableCompat.setTint(wrapped, color);
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);
        return wrapped;
    }
}
