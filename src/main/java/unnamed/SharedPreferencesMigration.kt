package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Decides whether data from a [SharedPreferences] needs to be migrated.
 *
 * @param produceSharedPreferences  a lambda that will be called lazily. This
 * initializer should return a SharedPreferences object.
 * @param keys The keys in the SharedPreferences that should be migrated. [MIGRATE_ALL_KEYS]
 * selects the entire SharedPreferences.
 * @param shouldRunMigration a lambda that will be called to determine whether the migration should
 * run. The migration won't run if it returns false.
 * @param context The context the SharedPreferences were opened from, if any.
 * @param preferencesName The name of the SharedPreferences, if known.
 */
class SharedPreferencesMigration<T> private constructor(
  produceSharedPreferences: () -> SharedPreferences,
  keys: Set<String>,
  private val shouldRunMigration: suspend (T) -> Boolean,
  private val cleaner: suspend (SharedPreferences, T) -> T,
  private val context: Context?,
  private val preferencesName: String?
) {

  /**
   * Opened on first use in shouldMigrate, not at construction, and at most once.
   */
  private val sharedPreferences by lazy(produceSharedPreferences)

  // null means that every key is migrated
  private val keysToMigrate: MutableSet<String>? =
    if (keys === MIGRATE_ALL_KEYS) null else keys.toMutableSet()

  /** Convenience constructor for specifying a custom SharedPreferences and filtering keys.  */
  @JvmOverloads
  constructor(
    produceSharedPreferences: () -> SharedPreferences,
    keys: Set<String> = MIGRATE_ALL_KEYS,
    shouldRunMigration: suspend (T) -> Boolean = { true },
    cleaner: suspend (SharedPreferences, T) -> T
  ) : this(
    produceSharedPreferences,
    keys,
    shouldRunMigration,
    cleaner,
    null,
    null
  )

  /** Convenience constructor that reads the SharedPreferences with the given name.  */
  @JvmOverloads
  constructor(
    context: Context,
    preferencesName: String,
    keys: Set<String> = MIGRATE_ALL_KEYS,
    shouldRunMigration: suspend (T) -> Boolean = { true },
    cleaner: suspend (SharedPreferences, T) -> T
  ) : this(
    {
      context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    },
    keys,
    shouldRunMigration,
    cleaner,
    context,
    preferencesName
  )

  suspend fun shouldMigrate(currentData: T): Boolean {
    // Checked first, so when it returns false the SharedPreferences are never opened.
    if (!shouldRunMigration(currentData)) {
      return false
    }
    // Use our SharedPreferences as our source of truth.
    val sp = sharedPreferences
    // Null only when the caller passed the MIGRATE_ALL_KEYS instance itself: the check is by
    // identity, so an equal set is treated as a plain list of keys.
    return if (keysToMigrate == null) {
      // We filter by null keys this loads all shared preferences from SharedPreferences.
      sp.all.isNotEmpty()
      // We're trying to migrate only a set of given keys. We'll look through the sharedPreference's
      // current keys and compare them to the set of keys the caller has asked us to migrate.
    } else {
      // True if at least one requested key is present; an empty key set always gives false.
      keysToMigrate.any { key -> sp.contains(key) }
    }
  }
}
