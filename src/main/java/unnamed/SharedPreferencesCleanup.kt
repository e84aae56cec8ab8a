/*
 * Runs as a suspend block once a migration finishes. It removes the migrated keys, or every entry
 * when no key set is given, and commits the change at once. It then deletes the preferences file
 * if nothing is left in it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Removes the migrated keys and deletes the emptied preferences file; extends the stdlib's internal base class
class SharedPreferencesCleanup(
    val migration: SharedPrefsMigration,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    var label: Int = 0

    /**
     * Each run gets a new instance bound to the same migration.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> =
        SharedPreferencesCleanup(migration, completion as Continuation<Any?>)

    override fun invoke(completion: Continuation<Unit>): Any? =
        (create(completion) as SharedPreferencesCleanup).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        label = 1
        val editor = migration.sharedPreferences.value.edit()
        val keys = migration.keys
        // A null key set means everything was migrated, so the whole file is cleared.
        if (keys == null) {
            editor.clear()
        } else {
            keys.forEach { key ->
                editor.remove(key)
            }
        }
        // commit writes at once and returns false on failure. A false result becomes an IO failure
        // instead of being ignored.
        val success = editor.commit()
        if (!success) {
            throwIOFailure("Unable to delete migrated keys from SharedPreferences.")
        } else {
            // The file is deleted only when it is empty and both a context and a file name are
            // available.
            if (migration.sharedPreferences.value.all.isEmpty()) {
                val context = migration.context
                if (context != null) {
                    val name = migration.preferencesName
                    if (name != null) {
                        SharedPreferencesFiles.deleteSharedPreferences(context, name)
                    }
                }
            }
            // Clearing the set after a successful commit means a later run removes nothing more.
            keys?.clear()
            return Unit

        }

        return null

    }
}
