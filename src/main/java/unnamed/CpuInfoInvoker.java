/*
 * Zero-argument function that reads CPU info from its holder. Kind 0 uses the getCpuInfo accessor
 * and any other kind uses the V2 accessor.
 */
package unnamed;

public final class CpuInfoInvoker extends LambdaBase implements Function0 {
    public final int kind;
    public final CpuInfoHolder owner;

    public CpuInfoInvoker(CpuInfoHolder cpuInfoHolder, int i) {
        super(0);
        this.kind = i;
        this.owner = cpuInfoHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CpuInfoHolder._access$getCpuInfo(this.owner);
            default:
                return CpuInfoHolder._access$getCpuInfoV2(this.owner);
        }
    }
}
