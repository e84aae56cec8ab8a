/*
 * Holds four untyped captured values and implements four callback interfaces, each of which casts
 * the fields back to the types it expects. An instance works only through the interface whose
 * types match what it was built with; any other use fails with ClassCastException. runCommand
 * passes an event to a runtime's command handler, and completed forwards the values plus a bundle
 * to LoginManager. create builds track info for one index, and resolve schedules a delayed task
 * and then sends a session-token command.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.facebook.LoginStatusCallback;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;

public final class CapturedArgs implements TrackFactory, PlatformServiceClient.CompletedListener, Presenter, FutureResolver {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CapturedArgs(Object first, Object second, Object third, Parcelable fourth) {
        this.first = first;
      this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

  /**
   * The parameters arrive in a different order from the fields: the first String goes to second
   * and the LoginLogger goes to first, matching the casts in completed.
   */
  public CapturedArgs(String second, LoginLogger first, LoginStatusCallback third, String fourth) {
    this.second = second;
    this.first = first;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
    public void runCommand(Event2 event) {

      int z = Runtime.CODE;
      Runtime runtime = (Runtime) this.first;
      Tag tag = (Tag) this.second;

      Bundle bundle = (Bundle) this.third;
      ResultReceiver resultReceiver = (ResultReceiver) this.fourth;

      // A null bundle is replaced with Bundle.EMPTY, so the command handler never receives null.
      Bundle apply = bundle == null ? Bundle.EMPTY : bundle;
      ListenableFuture future = runtime.commandHandler.handleCommand(event, tag, apply);
      // The returned future gets a listener only when a result receiver was captured; otherwise
      // the result is not observed here.
      if(resultReceiver !=null) {
          future.addListener(new MultiTaskRunnable(5,future,resultReceiver), ExecutorUtils.directExecutor());

        }
    }

  @Override
  public void completed(Bundle bundle) {
    LoginManager.c((String)this.second, (LoginLogger) this.first, (LoginStatusCallback) this.third, (String)this.fourth, bundle);
  }

  @Override
  public ImmutableElementList create(Format format, int[] support, int index) {
    SelectorParameters parameters = (SelectorParameters) this.first;
    String text = (String) this.second;
    int[] flags = (int[]) this.third;
    Point size = (Point) this.fourth;
    TrackOrdering ordering = TrackSelectorImpl.ORDERING;
    // flags is read at the same index as the track, so it must hold at least index + 1 entries.
    return TrackSelectorImpl.TrackInfo.createForTrackGroup(index, format, parameters, support, text, flags[index], size);
  }

  @Override
  public Object resolve(androidx.concurrent.futures.b completer) {
    int TYPE_SESSION = SessionTokenTypes.TYPE_SESSION;
      Handler handler = (Handler)this.first;

      SessionHolder sessionHolder = (SessionHolder)this.second;
      LegacyController client = (LegacyController)this.third;
      SessionListener listener = (SessionListener)this.fourth;
    // The delayed task is posted 500 ms ahead before the command is sent, whatever the command's
    // outcome turns out to be.
    handler.postDelayed(new MultiTaskRunnable(21,completer, sessionHolder), 500L);

    TokenResultReceiver futureCallback = new TokenResultReceiver(handler,handler, completer, listener, sessionHolder);
    LegacyController controllerLegacy = client;
    String command = "androidx.media3.session.SESSION_COMMAND_REQUEST_SESSION3_TOKEN";
    Bundle args = null;

    // command is a fixed non-empty string, so this branch is always taken and the method returns
    // "createSessionToken"; the throw below is reached only if that check fails.
    if (!TextUtils.isEmpty(command)) {
      controllerLegacy.mediaController.impl.sendCommand(command, args, futureCallback);
      return "createSessionToken";
    }
    ArgumentChecks.throwIllegalArgument("command must neither be null nor empty");
    return null;
  }
}
