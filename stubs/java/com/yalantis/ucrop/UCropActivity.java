// Stand-in for the com.yalantis uCrop library (the served 2.2.0 build needs the old support
// library), written for this project's callers (unnamed.ProfileCropCallback, DispatchAdapter):
// the crop screen. It reads the image from the "com.yalantis.ucrop.InputUri" extra, lets the user
// frame it (aspect ratio from "...AspectRatioX/Y"), scales the result down to "...MaxSizeX/Y",
// writes it as JPEG to "...OutputUri" and returns RESULT_OK with that URI, or result code 96
// with the error in "com.yalantis.ucrop.Error".
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    private static final String PREFIX = "com.yalantis.ucrop.";
    private static final int RESULT_ERROR = 96;
    /** Longest side of the decoded source image, to stay within memory. */
    private static final int MAX_DECODE_SIZE = 2048;

    private GestureCropImageView cropView;
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(PREFIX + "InputUri");
        try {
            source = decode(input);
        } catch (Exception e) {
            fail(e);
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        cropView = new GestureCropImageView(this);
        float ratioX = intent.getFloatExtra(PREFIX + "AspectRatioX", 0f);
        float ratioY = intent.getFloatExtra(PREFIX + "AspectRatioY", 0f);
        if (ratioX > 0 && ratioY > 0) {
            cropView.setTargetAspectRatio(ratioX / ratioY);
        }
        cropView.setImageBitmap(source);
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> crop());
        buttons.addView(cancel);
        buttons.addView(done);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private Bitmap decode(Uri uri) throws Exception {
        if (uri == null) {
            throw new IllegalArgumentException("No input image");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode " + uri);
        }
        return bitmap;
    }

    private void crop() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(PREFIX + "OutputUri");
        try {
            if (output == null) {
                throw new IllegalArgumentException("No output URI");
            }
            RectF area = cropView.getCropRectInImage();
            int left = Math.max(0, Math.round(area.left));
            int top = Math.max(0, Math.round(area.top));
            int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(area.width())));
            int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(area.height())));
            Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
            int maxX = intent.getIntExtra(PREFIX + "MaxSizeX", 0);
            int maxY = intent.getIntExtra(PREFIX + "MaxSizeY", 0);
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                float scale = Math.min((float) maxX / width, (float) maxY / height);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
            }
            int quality = intent.getIntExtra(PREFIX + "CompressionQuality", DEFAULT_COMPRESS_QUALITY);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IllegalStateException("Cannot write " + output);
                }
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(PREFIX + "OutputUri", output)
                    .putExtra(PREFIX + "ImageWidth", cropped.getWidth())
                    .putExtra(PREFIX + "ImageHeight", cropped.getHeight()));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(PREFIX + "Error", error));
        finish();
    }
}
