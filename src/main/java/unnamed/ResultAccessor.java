/*
 * Singleton function that casts its argument to ResultHolder and returns its getResult() value;
 * any other argument type fails the cast.
 */
package unnamed;

public final class ResultAccessor extends FunctionBase implements Function1 {
    public static final ResultAccessor INSTANCE = new ResultAccessor(1);

    public ResultAccessor(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ResultHolder holder = (ResultHolder) obj;
        return holder.getResult();
    }
}
