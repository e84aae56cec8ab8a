/*
 * Handles button clicks, long clicks, list item clicks and popup dismissal for one
 * ActivityChooserView, working only through that view's fields and its adapter's data model. A
 * long click on g sets the view's o flag when the adapter has items, a click on e clears it, and
 * onItemClick records a choice only while o is set. Reads of the model's activity list happen
 * inside synchronized blocks on model.lock, after refresh(). Views or item types it does not
 * recognise go to DispatchAdapter.throwIllegalArgument().
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

import java.util.ArrayList;

public final class ActivityChooserListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
   public final ActivityChooserView chooserView;
   public ActivityChooserListener(ActivityChooserView chooserView){
      this.chooserView = chooserView;
   }

   /**
    * Tells its source apart by identity against the view's g and e fields; any other view reaches
    * the throw.
    */
   public void onClick(View view) {
      ActivityChooserView chooser = this.chooserView;
      FrameLayout defaultButton = chooser.g;
      if (view == defaultButton) {
         chooser.a();
         ResolveInfo defaultActivity = this.chooserView.a.dataModel.getDefaultActivity();
         ChooserModel model = this.chooserView.a.dataModel;
         int index = 0;
         synchronized(model.lock) {
            model.refresh();
            ArrayList activities = model.activities;
            int size = activities.size();
            // Finds the position of the default activity in the list
            for (; index < size; index++) {
               // Compares ResolveInfo by reference, so only the very instance returned by
               // getDefaultActivity matches; with no match, index ends equal to size.
               if (((ResolvedActivity) activities.get(index)).resolveInfo == defaultActivity) {
                  break;
               }
            }
         }
         synchronized(this.chooserView.a.dataModel.lock) {
         }

      } else if (view == chooser.e) {
         chooser.o = false;
         chooser.c(chooser.p);
      } else {
         DispatchAdapter.throwIllegalArgument();
      }
   }

   /**
    * Notifies the view's own dismiss listener n first, then passes false to q on the provider's
    * listener; either step is skipped when its target is null.
    */
   public void onDismiss() {
      PopupWindow.OnDismissListener dismissListener = this.chooserView.n;
      if (dismissListener != null) {
         dismissListener.onDismiss();
      }

      ChooserActionProvider provider = this.chooserView.j;
      if (provider != null) {
         androidx.appcompat.widget.a listener = provider.listener;
         if (listener != null) {
            listener.q(false);
         }
      }

   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      int viewType = ((ChooserViewAdapter)parent.getAdapter()).getItemViewType(position);
      // Type 1 calls c(Integer.MAX_VALUE), type 0 is a regular activity row, and any other type
      // throws.
      if (viewType != 0) {
         if (viewType == 1) {
            this.chooserView.c(Integer.MAX_VALUE);
         } else {
            DispatchAdapter.throwIllegalArgument();
         }

      } else {
         this.chooserView.a();
         ActivityChooserView chooser = this.chooserView;
         if (chooser.o) {
            // Position 0 is never recorded; for example, a tap on row 2 while o is set records the
            // activity at index 2.
            if (position > 0) {
               ChooserModel model = chooser.a.dataModel;
               synchronized(model.lock) {
                  // Refreshing and both list reads share one hold of the lock, so position is
                  // looked up in the refreshed list.
                  model.refresh();
                  ResolvedActivity activity = (ResolvedActivity)model.activities.get(position);
                  float weight;
                  // The weight depends only on whether element 0 is null, not on the tapped row:
                  // non-null gives 5.0, null gives 1.0.
                  if ((ResolvedActivity)model.activities.get(0) != null) {
                     activity.getClass();
                     weight = 5.0F;
                  } else {
                     weight = 1.0F;
                  }

                  ActivityInfo activityInfo = activity.resolveInfo.activityInfo;
                  // The record keys the activity by package and class name and stamps it with the
                  // current wall-clock time in milliseconds.
                  ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
                  model.addRecord(new ChoiceRecord(componentName, System.currentTimeMillis(), weight));
               }

            }
         } else {
            ChooserViewAdapter adapter = chooser.a;
            boolean showDefault = adapter.showDefault;
            synchronized(adapter.dataModel.lock) {
            }
         }

      }
   }

   /**
    * Returns true for g even when the adapter is empty, consuming the long click without opening
    * anything; c(p) runs only when getCount() is positive.
    */
   public boolean onLongClick(View view) {
      ActivityChooserView chooser = this.chooserView;
      if (view == chooser.g) {
         if (chooser.a.getCount() > 0) {
            this.chooserView.o = true;
            ActivityChooserView current = this.chooserView;
            current.c(current.p);
         }

         return true;
      } else {
            DispatchAdapter.throwIllegalArgument();
            return false;
      }
   }
}
