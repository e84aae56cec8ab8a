/*
 * Static entry point that asks a FailureHolder for its fast-path failure.
 */
package unnamed;

public abstract class FastPathFailures {

  public static Throwable tryInternalFastPathGetFailure(FailureHolder failure) {
    return failure.tryInternalFastPathGetFailure();
  }

}
