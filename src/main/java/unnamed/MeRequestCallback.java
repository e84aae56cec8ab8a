/*
 * Adapts a Graph API request callback: when the response arrives, it hands the stored cache
 * callback, user id and response to Utility.b.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.Utility;

public final class MeRequestCallback implements GraphRequest.Callback {

  public final Utility.GraphMeRequestWithCacheCallback cacheCallback;
  public final String userId;

  public MeRequestCallback(String userId, Utility.GraphMeRequestWithCacheCallback cacheCallback) {
    this.cacheCallback = cacheCallback;
    this.userId = userId;
  }

  @Override
  public final void onCompleted(GraphResponse response) {
    Utility.b(this.cacheCallback, this.userId, response);
  }
}
