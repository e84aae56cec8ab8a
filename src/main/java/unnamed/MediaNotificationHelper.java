/*
 * Thin static wrappers: one makes an empty Notification.ProgressStyle, the other opens a content
 * URI through MediaStore.openAssetFileDescriptor.
 */
package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public abstract class MediaNotificationHelper {

   public static Notification.ProgressStyle createProgressStyle() {
      return new Notification.ProgressStyle();
   }

   public static AssetFileDescriptor openAssetFileDescriptor(ContentResolver resolver, Uri uri) throws FileNotFoundException {
      // "r" asks for read-only access; the null CancellationSignal means the open cannot be
      // cancelled.
      return MediaStore.openAssetFileDescriptor(resolver, uri, "r", null);
   }
}
