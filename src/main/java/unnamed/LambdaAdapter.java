/*
 * Adapts one Function1 to three callback interfaces. apply picks a paging DataSource static helper
 * by kind and passes it the function and the argument. onActivityResult forwards an ActivityResult
 * with the function to LoginFragment.i, and mapDouble invokes the function on a double and reads
 * back a number.
 */
package unnamed;

import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import com.facebook.login.LoginFragment;

import java.util.List;

public final class LambdaAdapter implements PagingState2, ActivityResultCallback, DoubleTransform {

    /**
     * Only apply reads this; onActivityResult ignores it, and mapDouble gives every kind the same
     * result.
     */
    public final int kind;

    public final Function1 function;


    public LambdaAdapter(int k, Function1 f) {
        this.kind = k;
        this.function = f;
    }

    @Override
    public Object apply(Object param) {

        // Kind 0 passes param uncast, but every other branch casts it to List, so a non-List
        // argument there throws ClassCastException. Kind 6 and kinds from 10 upward all land on
        // the default PositionalDataSource.f.
        switch (this.kind) {
            case 0: return DataSource.b(this.function, param);
            case 1: return DataSource.c(this.function, (List) param);
            case 2: return DataSource.Factory.b(this.function, (List) param);
            case 3: return DataSource.Factory.d(this.function, (List) param);
            case 4: return ItemKeyedDataSource.h(this.function, (List) param);
            case 5: return ItemKeyedDataSource.g(this.function, (List) param);
            case 7: return PageKeyedDataSource.h(this.function, (List) param);
            case 8: return PageKeyedDataSource.g(this.function, (List) param);
            case 9: return PositionalDataSource.g(this.function, (List) param);
            default: return PositionalDataSource.f(this.function, (List) param);
        }
    }

    @Override
    public void onActivityResult(Object x) {
        ActivityResult result = (ActivityResult) x;
        LoginFragment.i(this.function,  result);
    }

    @Override
    public double mapDouble(double value) {
        switch (this.kind) {
            case 11: {
                RangeState.Companion companion = RangeState.Companion;
                // The double is boxed for invoke, and the result must be a Number or the cast
                // throws.
                return ((Number) this.function.invoke(value)).doubleValue();
            }
            case 12: {
                RangeState.Companion companion = RangeState.Companion;
                return ((Number) this.function.invoke(value)).doubleValue();
            }
            case 13: {
                RangeState.Companion companion = RangeState.Companion;
                return ((Number) this.function.invoke(value)).doubleValue();
            }
            default: {
                RangeState.Companion companion = RangeState.Companion;
                return ((Number) this.function.invoke(value)).doubleValue();
            }
        }
    }
}
