/*
 * A Play services API client tied to one static API descriptor. The static initializer builds that
 * descriptor once from a client builder and a client key, and every instance is created with no
 * options and default settings.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.b;

public final class ClientNotificationClient extends b {

  public static final int NONE = 0;
  public static final a API;

  static {
    a.d_2 clientKey = new a.d_2();
    NotificationClientBuilder clientBuilder = new NotificationClientBuilder();
    API = new a("ClientNotification.API", clientBuilder, clientKey);
  }

  public ClientNotificationClient(Context context) {
    super(context, API, NoOptions.NO_OPTIONS, ClientSettings.DEFAULT_SETTINGS);
  }
}
