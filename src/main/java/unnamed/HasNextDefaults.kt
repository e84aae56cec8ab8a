/*
 * Declares a hasNext check whose request argument defaults to null when omitted.
 */
package unnamed

public interface HasNextDefaults {

    public fun hasNext(request: NextRequest? = null): Boolean

}
