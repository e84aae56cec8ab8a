package unnamed;

import java.util.Map;

public final class MapFactory extends MapHolder2 {
    // 0 builds a map from HashMapCreator, anything else from LinkedMapCreator
    public final int mode;
    public final int expectedSize;

    /**
     * First argument is the expected size and second the mode, the reverse of the field order.
     */
    public MapFactory(int i, int i2) {
        super();
        this.mode = i2;
        this.expectedSize = i;
    }

    @Override // unnamed.MapHolder2
    public final Map asMap() {
        switch (this.mode) {
            case 0:
                return HashMapCreator.createWithExpectedSize(this.expectedSize);
            default:
                return LinkedMapCreator.createWithExpectedSize(this.expectedSize);
        }
    }
}
