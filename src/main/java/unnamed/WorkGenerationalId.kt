/*
 * Identifies work by spec id and generation; equality compares both fields.
 */
package unnamed

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
