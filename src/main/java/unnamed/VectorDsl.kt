/*
 * Builder DSL for vector images. group opens a group with the given transform and clip, runs the
 * block on the same builder, then closes it, so anything added inside belongs to that group. path
 * runs pathBuilder on a fresh command builder and adds the collected nodes with the fill and
 * stroke settings.
 */
package unnamed

import java.util.ArrayList

private fun ArrayList<Any?>.push(element: Any?): Boolean {
    return add(element)
}

/**
 * Removes and returns the last element. On an empty list the index is -1 and removeAt throws.
 */
private fun ArrayList<Any?>.pop(): Any? {
    return removeAt(size - 1)
}

/**
 * Returns the last element without removing it, and throws on an empty list.
 */
private fun ArrayList<Any?>.peek(): Any? {
    return get(size - 1)
}

fun VectorGraphic.Builder.group(
    name: String = "",
    rotation: Float = 0.0f,
    pivotX: Float = 0.0f,
    pivotY: Float = 0.0f,
    scaleX: Float = 1.0f,
    scaleY: Float = 1.0f,
    translationX: Float = 0.0f,
    translationY: Float = 0.0f,
    clipPathData: List<PathCommand> = EmptyPath,
    block: VectorGraphic.Builder.() -> Unit
): VectorGraphic.Builder {
    addGroup(name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData)
    block()
    endGroup()
    // Returns the receiver so calls can chain.
    return this
}

fun VectorGraphic.Builder.path(
    name: String = "",
    fill: PaintBrush? = null,
    fillAlpha: Float = 1.0f,
    stroke: PaintBrush? = null,
    strokeAlpha: Float = 1.0f,
    strokeLineWidth: Float = 0.0f,
    strokeLineCap: StrokeCapType = DefaultStrokeLineCap,
    strokeLineJoin: StrokeJoinType = DefaultStrokeLineJoin,
    strokeLineMiter: Float = 4.0f,
    pathFillType: PathFillRule = DefaultFillType,
    pathBuilder: PathCommandBuilder.() -> Unit
): VectorGraphic.Builder {
    val commands = PathCommandBuilder()
    commands.pathBuilder()
    // addPath takes the commands first and the fill type second, an order that differs from this
    // function's parameter order.
    return addPath(
        commands.nodes,
        pathFillType,
        name,
        fill,
        fillAlpha,
        stroke,
        strokeAlpha,
        strokeLineWidth,
        strokeLineCap,
        strokeLineJoin,
        strokeLineMiter
    )
}
