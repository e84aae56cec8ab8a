/*
 * Static drawing helpers: drawBehind, drawWithCache and drawWithContent each append an element
 * wrapping the given function to the modifier chain through then, and CacheDrawModifierNode builds
 * a node with a fresh DrawScope on every call.
 */
package unnamed;

public abstract class DrawModifiersKt {
    public static final CoroutineHolder CacheDrawModifierNode(Function1 function1) {
        return new CachedDrawModifierNode(new DrawScope(), function1);
    }

    public static final Modifier3 drawBehind(Modifier3 modifier3, Function1 function1) {
        return modifier3.then(new OnDrawElement(function1));
    }

    public static final Modifier3 drawWithCache(Modifier3 modifier3, Function1 function1) {
        return modifier3.then(new DrawCacheElement(function1));
    }

    public static final Modifier3 drawWithContent(Modifier3 modifier3, Function1 function1) {
        return modifier3.then(new DrawWithContentElement(function1));
    }
}
