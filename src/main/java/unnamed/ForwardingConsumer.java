/*
 * Consumer that forwards each accepted value, together with two stored objects, to one of two
 * static calls chosen by mode.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.pelteno.insider.InsiderAppCardDeeplinkAction;

import java.util.function.Consumer;

import org.json.JSONObject;

public final class ForwardingConsumer implements Consumer {
   public final int mode;
   public final Object target;
   public final Object argument2;

   public ForwardingConsumer(int mode, Object target, Object argument2) {
      this.mode = mode;
      this.target = target;
      this.argument2 = argument2;
   }

   @Override
   public final void accept(Object value) {
      int mode = this.mode;
      Object argument2 = this.argument2;
      Object target = this.target;
      // Mode 0 passes value as a String along with the stored JSONObject; every other mode passes
      // it as an Integer along with the stored String. A value of the wrong type throws
      // ClassCastException.
      switch(mode) {
      case 0:
         InsiderAppCardDeeplinkAction.runPutJsonValue((InsiderAppCardDeeplinkAction)target, (JSONObject)argument2, (String)value);
         return;
      default:
         SessionReportingCoordinator.e((SessionReportingCoordinator)target, (String)argument2, (Integer)value);
      }
   }
}
