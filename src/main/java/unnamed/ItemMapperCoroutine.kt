/*
 * Applies the mapper to the statement held by a library entity state.
 */
package unnamed

class ItemMapperCoroutine(val mapper: Function1<DbStatement, Any?>) {
    public final suspend fun run(state: ItemLibraryState): Any? {
        return mapper((state as ItemLibraryEntity).statement)
    }
}
