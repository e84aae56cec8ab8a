/*
 * A Callable that synchronously parses a Lottie composition from a zip stream, with name passed as
 * the cache key, so the blocking parse can be handed to an executor.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class CompositionCallable implements Callable {
   public final int type;
   public final Context context;
   public final ZipInputStream zipStream;
   public final String name;

   public CompositionCallable(final Context context, final ZipInputStream zipStream, final String name, final int type) {
      this.type = type;
      this.context = context;
      this.zipStream = zipStream;
      this.name = name;
   }

   @Override
   public final Object call() {
      Object result;
      // Both branches make the same call, so type has no effect on the result.
      switch (this.type) {
         default:
            result = LottieCompositionFactory.fromZipStreamSync(this.context, this.zipStream, this.name);
            break;
         case 0:
            result = LottieCompositionFactory.fromZipStreamSync(this.context, this.zipStream, this.name);
      }

      return result;
   }
}
