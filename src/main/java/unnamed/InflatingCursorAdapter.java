package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * The same layout id is used for both normal and drop-down views.
 */
public abstract class InflatingCursorAdapter extends CursorAdapter {
    public final int dropDownLayoutResId;
    public final int layoutResId;
    public final LayoutInflater layoutInflater;

    public InflatingCursorAdapter(Context context, int i, Cursor cursor, int i2) {
        super(context, cursor, i2);
        this.layoutResId = i;
        this.dropDownLayoutResId = i;
        // "layout_inflater" is the system service name for LayoutInflater.
        this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view itself.
        return this.layoutInflater.inflate(this.layoutResId, viewGroup, false);
    }

    /**
     * This method is not final, so subclasses can give drop-down views their own layout.
     */
    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.layoutInflater.inflate(this.dropDownLayoutResId, viewGroup, false);
    }

    @Deprecated
    public InflatingCursorAdapter(Context context, int i, Cursor cursor) {
        super(context, cursor);
        this.layoutResId = i;
        this.dropDownLayoutResId = i;
        this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Deprecated
    public InflatingCursorAdapter(Context context, int i, Cursor cursor, boolean z) {
        super(context, cursor, z);
        this.layoutResId = i;
        this.dropDownLayoutResId = i;
        this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
