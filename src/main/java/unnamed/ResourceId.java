package unnamed;

/**
 * Two kinds of integer identifier, one for data sources and one for resource providers, each with
 * value semantics. Two ids are equal only when they are the same subclass and hold the same
 * integer. A DataSourceId and a ResourceProviderId with equal values are therefore never equal.
 * hashCode depends only on the integer, and toString prints the class name and the value.
 */
public abstract class ResourceId {
    public static final class DataSourceId extends ResourceId {
        public final int value;

        public DataSourceId(int value) {
            // The int passed up is ignored by the base constructor.
            super(0);
            this.value = value;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The instanceof test also rejects null and the other subclass.
            if (!(other instanceof DataSourceId)) {
                return false;
            }
            DataSourceId other2 = (DataSourceId) other;
            return this.value == other2.value;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.value);
        }

        @Override
        public final String toString() {
            // Value 7 prints as DataSourceId(value=7).
            StringBuilder sb = new StringBuilder("DataSourceId(value=");
            return sb.append(this.value).append(')').toString();
        }
    }

    public static final class ResourceProviderId extends ResourceId {
        public final int value;

        public ResourceProviderId(int value) {
            super(0);
            this.value = value;
        }

        @Override
        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            // The instanceof test also rejects null and a DataSourceId.
            if (!(that instanceof ResourceProviderId)) {
                return false;
            }
            ResourceProviderId other = (ResourceProviderId) that;
            return this.value == other.value;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.value);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ResourceProviderId(value=");
            return sb.append(this.value).append(')').toString();
        }
    }

    public ResourceId() {

    }

    /**
     * Takes an int it does not use and delegates to the no-argument constructor.
     */
    public ResourceId(int i) {
        this();
    }

}
