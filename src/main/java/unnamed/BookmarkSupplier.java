/*
 * Supplies one of two objects depending on the index fixed at construction, so one class serves as
 * two lazy factories tied to a bookmark fragment.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.torberio.scoop.presentation.reader.ReaderActivity;
import com.torberio.scoop.presentation.reader.fragment.tab.bookmark.BookmarkFragment;

public final class BookmarkSupplier implements Supplier2 {
   public final int index;
   public final BookmarkFragment fragment;

   public BookmarkSupplier(BookmarkFragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      BookmarkFragment fragment = this.fragment;
      // index 0 creates the bookmark adapter, any other index returns the reader's tab fragment
      switch (index) {
         case 0:
            {
               // Both item suppliers share this fragment and differ only by their indices, 0 and
               // 1.
               return new BookmarkAdapter(new BookmarkItemSupplier(fragment, 0), new BookmarkItemSupplier(fragment, 1));
            }
         default:
            {
               FragmentActivity activity = fragment.getActivity();
               // The cast requires the fragment to be attached to a ReaderActivity when this runs.
               return ((ReaderActivity) activity).tabFragment;
            }
      }
   }
}
