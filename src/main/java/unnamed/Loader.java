/*
 * Declares one load operation, which takes a continuation and returns an Object.
 */
package unnamed;

public interface Loader {
    Object load(ArgsSuspendContinuation continuation);
}
