package unnamed;

public final class NegateHalf extends LambdaBase implements Function1 {
    public static final NegateHalf INSTANCE = new NegateHalf(1);

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Integer division truncates toward zero: 5 gives -2, and -5 gives 2.
        return Integer.valueOf((-((Number) obj).intValue()) / 2);
    }

    public NegateHalf(int i) {
        super(i);
    }
}
