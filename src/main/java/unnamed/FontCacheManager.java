/*
 * Owns a FontCache and a coroutine scope. The scope combines a handler that drops every exception,
 * the dispatcher from FontDispatchers.getFontCacheManagementDispatcher, the caller's context, and
 * a SupervisorJob whose parent is the caller's Job, if the caller has one. The no-argument and
 * masked constructors supply a new FontCache and an empty context before reaching the main
 * constructor.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class FontCacheManager {
  public static final Companion Companion = new Companion(null);
  public static final int $stable = 8;
  public static final TypefaceMatcher fontMatcher = new TypefaceMatcher();
  public static final CoroutineExceptionHandler dropExceptionHandler =
      new DropExceptionHandler(CoroutineExceptionHandler.Key);

  public final FontCache asyncTypefaceCache;
  public final CoroutineScope scope;

  public FontCacheManager(FontCache asyncTypefaceCache, CoroutineContext injectedContext) {
    this.asyncTypefaceCache = asyncTypefaceCache;
    // Later plus operands replace earlier elements that have the same key. So a dispatcher or
    // exception handler inside injectedContext wins, while the new SupervisorJob always replaces
    // any Job it carries. Under a SupervisorJob, a failing child does not cancel its siblings.
    this.scope = CoroutineScopeKt.CoroutineScope(dropExceptionHandler
        .plus(FontDispatchers.getFontCacheManagementDispatcher())
        .plus(injectedContext)
        .plus(SupervisorKt.SupervisorJob(injectedContext.get(Job.Key))));
  }

  public static final FontCache access$getAsyncTypefaceCache$p(FontCacheManager manager) {
    return manager.asyncTypefaceCache;
  }

  public static final CoroutineExceptionHandler access$getDropExceptionHandler$cp() {
    return dropExceptionHandler;
  }

  public static final TypefaceMatcher access$getFontMatcher$cp() {
    return fontMatcher;
  }

  public FontCacheManager() {
    // Mask 3 sets both bits, so both null arguments are replaced.
    this(null, null, 3, null);
  }

  // Bit 0 of defaultsMask selects the default cache, bit 1 the empty coroutine context.
  public FontCacheManager(FontCache asyncTypefaceCache, CoroutineContext injectedContext,
      int defaultsMask, ConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? new FontCache() : asyncTypefaceCache,
        (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : injectedContext);
  }

  public static final class Companion {
    public Companion(ConstructorMarker marker) {}
  }

  /** Exception handler that drops every exception it receives. */
  private static final class DropExceptionHandler extends AbstractCoroutineContextElement
      implements CoroutineExceptionHandler {
    DropExceptionHandler(CoroutineExceptionHandler.Key key) {
      super(key);
    }

    /**
     * The empty body means exceptions that reach this handler are neither logged nor rethrown.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {}
  }
}
