/*
 * Suspending fetch of content by id that reports progress through a callback.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContentFetcher {
  Object fetch(ProgressCallback onProgress, String id, Continuation completion);
}
