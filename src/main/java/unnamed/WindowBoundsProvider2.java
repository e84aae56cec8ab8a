/*
 * Reads the activity's window bounds by reflection: it takes the windowConfiguration field of
 * Configuration, calls that object's getBounds method and returns a copy of the Rect it gives
 * back. If the field or method cannot be found, accessed or invoked, it logs a warning and falls
 * back to LegacyWindowBoundsProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public final class WindowBoundsProvider2 implements WindowBoundsProvider {
   public static final WindowBoundsProvider2 INSTANCE = new WindowBoundsProvider2();

   @Override
   public final Rect getWindowBounds(Activity activity) {
      Configuration configuration = activity.getResources().getConfiguration();
      try {
         Field field = Configuration.class.getDeclaredField("windowConfiguration");
         field.setAccessible(true);
         Object obj = field.get(configuration);
         Method method = obj.getClass().getDeclaredMethod("getBounds", new Class[0]);
         Object invoke = method.invoke(obj, new Object[0]);
         Objects.requireNonNull(invoke, "null cannot be cast to non-null type android.graphics.Rect");
         // A new Rect is returned, so a caller that changes it does not change the Rect that
         // getBounds returned.
         return new Rect((Rect) invoke);
      } catch (Exception e) {
         // Only the four reflection failures lead to the fallback; any other exception, such as
         // the NullPointerException from the null check or a ClassCastException, is rethrown
         // unchanged.
         if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
            throw rethrow(e);
         }
         WindowBoundsProvider.Companion.getClass();
         Log.w(DefaultWindowProvider.TAG, e);
         return LegacyWindowBoundsProvider.INSTANCE.getWindowBounds(activity);
      }
   }

   // Rethrows any exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased at run time, so the original Throwable is thrown as it
      // is, whether it is checked or not.
      throw (T) thrown;
   }
}
