/*
 * One DataSetObserver type serves several kinds of target, chosen by the kind code fixed at
 * construction. Each callback casts target to the type that code implies and forwards the event,
 * so kind and target must match or the cast throws ClassCastException.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TargetedDataSetObserver extends DataSetObserver {
   public final int kind;
   public final Object target;

   public TargetedDataSetObserver(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0: {
         DataAdapter adapter = (DataAdapter)target;
         // The flag is set before notifying so anything reacting to the notification reads the
         // updated state.
         adapter.dataValid = true;
         adapter.notifyDataSetChanged();
         return;
      }
      case 1: {
         androidx.appcompat.widget.h popup = (androidx.appcompat.widget.h)target;
         // A popup that is not showing ignores the change.
         if(popup.z.isShowing()) {
            popup.c();
         }
         return;
      }
      case 2:
         ((TabLayout)target).i();
         return;
      case 3:
         ((ViewPager)target).e();
         return;
      // Any kind other than 0 to 3 runs the base callback and then the Action; on invalidation
      // such kinds only run the base callback.
      default: {
         super.onChanged();
         ((Action)target).invoke();
         return;
      }
      }
   }

   @Override
   public void onInvalidated() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0: {
         DataAdapter adapter = (DataAdapter)target;
         adapter.dataValid = false;
         adapter.notifyDataSetInvalidated();
         return;
      }
      case 1:
         ((androidx.appcompat.widget.h)target).dismiss();
         return;
      case 2:
         ((TabLayout)target).i();
         return;
      case 3:
         ((ViewPager)target).e();
         return;
      default:
         super.onInvalidated();
         return;
      }
   }
}
