package unnamed

import kotlin.reflect.KDeclarationContainer

/**
 * A declaration container backed by a Java class.
 */
public interface JvmDeclarationContainer : KDeclarationContainer {
    /**
     * The Java class whose declarations this container exposes.
     */
    public val jClass: Class<*>

}
