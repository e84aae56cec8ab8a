/*
 * Shows a grid of bookmarked pages for one edition. It reads the page folder path and edition id
 * from the launching intent and picks a portrait or landscape layout from the current orientation.
 * It then hands itself to the adapter so that a tapped thumbnail can return a result and close the
 * screen.
 */
package com.torberio.pdfreader;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.GridView;

import com.torberio.scoop.R;

public class BookMarkListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();

        String path = i.getStringExtra("path");
        String bookId = i.getStringExtra("edition_id");

        int orientation = getResources().getConfiguration().orientation;
        int layout = (orientation == Configuration.ORIENTATION_PORTRAIT) ? R.layout.bookmarklist_portrait : R.layout.bookmarklist;
        setContentView(layout);
        GridView gv = (GridView) findViewById(R.id.bookmarkListGrid);
        BookMarkListAdapter bMark = new BookMarkListAdapter(BookMarkListActivity.this,path,bookId);
        // The adapter's click handler calls setResult and finish on this activity, so it must be
        // set before any thumbnail can be tapped.
        bMark.setActivity(this);
        gv.setAdapter(bMark);
    }
}
