/*
 * Forwards a click on a bookmark row to one of two callbacks held by the view holder, chosen by
 * the action code given at construction. Action 0 passes the bookmark's selectors text, and any
 * other code passes the bookmark itself.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity;
import kotlin.jvm.functions.Function1;

public final class BookmarkClickListener implements View.OnClickListener {

  public final BookmarkAdapter.BookmarkViewHolder holder;
  public final BookmarkEntity bookmark;
  public final int action;

  public BookmarkClickListener(BookmarkAdapter.BookmarkViewHolder holder, BookmarkEntity bookmark, int action) {
    this.holder = holder;
    this.bookmark = bookmark;
    this.action = action;
  }

  @Override
  public final void onClick(View view) {
    Function1 action;
    switch (this.action) {
      case 0:
        action = this.holder.onSelectorsSelected;
        // Callbacks are read from the holder at click time, so a null callback turns the click
        // into a no-op.
        if(action != null) {
          String selectors = this.bookmark.getSelectors();
          // Null selectors are replaced by CommonUtils.emptyString(), so the callback never
          // receives null here.
          String string = selectors == null ? CommonUtils.emptyString() : selectors;
          action.invoke(string);
        }
        break;

      default:
        action = this.holder.onBookmarkSelected;
        if(action != null) {
          action.invoke((this.bookmark));
        }
        break;
    }
  }
}
