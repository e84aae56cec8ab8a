/*
 * Exposes any typed array as an Iterator by wrapping it in ArrayIterator.
 */
package unnamed

fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
