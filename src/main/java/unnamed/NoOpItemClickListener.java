/*
 * Item click listener that only casts the clicked adapter view to ListView, throwing
 * ClassCastException for any other type.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class NoOpItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ListView listView = (ListView) adapterView;
    }
}
