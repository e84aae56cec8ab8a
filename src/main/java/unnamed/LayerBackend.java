/*
 * Creates and releases graphics layers for a root ViewGroup, choosing the layer type by platform
 * level. API 29 and up uses RenderNodeLayerImpl. Older levels try LegacyRenderNodeLayerImpl, and
 * once that fails they use ViewLayerImpl, hosted in a ViewLayerContainer that is added to the root
 * view on first need. Layer creation and release are serialized on lock. Component callbacks are
 * registered with the application context, and componentCallbacksRegistered keeps registration and
 * unregistration from repeating. A shadow provider is made on demand and dropped by
 * _access$clearShadowCache.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.layer.view.ViewLayerContainer;

public final class LayerBackend implements LayerProvider {

  public static final Companion Companion;

  /**
   * This flag is static and shared by all backends. After one legacy render node layer fails to
   * build, every later createLayer below API 29 takes the view path, until
   * access$setRenderNodeCompatible$cp sets the flag back to true.
   */
  public static boolean isRenderNodeCompatible;
  public final LayerComponentCallbacks componentCallbacks;
  public boolean componentCallbacksRegistered;
  public final Object lock;
  public ViewLayerContainer layerContainer;
  public ShadowProvider shadowCache;
  public final ViewGroup rootView;

  static {
    Companion = new Companion(null);
    isRenderNodeCompatible = true;
  }

  public LayerBackend(ViewGroup viewGroup) {
    super();
    this.rootView = viewGroup;
    this.lock = new Object();
    this.componentCallbacks = new LayerComponentCallbacks(this);
    // Only a view that is already attached registers here; the flag then stops
    // _access$registerComponentCallback from registering a second time.
    if (viewGroup.isAttachedToWindow()) {
      final Context context = viewGroup.getContext();
      if (!this.componentCallbacksRegistered) {
        context.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
        this.componentCallbacksRegistered = true;
      }
    }
    viewGroup.addOnAttachStateChangeListener(new LayerAttachListener(this, 0));
  }

  /**
   * Clears both cache maps and the cached entry under the cache's own monitor, then drops the
   * provider so that getShadowProvider builds a fresh one on its next call.
   */
  public static final void _access$clearShadowCache(LayerBackend backend) {
    ShadowProvider shadowCache = backend.shadowCache;
    if (shadowCache != null) {
      ShadowCacheImpl cache = (ShadowCacheImpl) shadowCache;
      synchronized (cache) {
        CacheMap primaryCache = cache.primaryCache;
        if (primaryCache != null) {
          primaryCache.clear();
        }
        CacheMap secondaryCache = cache.secondaryCache;
        if (secondaryCache != null) {
          secondaryCache.clear();
        }
        cache.cachedEntry = null;
      }
    }
    backend.shadowCache = null;
  }

  public static final boolean access$isRenderNodeCompatible$cp() {
    return isRenderNodeCompatible;
  }

  public static final void _access$registerComponentCallback(LayerBackend backend, Context context) {
    if (!backend.componentCallbacksRegistered) {
      context.getApplicationContext().registerComponentCallbacks(backend.componentCallbacks);
      backend.componentCallbacksRegistered = true;
    }
  }

  public static final void access$setRenderNodeCompatible$cp(boolean compatible) {
    LayerBackend.isRenderNodeCompatible = compatible;
  }

  public static final void _access$unregisterComponentCallback(LayerBackend backend, Context context) {
    if (backend.componentCallbacksRegistered) {
      context.getApplicationContext().unregisterComponentCallbacks(backend.componentCallbacks);
      backend.componentCallbacksRegistered = false;
    }
  }

  @Override
  public final void releaseLayer(GraphicsLayerHandle layerImpl) {
    synchronized (this.lock) {
      // Checking and setting released under lock means each handle is released at most once, even
      // if two threads release it at the same time; repeat calls do nothing.
      if (!layerImpl.released) {
        layerImpl.released = true;
        layerImpl.release();
      }
    }
  }

  @Override
  public final ShadowProvider getShadowProvider() {
    // Made on the first request and reused until _access$clearShadowCache sets it back to null.
    if (this.shadowCache == null) {
      this.shadowCache = ShadowFactory.ShadowContext();
    }
    return this.shadowCache;
  }

  @Override
  public final GraphicsLayerHandle createLayer() {
    GraphicsLayerHandle layerImpl;
    synchronized (this.lock) {
      ViewGroup rootView = this.rootView;
      int sdkVersion = Build.VERSION.SDK_INT;
      // Below API 29 there is no unique drawing id, so -1 is passed to whichever layer is built.
      final long uniqueDrawingId = sdkVersion >= 29 ? ViewApi29.getUniqueDrawingId(rootView) : -1L;
      LayerImpl impl;
      if (sdkVersion >= 29) {
        impl = new RenderNodeLayerImpl(uniqueDrawingId, null, null, 6, null);
      } else if (isRenderNodeCompatible) {
        try {
          boolean accessChecked = LegacyRenderNodeLayerImpl.accessChecked;
          impl = new LegacyRenderNodeLayerImpl(this.rootView, uniqueDrawingId, null, null, 12, null);
        } catch (Throwable e) {
          // the render node path is given up for good and views back the layers instead
          isRenderNodeCompatible = false;
          Object companion = ViewLayerImpl.Companion;
          ViewGroup parent = this.rootView;
          ViewLayerContainer container = this.layerContainer;
          // The container is created once, added to the root view, and reused by every later
          // view-backed layer.
          if (container == null) {
            Context context = parent.getContext();
            container = new ViewLayerContainer(context);
            parent.addView(container);
            this.layerContainer = container;
          }
          impl = new ViewLayerImpl(container, uniqueDrawingId, null, null, 12, null);
        }
      } else {
        // The same view-backed path as the catch block, taken once the legacy render node path has
        // been given up.
        Object companion = ViewLayerImpl.Companion;
        ViewGroup parent = this.rootView;
        ViewLayerContainer container = this.layerContainer;
        if (container == null) {
          Context context = parent.getContext();
          container = new ViewLayerContainer(context);
          parent.addView(container);
          this.layerContainer = container;
        }
        impl = new ViewLayerImpl(container, uniqueDrawingId, null, null, 12, null);
      }
      // Every implementation is wrapped in a GraphicsLayerHandle, whose released flag releaseLayer
      // checks.
      layerImpl = new GraphicsLayerHandle(impl);
    }
    return layerImpl;
  }

  public static final class Companion {
    public Companion(ConstructorMarker constructorMarker) {}
  }
}
