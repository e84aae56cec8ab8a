/*
 * Performs a one-step page move on the provider's ViewPager2 for an accessibility-style view
 * command. The target index is computed from the current item of the view passed in, and the move
 * is sent to the provider's pager.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerNavListener implements ViewCommand {

   // 0 moves to the next page, anything else to the previous one
   public final int action;
   public final PageAccessibilityProvider provider;

   public ViewPagerNavListener(PageAccessibilityProvider provider, int action) {
      this.action = action;
      this.provider = provider;
   }

   /**
    * The view must be a ViewPager2, or the cast throws ClassCastException. The method returns true
    * for both actions, even when r is false and no call is made.
    */
   @Override
   public final boolean perform(View view) {
      int action = this.action;
      PageAccessibilityProvider provider = this.provider;
      switch (action) {
         case 0: {
            // The next page is the current item plus one, so current item 4 targets 5; no bound
            // check is made here.
            int item = ((ViewPager2) view).getCurrentItem() + 1;
            ViewPager2 viewPager = provider.viewPager;
            if (viewPager.r) {
               viewPager.e(item, true);
            }
            return true;
         }
         default: {
            // The previous page is the current item minus one, so item 0 targets -1, which is
            // passed on unchanged when r is set.
            int item = ((ViewPager2) view).getCurrentItem() - 1;
            ViewPager2 viewPager = provider.viewPager;
            if (viewPager.r) {
               viewPager.e(item, true);
            }
            return true;
         }
      }
   }
}
