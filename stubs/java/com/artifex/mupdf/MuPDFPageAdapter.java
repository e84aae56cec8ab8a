// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// hands the reader one MuPDFPageView per page (or spread).
package com.artifex.mupdf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class MuPDFPageAdapter extends BaseAdapter {

    private final Context context;
    private final Runnable onPageDrawn;
    private final MuPDFCore core;

    /** onPageDrawn runs on the main thread each time a page bitmap is ready. */
    public MuPDFPageAdapter(Context context, Runnable onPageDrawn, MuPDFCore core) {
        this.context = context;
        this.onPageDrawn = onPageDrawn;
        this.core = core;
    }

    @Override
    public int getCount() {
        return core == null ? 0 : core.countPages();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MuPDFPageView pageView = convertView instanceof MuPDFPageView
                ? (MuPDFPageView) convertView
                : new MuPDFPageView(context, core, onPageDrawn);
        pageView.setPage(position);
        return pageView;
    }
}
