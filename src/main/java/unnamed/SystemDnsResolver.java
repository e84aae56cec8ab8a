/*
 * Resolves a host name to all of its addresses through InetAddress.getAllByName and returns them
 * as a list.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public final class SystemDnsResolver implements DnsResolver {
   public List lookupAllByName(String hostname) {
      try {
         hostname.getClass();

         try {
            InetAddress[] addresses = InetAddress.getAllByName(hostname);
            addresses.getClass();
            return n40.toList(addresses);
         } catch (NullPointerException exception) {
            Throwable unknownHost = new UnknownHostException(Preconditions2.concat("Broken system behaviour for dns lookup of ", hostname));
            unknownHost.initCause(exception);
            throw unknownHost;
         }
      } catch (Throwable thrown) {
         // Every throwable is rethrown unchanged without being declared, including the
         // NullPointerException from a null hostname.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
