/*
 * A binder that, when registered, prepares itself and adds itself to the registry held as its host
 * adapter's target.
 */
package unnamed;

public class ColorSpaceBinder extends BinderBase {

    public static final int COLORSPACE_UNKNOWN = 0;
    public static final int COLORSPACE_BT601 = 1;
    public static final int COLORSPACE_BT709 = 2;
    public static final int COLORSPACE_BT2020 = 3;
    public final BinderHost listener;

    public ColorSpaceBinder(BinderHost listener) {
        this.listener = listener;
    }

    @Override
    public final void register() {
        // The host must be a HostAdapter whose target is a BinderRegistry, or these casts throw
        // ClassCastException.
        BinderRegistry registry = (BinderRegistry) ((HostAdapter) this.listener).target;
        RegistryItem entry = (BinderRegistry.Entry) (Object) this;
        entry.prepare();
        registry.binders.add(entry);
    }
}
