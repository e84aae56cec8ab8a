/*
 * Wraps the generated view binding's static inflate method as a three-argument Kotlin function
 * reference, so INSTANCE can be passed wherever a (LayoutInflater, ViewGroup, Boolean) function is
 * expected. invoke casts its arguments, throws NullPointerException on a null inflater, and
 * returns the binding that inflate builds with the given parent and attach flag.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torberio.scoop.presentation.databinding.ViewShimmerItemContentBinding;

public final class ShimmerBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final ShimmerBindingInflater INSTANCE = new ShimmerBindingInflater(3, ViewShimmerItemContentBinding.class, "inflate",
           "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/torberio/scoop/databinding/ViewShimmerItemContentBinding;",
           0);

   public ShimmerBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      LayoutInflater inflater = (LayoutInflater) p0;
      ViewGroup parent = (ViewGroup) p1;
      boolean attachToParent = (Boolean) p2;
      inflater.getClass();
      return ViewShimmerItemContentBinding.inflate(inflater, parent, attachToParent);
   }
}
