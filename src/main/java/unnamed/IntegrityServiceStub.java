/*
 * Base for a Binder-backed integrity service: asInterface returns null for a null binder, reuses
 * the binder's in-process RemoteService when there is one, and otherwise wraps the binder in an
 * IntegrityServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IntegrityServiceStub extends BinderStubBase
    implements RemoteService {

  public static RemoteService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IIntegrityService");
    if ((localInterface instanceof RemoteService)) {
      return (RemoteService) localInterface;
    }
    return new IntegrityServiceProxy(binder, "com.google.android.play.core.integrity.protocol.IIntegrityService", 0);
  }

  protected IntegrityServiceStub() {
    super(null);
  }
}
