/*
 * Converts Uri data through UriConverter; other data types fail the cast.
 */
package unnamed;

import android.net.Uri;

public final class CoilUriMapper implements Mapper {
   @Override
   public final ParsedUri map(Object data, Options options) {
      return UriConverter.toCoilUri((Uri) data);
   }
}
