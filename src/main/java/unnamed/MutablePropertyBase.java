/*
 * Adds the Kotlin KMutableProperty marker to PropertyReference, passing each constructor's
 * receiver, owner class, name, signature and flags straight to the superclass.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KMutableProperty;

/**
 * Base class for mutable property references.
 */
public abstract class MutablePropertyBase extends PropertyReference implements KMutableProperty {
	public MutablePropertyBase() {
		super();
	}

	public MutablePropertyBase(Object receiver) {
		super(receiver);
	}

	public MutablePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}
