package unnamed;

/**
 * Holds the one shared FirebaseCrashlyticsFactory; class initialisation creates it on first use.
 */
final class FirebaseCrashlyticsFactoryHolder {
    static final FirebaseCrashlyticsFactory INSTANCE = new FirebaseCrashlyticsFactory();
}
