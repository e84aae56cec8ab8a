package unnamed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A thin line between the rows of a vertical list, drawn with the theme's list divider.
 */
class ListDivider(context: Context) : DividerItemDecoration(context, VERTICAL)
