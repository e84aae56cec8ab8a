/*
 * Keeps the licence credentials and the listener list as static state for the whole process.
 * setLicenseOptions checks and stores the key and secret once; getLicenseOptions then packs them
 * into ReadingSystemEngineLicenseOptions and throws ApiKeyNotSetException while either is still
 * null. Listeners are added without duplicates, and additions and removals take the class lock.
 */
package unnamed;

import com.telnetro.nativebridge.message.readingsystemengine.ReadingSystemEngineLicenseOptions;
import com.telnetro.readingsystem.exception.ApiKeyNotSetException;

import com.telnetro.readingsystem.listener.OnLicenseEventListener;

import java.util.ArrayList;

import kotlin.text.Regex;

public abstract class LicenseConfig {

   /**
    * Accepts only lowercase hex in 8-4-4-4-12 groups, with version digit 1 to 5 and variant digit
    * 8, 9, a or b; matches needs the whole string to fit, so uppercase keys fail.
    */
   public static final Regex UUID_PATTERN = new Regex("[0-9a-f]{8}-[0-9a-f]{4}-[1-5][0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}");
   public static String licenseId = null;
   public static final ArrayList<OnLicenseEventListener> entries;
   // Same list instance as entries.
   public static final ArrayList<OnLicenseEventListener> entriesRef;
   public static String licenseKey;


   static {
      entries = new ArrayList();
      entriesRef = entries;
   }

   public static ReadingSystemEngineLicenseOptions getLicenseOptions() {
      try {
         String key = licenseKey;
         if(key == null) {
            throw new ApiKeyNotSetException();
         }
         String id = licenseId;
         if(id == null) {
            throw new ApiKeyNotSetException();
         }
         return new ReadingSystemEngineLicenseOptions(key, id);
      } catch (Throwable thrown) {
         // Any throwable, ApiKeyNotSetException included, is rethrown as it is, unwrapped,
         // although the method declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows the throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Sets the licence API key and secret: both must be non-blank, the key must be a UUID, and they
    * can only be set once.
    */
   public static synchronized void setLicenseOptions(String licenseApiKey, String licenseApiSecret) {
      if(licenseApiKey == null || licenseApiKey.trim().isEmpty() || licenseApiSecret == null || licenseApiSecret.trim().isEmpty()) {
         throw new IllegalArgumentException("The license API key and secret must not be blank.");
      }
      if(!UUID_PATTERN.matches(licenseApiKey)) {
         throw new IllegalArgumentException("The license API key is not valid.");
      }
      // Checked after the format checks, so a malformed key on a second call reports the format
      // error, not the set-once error.
      if(licenseKey != null || licenseId != null) {
         throw new IllegalStateException("The license options can only be set once.");
      }
      licenseKey = licenseApiKey;
      licenseId = licenseApiSecret;
   }

   public static synchronized void addOnLicenseEventListener(OnLicenseEventListener listener) {
      // contains uses equals, so a listener equal to one already present is not added again.
      if(!entries.contains(listener)) {
         entries.add(listener);
      }
   }

   public static synchronized void removeOnLicenseEventListener(OnLicenseEventListener listener) {
      entries.remove(listener);
   }
}
