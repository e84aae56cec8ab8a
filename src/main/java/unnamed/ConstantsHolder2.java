/*
 * Holds one shared FirebaseAppCheckFactory created at class initialization.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final FirebaseAppCheckFactory instance = new FirebaseAppCheckFactory();
}
