/*
 * Kotlin Function1 whose behaviour is chosen by kind: an identity test against the operand,
 * returning the operand, or a navigation graph call.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavGraphImpl;

public final class SwitchingFunction implements Function1 {
    
    public final int kind;
    public final Object operand;

    public SwitchingFunction(Object operand, final int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {

            // Returns true when the argument is the operand itself, or a DelegatingElement whose
            // delegate is the operand.
            case 0: {
                if (o == operand) {
                    return true;
                }
                DelegatingElement element = o instanceof DelegatingElement ? (DelegatingElement) o : null;
                return (element != null ? ((DelegatingNode) element).delegate : null) == operand;
            }
            case 1:
                return operand;
            // Kinds 2 and 3 unbox the argument, so null or non-Integer input throws, and otherwise
            // return the operand.
            case 2:
                int intValue = (Integer)o;
                return operand;
            case 3:
                int index = (Integer)o;
                return operand;
            // Any other kind passes the argument, as a NavDestination, with the operand to
            // NavGraphImpl.b.
            default: {
                NavDestination d = (NavDestination)o;
                return NavGraphImpl.b(operand, d);
            }
        }
    }
}
