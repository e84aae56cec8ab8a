/*
 * Static helpers that forward straight to CheckedTextView's own accessors for check-mark tint
 * mode, tint list and drawable, with no version checks and no state of their own.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;

public abstract class CheckedTextViewCompat {

   public static void setCheckMarkTintMode(CheckedTextView view, PorterDuff.Mode mode) {
      view.setCheckMarkTintMode(mode);
   }

   public static PorterDuff.Mode getCheckMarkTintMode(CheckedTextView view) {
      return view.getCheckMarkTintMode();
   }

   public static void setCheckMarkTintList(CheckedTextView view, ColorStateList list) {
      view.setCheckMarkTintList(list);
   }

   public static ColorStateList getCheckMarkTintList(CheckedTextView view) {
      return view.getCheckMarkTintList();
   }

   /**
    * Marked deprecated here, but it still returns the view's current check-mark drawable, which
    * may be null.
    */
   @Deprecated
   public static Drawable getCheckMarkDrawable(CheckedTextView view) {
      return view.getCheckMarkDrawable();
   }
}
