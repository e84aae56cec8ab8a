/*
 * Feeds the bookmark grid with one row per bookmarked page of an edition. The page list is loaded
 * once from LibraryItemManager in the constructor. Each row shows a page label and a PNG thumbnail
 * read from the folder given as path. Tapping a thumbnail sends that page's index back through the
 * activity supplied by setActivity, then finishes that activity.
 */
package com.torberio.pdfreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookMarkListAdapter extends BaseAdapter {

    /**
     * Starts empty, so if loading fails in the constructor, getCount returns 0 and the grid shows
     * nothing.
     */
    List<Integer> listPage = new ArrayList<>();
    private Context context;
    private String path;
    private String editionId;
    private Activity act;
    private BookmarkHandler bMarkHandler = new BookmarkHandler();


    public BookMarkListAdapter(Context context, String path, String bookID) {
        this.context = context;
        this.path = path;
        this.editionId = bookID;

        try {
            // A null or non-numeric edition id makes parseLong throw. The catch then leaves
            // listPage as the empty list.
            listPage = new LibraryItemManager().showBookmarkList(Long.parseLong(editionId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCount() {
        return listPage.size();
    }

    public Object getItem(int position) {
        return listPage.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        File file = new File(path);
        // Stored pages are zero-based and the label and file name are one-based. For example,
        // stored 4 shows "Page 5" and loads "5.png" from the path folder.
        final int pageNumber = listPage.get(position) + 1;

        Bitmap myBitmap;
        LayoutInflater li = LayoutInflater.from(context);
        View v = li.inflate(R.layout.bookmark_list_item, null);
        ImageView pageImage = (ImageView) v.findViewById(R.id.imgPage);
        TextView pageNumberView = (TextView) v.findViewById(R.id.bookMarkPage);
        pageNumberView.setText("Page " + String.valueOf(pageNumber));

        // decodeFile returns null when the file is missing or can't be decoded, and the ImageView
        // then shows no image.
        myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath() + "/" + String.valueOf(pageNumber) + ".png");

        pageImage.setImageBitmap(myBitmap);
        pageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    //  After Click on thumbnail close activity after passing parameter arguments
                Intent data = new Intent();
                    // Subtracting one sends back the zero-based index that was stored, not the
                    // one-based number shown.
                    data.putExtra("result", pageNumber-1);
                    act.setResult(act.RESULT_OK, data);
                    act.finish();

            }

        });
        return v;
    }

    /**
     * Must be called before any thumbnail is clicked, because the click handler uses act without
     * checking it.
     */
    public void setActivity(Activity act)
    {
        this.act = act;
    }
}
