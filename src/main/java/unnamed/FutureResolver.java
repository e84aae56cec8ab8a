/*
 * Declares one callback that takes a CallbackToFutureAdapter Completer and returns an object.
 */
package unnamed;

public interface FutureResolver {

    Object resolve(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer);
}
