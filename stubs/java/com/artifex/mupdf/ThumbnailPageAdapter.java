// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// the cells of the thumbnail strip: one stored thumbnail image per page, with its number; a tap
// reports the cell's position.
package com.artifex.mupdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class ThumbnailPageAdapter extends RecyclerView.Adapter<ThumbnailPageAdapter.CellHolder> {

    public interface ThumbnailPageImageOnClickListener {
        void thumbnailPageImageOnClick(int position);
    }

    private final Context context;
    private final ArrayList<File> files;
    private final ThumbnailPageImageOnClickListener listener;

    public ThumbnailPageAdapter(Context context, ArrayList<File> files, ThumbnailPageImageOnClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (4 * density);
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setId(com.torberio.scoop.R.id.reader_thumbnail_cell_image_left);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.WHITE);
        cell.addView(image, new LinearLayout.LayoutParams((int) (72 * density), (int) (100 * density)));
        TextView number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setGravity(Gravity.CENTER);
        cell.addView(number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellHolder(cell, image, number);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        holder.image.setImageBitmap(decode(files.get(position), holder.image.getLayoutParams().width));
        holder.number.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.thumbnailPageImageOnClick(index);
            }
        });
    }

    /** Reads the thumbnail file, scaled down to about the cell width. */
    private static Bitmap decode(File file, int targetWidth) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (targetWidth > 0 && bounds.outWidth / (options.inSampleSize * 2) >= targetWidth) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView number;

        CellHolder(LinearLayout cell, ImageView image, TextView number) {
            super(cell);
            this.image = image;
            this.number = number;
        }
    }
}
