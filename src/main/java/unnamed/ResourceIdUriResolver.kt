/*
 * Turns a numeric Android resource ID into an android.resource URI under the app's package, and
 * returns null when the ID names no resource.
 */
package unnamed

import android.content.res.Resources

internal class ResourceIdUriResolver : nr6<Any, chc> {

    override fun a(
        input: Any,
        options: v78,
    ): chc? {
        // Any Number is accepted, and toInt truncates wider values, for example a Long outside the
        // Int range.
        val resId = (input as Number).toInt()
        val context = options.a

        try {
            // A missing ID makes the lookup throw NotFoundException, which is handled below as
            // null.
            if (context.resources.getResourceEntryName(resId) == null) {
                return null
            }
        } catch (e: Resources.NotFoundException) {
            return null
        }

        return "android.resource://${context.packageName}/$resId".toUri()
    }
}
