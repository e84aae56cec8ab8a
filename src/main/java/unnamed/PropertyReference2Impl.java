/*
 * Kotlin property reference taking two receivers. invoke forwards to get, while getDelegate and
 * getGetter go through the reflected KProperty2 that computeReflected obtains from
 * Reflection.property2.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty2;

public abstract class PropertyReference2Impl extends PropertyReference2 implements KProperty2 {
   public PropertyReference2Impl(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }

   public PropertyReference2Impl() {
   }

   @Override
   public Object invoke(Object receiver1, Object receiver2) {
      return this.get(receiver1, receiver2);
   }

   @Override
   public Object getDelegate(Object p1, Object p2) {
      // The cast holds because computeReflected supplies the reflected object from
      // Reflection.property2, which returns a KProperty2.
      return ((KProperty2)this.getReflected()).getDelegate(p1, p2);
   }

   @Override
   public KProperty2.Getter getGetter() {
      return ((KProperty2)this.getReflected()).getGetter();
   }

   @Override
   public KCallable computeReflected() {
      return Reflection.property2(this);
   }
}
