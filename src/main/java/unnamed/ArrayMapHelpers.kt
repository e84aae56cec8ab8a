package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * A global incrementing id that will be used to assign a unique id to semantics nodes.
 */
val nextSemanticsId = AtomicInteger(0)

internal fun addSemanticsPropertiesFrom(
    info: InspectorData,
    config: TranslationProperties,
) {
    val properties = info.properties

    // Keys are property names. If two properties share a name, associate keeps the last value.
    properties.set(
        "properties",
        config.asIterable().associate {
            it.key.name to it.value
        }
    )
}

fun ModifierChain.clearAndSetSemantics(properties: (Any?) -> Unit): ModifierChain =
    then(ClearingSemanticsElement(properties))

/**
 * addAndGet pre-increments, so the first id is 1. It is atomic, so concurrent callers never get
 * the same id.
 */
fun generateSemanticsId() =
    nextSemanticsId.addAndGet(1)

fun ModifierChain.semantics(mergeDescendants: Boolean = false, properties: (Any?) -> Unit): ModifierChain =
    then(AppendingSemanticsElement(mergeDescendants, properties))
