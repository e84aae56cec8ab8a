/*
 * Passes a value through the migrations in list order. Each source whose shouldMigrate accepts the
 * current value adds a cleanup entry to migrated and swaps in its cleaner's output, so later
 * sources see earlier results.
 */
package unnamed

class PreferenceMigrationLambda<T>(
    @JvmField val sources: List<SharedPrefsMigration<T>>,
    @JvmField val migrated: ArrayList<Any>,
) : suspend (T) -> T {

    override suspend fun invoke(obj: T): T {
        val iterator = sources.iterator()
        var state: T = obj
        while (true) {
            if (!iterator.hasNext()) {
                return state
            }
            val src = iterator.next()
            if (src.shouldMigrate(state)) {
                migrated.add(SharedPreferencesCleanup(src, null))
                val ctx = MigrationPreferences(src.sharedPreferences.value, src.keys)
                state = src.cleaner.invoke(ctx, state)
            }
        }
    }
}
