/*
 * Decides once, during class initialization, which composition local supplies the saved-state
 * registry owner. It reflectively fetches the platform's local from the Compose UI class when that
 * getter lacks the Experimental annotation. If the getter is annotated, or the lookup fails or
 * returns something that is not a ProvidableLocal, it creates its own static composition local
 * with a default value supplier instead.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class SavedStateRegistryOwnerLocal {
    public static final ProvidableLocal localSavedStateRegistryOwner;

    static {
        Object result;
        try {
            EmptyHolder5 emptyHolder5 = ResultBox.Companion;
            ClassLoader classLoader = ClassLoaderAnchor.class.getClassLoader();
            // The getter is loaded by name through this class loader, so an absent class throws
            // and falls into the failure path.
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                    .getMethod("getLocalSavedStateRegistryOwner", null);
            ProvidableLocal providableLocal = null;
            boolean marked = false;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof Experimental) {
                    marked = true;
                    break;
                }
            }
            // The reflective local is only used when the getter carries no marker annotation
            if (!marked) {
                Object invoke = method.invoke(null, null);
                if (invoke instanceof ProvidableLocal) {
                    providableLocal = (ProvidableLocal) invoke;
                }
            }
            result = ResultBox.constructor_impl(providableLocal);
        } catch (Throwable th) {
            EmptyHolder5 emptyHolder52 = ResultBox.Companion;
            result = ResultBox.constructor_impl(ResultUtils.createFailure(th));
        }
        // A failure and a null result both reach the fallback below.
        ProvidableLocal providableLocal2 = (ProvidableLocal) (!ResultBox.isFailure_impl(result) ? result : null);
        localSavedStateRegistryOwner = providableLocal2 == null ? CompositionLocalFactory.staticCompositionLocalOf(new DefaultValueSupplier(11)) : providableLocal2;
    }

    public static final ProvidableLocal getLocalSavedStateRegistryOwner() {
        return localSavedStateRegistryOwner;
    }
}
