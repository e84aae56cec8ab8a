/*
 * Models text link annotations as a URL link or a tag-identified clickable, both with optional
 * styles and an optional interaction listener.
 */
package unnamed

sealed class AnnotatedLink : TextAnnotation {
    abstract val styles: PartialState?
    data class Url(
        val url: String,
        override val styles: PartialState? = null,
        val linkInteractionListener: LinkListener? = null,
    ) : AnnotatedLink() {

        // Only the url appears in toString; styles and listener are left out.
        override fun toString(): String = "LinkAnnotation.Url(url=$url)"
    }

    data class Clickable(
        val tag: String,
        override val styles: PartialState? = null,
        val linkInteractionListener: LinkListener?,
    ) : AnnotatedLink() {
        override fun toString(): String = "LinkAnnotation.Clickable(tag=$tag)"
    }
}
