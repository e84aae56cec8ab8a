/*
 * IInterface contract: a version query and a command call carrying extras.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IMediaCommandService extends IInterface {
    int getVersion();

    void sendCommand(String packageName, String command, Bundle extras, long value);
}
