/*
 * Script object named "internal.remoteConfig" that exposes a getValue function backed by a
 * RemoteConfigProvider.
 */
package unnamed;

import java.util.List;

public final class RemoteConfigFunction extends ScriptObject
{
    public RemoteConfigFunction(final String s, final RemoteConfigProvider remoteConfigProvider) {
        super("internal.remoteConfig");
        this.properties.put("getValue", new GetValueFunction(this, remoteConfigProvider));
    }
    
    @Override
    public final ScriptValue execute(final ScriptContext scriptContext, final List list) {
        // Calling the object itself does nothing and always returns ScriptValue.EMPTY. The work is
        // done through its getValue property.
        return ScriptValue.EMPTY;
    }
}
