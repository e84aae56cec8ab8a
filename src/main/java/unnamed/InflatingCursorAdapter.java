/*
 * Cursor adapter base that builds both list rows and drop-down rows by inflating one layout
 * resource with the system LayoutInflater; subclasses still supply the row binding that
 * CursorAdapter requires. All three constructors store the same layout id in both fields and get
 * the inflater from the given context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class InflatingCursorAdapter extends CursorAdapter {
    public final int dropDownLayoutResId;
    public final int layoutResId;
    public final LayoutInflater layoutInflater;

    public InflatingCursorAdapter(Context context, int layout, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.layoutResId = layout;
        this.dropDownLayoutResId = layout;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent supplies layout params for the new view while the
        // adapter's container attaches it later.
        return this.layoutInflater.inflate(this.layoutResId, viewGroup, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Unlike newView, this method is not final, so subclasses may build their own drop-down
        // view even though both ids start out equal.
        return this.layoutInflater.inflate(this.dropDownLayoutResId, viewGroup, false);
    }

    @Deprecated
    public InflatingCursorAdapter(Context context, int layout, Cursor cursor) {
        // The two deprecated constructors forward to the matching deprecated CursorAdapter
        // constructors; the boolean form passes autoRequery straight through.
        super(context, cursor);
        this.layoutResId = layout;
        this.dropDownLayoutResId = layout;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Deprecated
    public InflatingCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        this.layoutResId = layout;
        this.dropDownLayoutResId = layout;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
