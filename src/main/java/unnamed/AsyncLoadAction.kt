/*
 * Loads with argument 0 when action is 0, otherwise with 1.
 */
package unnamed

internal suspend fun asyncLoadAction(action: Int, loader: ImageLoader, context: ContextHost): Any? = when (action) {
  0 -> {
    loader.load(context, 0)
  }
  else -> {
    loader.load(context, 1)
  }
}
