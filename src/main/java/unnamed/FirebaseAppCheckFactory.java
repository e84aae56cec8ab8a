/*
 * Dagger factory for FirebaseAppCheck. create returns one shared factory instance, and each get
 * asks FirebaseAppCheck.getInstance for the singleton and rejects a null result.
 */
package unnamed;

import com.google.firebase.appcheck.FirebaseAppCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAppCheckFactory implements Factory {
   public static FirebaseAppCheckFactory create() {
      return ConstantsHolder2.INSTANCE;
   }

   public static FirebaseAppCheck provideFirebaseAppCheck() {
      FirebaseAppCheckModule.INSTANCE.getClass();
      FirebaseAppCheck instance = FirebaseAppCheck.getInstance();
      instance.getClass();
      return Preconditions.checkNotNullFromProvides(instance);
   }

   @Override
   public final Object get() {
      return provideFirebaseAppCheck();
   }
}
