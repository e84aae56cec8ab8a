/*
 * Function reference bound to a MultiTouchViewPager. It forwards an int scroll state to the
 * pager's onPageScrollStateChanged through an accessor. The name, owner and signature methods
 * describe that target for Kotlin reflection.
 */
package unnamed;

import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager;

import kotlin.reflect.KDeclarationContainer;

public final class PageScrollStateChangedReference extends BoundFunctionReference implements Function1 {
    public PageScrollStateChangedReference(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final String getName() {
        return "onPageScrollStateChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MultiTouchViewPager.class);
    }

    @Override
    public final String getSignature() {
        return "onPageScrollStateChanged(I)V";
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number and is unboxed to the int state; anything else fails the
        // cast.
        int intValue = ((Number) obj).intValue();
        MultiTouchViewPager._access$onPageScrollStateChanged((MultiTouchViewPager) this.receiver, intValue);
        return Unit.INSTANCE;
    }
}
