package unnamed;

public enum ConstantWeigher {
    INSTANCE;

    public int weigh(Object obj, Object obj2) {
        return 1;
    }
}
