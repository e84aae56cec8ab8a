/*
 * Returns one shared volatile FlagsHolder, created at class load, typed as Service2.
 */
package unnamed;

public abstract class ServiceLocator {

    public static volatile FlagsHolder instance = new FlagsHolder();

    public static Service2 getInstance() {
        return instance;
    }

}
