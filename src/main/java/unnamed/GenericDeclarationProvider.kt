/*
 * Supplies a reflective GenericDeclaration on demand, and as a fun interface it can be implemented
 * with a lambda.
 */
package unnamed

import java.lang.reflect.GenericDeclaration

fun interface GenericDeclarationProvider {
    fun findJavaDeclaration(): GenericDeclaration
}
