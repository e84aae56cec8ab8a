/*
 * Keeps the client-side model of one annotation layer: a map of annotations by id, three listener
 * lists, layer options, default annotation options and a visibility flag. Calls that create,
 * destroy or restyle annotations first update this model and then send a matching notification
 * through the channel's bridge input. The dispatch methods work the other way, turning an
 * annotation id and event data into listener callbacks. Each annotation is built with this layer's
 * id and a shared updater function that sends per-annotation options under that id. Adding and
 * removing listeners works whether or not the layer is destroyed.
 */
package unnamed;

import com.telnetro.core.locator.SimpleLocatorData;
import com.telnetro.nativebridge.message.annotationlayer.AnnotationLayerOutgoingNotification;
import com.telnetro.nativebridge.message.annotationlayer.ViewAnnotationDef;
import com.telnetro.nativebridge.message.common.WebClientLocation;
import com.telnetro.readingsystem.base.MouseEngineEventData;
import com.telnetro.readingsystem.base.ReaderViewAnnotation;
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayer;
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayerOptions;
import com.telnetro.readingsystem.base.ReaderViewAnnotationOptions;
import com.telnetro.readingsystem.exception.ViewAnnotationLayerDestroyedException;
import com.telnetro.readingsystem.listener.OnAnnotationClickListener;
import com.telnetro.readingsystem.listener.OnAnnotationContextMenuListener;
import com.telnetro.readingsystem.listener.OnAnnotationIntersectsVisibleRangeChangedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Client-side state of one annotation layer. Each change is mirrored to the web client as a
 * notification sent over the channel on its channelId. After destroy, setters and refresh return
 * quietly, while annotation creation throws.
 */
public final class AnnotationLayerImpl implements ReaderViewAnnotationLayer, ViewAnnotationLayerMarker {
    /**
     * Starting options for every new layer; one instance is shared by all layers.
     */
    public static final ReaderViewAnnotationLayerOptions DEFAULT_OPTIONS = new ReaderViewAnnotationLayerOptions(null, null, false, 0);
    
    /**
     * Public; setters, refresh, destroy, create and the options updater all read it and stop early
     * or throw once it is true.
     */
    public boolean destroyed;
    
    public final AnnotationLayerChannel channel;
    
    public final int layerId;
    
    /**
     * Maps each live annotation's integer id to its ViewAnnotationImpl; dispatch methods resolve
     * ids through it, and destroy calls remove entries.
     */
    public final HashMap annotationsById;
    
    /**
     * Listener lists keep insertion order and hold each listener at most once, because the add
     * methods skip one already present.
     */
    public final ArrayList clickListeners;
    
    public final ArrayList contextMenuListeners;
    
    public final ArrayList visibleRangeListeners;
    
    /**
     * Given to every annotation this layer creates; invoked with an annotation's options and its
     * id to send those options to the web client.
     */
    public final Function2 optionsUpdater;
    
    public ReaderViewAnnotationLayerOptions options;
    
    /**
     * Starts as options with all six values null.
     */
    public ReaderViewAnnotationOptions defaultAnnotationOptions;
    
    public boolean visible;
    
    @Override // ReaderViewAnnotationLayer
    public final void setDefaultAnnotationOptions(ReaderViewAnnotationOptions annotationOptions) {
        // getClass() serves only as a null check: a null argument throws NullPointerException
        // here, before any state changes.
        annotationOptions.getClass();
        if (this.destroyed)
            return;
        // Intrinsics.areEqual is a null-safe equals; equal options leave state alone and send
        // nothing, so repeated calls cause no traffic.
        if (Intrinsics.areEqual(this.defaultAnnotationOptions, annotationOptions))
            return;
        this.defaultAnnotationOptions = annotationOptions;
        AnnotationLayerChannel layerChannel = this.channel;
        AnnotationLayerOutgoingNotification.SetDefaultViewAnnotationOptions notification = new AnnotationLayerOutgoingNotification.SetDefaultViewAnnotationOptions(this.layerId,
                annotationOptions);
        // The field is updated before sending, so the getter already reports the new value when
        // the notification goes out.
        layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final boolean getDestroyed() {
        return this.destroyed;
    }
    
    @Override // ReaderViewAnnotationLayer
    public final ReaderViewAnnotationOptions getDefaultAnnotationOptions() {
        return this.defaultAnnotationOptions;
    }
    
    @Override // ReaderViewAnnotationLayer
    public final boolean getVisible() {
        return this.visible;
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void addOnAnnotationContextMenuListener(final OnAnnotationContextMenuListener listener) {
        listener.getClass();
        ArrayList listeners = this.contextMenuListeners;
        // A listener already in the list is not added again, so it receives each context menu
        // event once.
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void addOnAnnotationClickListener(final OnAnnotationClickListener listener) {
        listener.getClass();
        ArrayList listeners = this.clickListeners;
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void destroyAnnotation(final ReaderViewAnnotation annotation) {
        annotation.getClass();
        // On a destroyed layer the call is ignored, even for an annotation from another layer or
        // one already destroyed, because this check comes first.
        if (this.destroyed) {
            return;
        }
        // The cast means any ReaderViewAnnotation that is not a ViewAnnotationImpl fails here with
        // ClassCastException.
        if (((ViewAnnotationImpl) annotation).destroyed) {
            throw new IllegalArgumentException("View annotation has already been destroyed!");
        }
        ViewAnnotationImpl annotationImpl = (ViewAnnotationImpl) annotation;
        int annotationId = annotationImpl.id;
        int annotationLayerId = annotationImpl.layerId;
        // Ownership is checked by comparing layer ids, since an annotation holds only its layer's
        // id and not the layer object.
        if (annotationLayerId != this.layerId) {
            throw new IllegalArgumentException("This annotation doesn't belong to this layer");
        }
        AnnotationLayerChannel layerChannel = this.channel;
        AnnotationLayerOutgoingNotification.DestroyViewAnnotation notification = new AnnotationLayerOutgoingNotification.DestroyViewAnnotation(annotationLayerId,
                annotationId);
        // The web client is told to drop the annotation before local state changes, so visibility
        // listeners run after the notification is sent.
        layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
        // Built here but run only below, when the annotation was inside the visible range.
        Runnable callback = () -> {
            for (Object listener : this.visibleRangeListeners)
                ((OnAnnotationIntersectsVisibleRangeChangedListener) listener).onAnnotationIntersectsVisibleRangeChanged(annotation);
        };
        if (!annotationImpl.destroyed) {
            annotationImpl.destroyed = true;
            // Listeners are notified when a visible annotation leaves the visible range
            if (annotationImpl.intersectsVisibleRange) {
                // The flag is cleared before the callback runs, so listeners reading the
                // annotation see it outside the range.
                annotationImpl.intersectsVisibleRange = false;
                callback.run();
            }
        }
        Integer key = annotationId;
        HashMap annotations = this.annotationsById;
        // Removal is by id; an id missing from the map leaves the map unchanged.
        if (annotations.containsKey(key))
            annotations.remove(Integer.valueOf(annotationId));
    }
    
    @Override // ReaderViewAnnotationLayer
    public final List getAnnotations() {
        Collection values = this.annotationsById.values();
        // Returns a new list on each call, so callers may change it without touching the map;
        // order follows HashMap iteration, not creation order.
        return new ArrayList<>(values);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void removeOnAnnotationContextMenuListener(final OnAnnotationContextMenuListener listener) {
        listener.getClass();
        // Removing a listener that was never added does nothing.
        this.contextMenuListeners.remove(listener);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final ReaderViewAnnotationLayerOptions getOptions() {
        return this.options;
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void setVisible(final boolean visible) {
        if (this.destroyed)
            return;
        // Equal values return here, so no SetVisible message is sent for a change that does
        // nothing.
        if (this.visible == visible)
            return;
        this.visible = visible;
        AnnotationLayerChannel layerChannel = this.channel;
        AnnotationLayerOutgoingNotification.SetVisible notification = new AnnotationLayerOutgoingNotification.SetVisible(this.layerId,
                visible);
        layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void setOptions(final ReaderViewAnnotationLayerOptions options) {
        options.getClass();
        if (this.destroyed)
            return;
        Intrinsics.areEqual(options, DEFAULT_OPTIONS);
        // Unlike the other setters, equal options are not filtered out: every call on a live layer
        // stores and sends the options.
        this.options = options;
        AnnotationLayerChannel layerChannel = this.channel;
        AnnotationLayerOutgoingNotification.SetLayerOptions notification = new AnnotationLayerOutgoingNotification.SetLayerOptions(this.layerId,
                options);
        layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
    }
    
    public final void dispatchContextMenu(final int viewAnnotationId, final MouseEngineEventData mouseEngineEventData) {
        mouseEngineEventData.getClass();
        // The int id is boxed to match the Integer keys; an id with no annotation, such as one
        // already destroyed, ends the call with no callbacks.
        ReaderViewAnnotation annotation = (ReaderViewAnnotation) this.annotationsById.get(viewAnnotationId);
        if (annotation == null)
            return;
        // Listeners run in the order they were added; the list is iterated directly, so a callback
        // must not add or remove context menu listeners, or ArrayList throws
        // ConcurrentModificationException.
        for (OnAnnotationContextMenuListener listener : (ArrayList<OnAnnotationContextMenuListener>) this.contextMenuListeners) {
            listener.onContextMenuShown(annotation, mouseEngineEventData);
        }
    }
    
    @Override // ReaderViewAnnotationLayer
    public final ReaderViewAnnotation createAnnotation(final SimpleLocatorData positionLocator, final Object clientData) {
        // The try block lets sneakyThrow pass any Throwable on unchanged, including
        // ViewAnnotationLayerDestroyedException, even though this method declares no throws
        // clause.
        try {
            positionLocator.getClass();
            if (this.destroyed) {
                throw new ViewAnnotationLayerDestroyedException();
            }
            Function2 updater = this.optionsUpdater;
            int id = this.layerId;
            ViewAnnotationImpl annotation = new ViewAnnotationImpl(positionLocator, id, updater);
            // Custom data is set only when non-null; a null clientData leaves whatever the
            // annotation constructor set.
            if (clientData != null)
                annotation.customData = clientData;
            HashMap annotations = this.annotationsById;
            ViewAnnotationDef[] defs = new ViewAnnotationDef[1];
            int annotationId = annotation.id;
            // The annotation is in the map before the notification is sent, so dispatch methods
            // can find it by id as soon as the message is out.
            annotations.put(annotationId, annotation);
            WebClientLocation.Locator locator = new WebClientLocation.Locator(positionLocator);
            defs[0] = new ViewAnnotationDef(annotationId, locator);
            AnnotationLayerChannel layerChannel = this.channel;
            // A single creation goes out as a one-element list, in the same message type
            // createAnnotations uses for batches.
            List defList = Arrays.asList(defs);
            AnnotationLayerOutgoingNotification.CreateViewAnnotations notification = new AnnotationLayerOutgoingNotification.CreateViewAnnotations(id,
                    defList);
            layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
            return annotation;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public final void dispatchIntersectsVisibleRangeChanged(final int viewAnnotationId, final boolean rangeIntersecting) {
        ReaderViewAnnotation annotation = (ReaderViewAnnotation) this.annotationsById.get(viewAnnotationId);
        if (annotation != null) {
            ((ViewAnnotationImpl) annotation).intersectsVisibleRange = rangeIntersecting;
            for (OnAnnotationIntersectsVisibleRangeChangedListener listener : (ArrayList<OnAnnotationIntersectsVisibleRangeChangedListener>) this.visibleRangeListeners) {
                listener.onAnnotationIntersectsVisibleRangeChanged(annotation);
            }
        }
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void removeOnAnnotationClickListener(final OnAnnotationClickListener listener) {
        listener.getClass();
        this.clickListeners.remove(listener);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void removeOnAnnotationIntersectsVisibleRangeChangedListener(final OnAnnotationIntersectsVisibleRangeChangedListener listener) {
        listener.getClass();
        this.visibleRangeListeners.remove(listener);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void refreshAnnotations() {
        if (this.destroyed) {
            return;
        }
        AnnotationLayerChannel layerChannel = this.channel;
        AnnotationLayerOutgoingNotification.RefreshAnnotations notification = new AnnotationLayerOutgoingNotification.RefreshAnnotations(this.layerId);
        layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
    }
    
    public final void dispatchAnnotationClick(final int viewAnnotationId, final MouseEngineEventData mouseEngineEventData) {
        mouseEngineEventData.getClass();
        ReaderViewAnnotation annotation = (ReaderViewAnnotation) this.annotationsById.get(viewAnnotationId);
        if (annotation == null)
            return;
        // Each click reaches every click listener in insertion order, under the same
        // no-modification rule as context menu dispatch.
        for (OnAnnotationClickListener listener : (ArrayList<OnAnnotationClickListener>) this.clickListeners) {
            listener.onAnnotationClick(annotation, mouseEngineEventData);
        }
    }
    
    @Override // ReaderViewAnnotationLayer
    public final List createAnnotations(final List positionLocators) throws ViewAnnotationLayerDestroyedException {
        positionLocators.getClass();
        // Unlike createAnnotation, this throws the declared exception directly; batch annotations
        // get no custom data.
        if (this.destroyed) {
            throw new ViewAnnotationLayerDestroyedException();
        }
        // Presized from the input list, with 10 passed as the fallback size.
        ArrayList created = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(positionLocators, 10));
        Iterator iterator = positionLocators.iterator();
        int id;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // layerId is read on each pass before the exit test, so id still holds it after the
            // loop ends and is used for the notification.
            id = this.layerId;
            if (!hasNext) {
                break;
            }
            SimpleLocatorData locatorData = (SimpleLocatorData) iterator.next();
            ViewAnnotationImpl annotation = new ViewAnnotationImpl(locatorData, id, this.optionsUpdater);
            Integer annotationId = annotation.id;
            // Each annotation is stored in the map and added to the result in input order, keyed
            // by the id the annotation assigned itself.
            this.annotationsById.put(annotationId, annotation);
            created.add(annotation);
        }
        // A second pass builds one definition per created annotation from the locator that
        // annotation holds.
        ArrayList defList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(created, 10));
        for (ViewAnnotationImpl annotation : (ArrayList<ViewAnnotationImpl>) created) {
            defList.add(new ViewAnnotationDef(annotation.id, new WebClientLocation.Locator(annotation.locator)));
        }
        ViewAnnotationDef[] defs = (ViewAnnotationDef[]) defList.toArray(new ViewAnnotationDef[0]);
        ViewAnnotationDef[] defsCopy = Arrays.copyOf(defs, defs.length);
        AnnotationLayerChannel layerChannel = this.channel;
        // Empty input returns an empty list and sends no message: an empty locator list gives
        // created of size zero and defsCopy of length zero, so the call ends here.
        if (defsCopy.length == 0)
            return created;
        AnnotationLayerOutgoingNotification.CreateViewAnnotations notification = new AnnotationLayerOutgoingNotification.CreateViewAnnotations(id,
                Arrays.asList(defsCopy));
        layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
        return created;
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void addOnAnnotationIntersectsVisibleRangeChangedListener(final OnAnnotationIntersectsVisibleRangeChangedListener listener) {
        listener.getClass();
        ArrayList listeners = this.visibleRangeListeners;
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }
    
    @Override // ReaderViewAnnotationLayer
    public final void destroyAllAnnotations() {
        if (this.destroyed) {
            return;
        }
        AnnotationLayerChannel layerChannel = this.channel;
        // One DestroyAllViewAnnotations message covers the whole layer instead of one message per
        // annotation.
        AnnotationLayerOutgoingNotification.DestroyAllViewAnnotations notification = new AnnotationLayerOutgoingNotification.DestroyAllViewAnnotations(this.layerId);
        layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
        HashMap annotations = this.annotationsById;
        Iterable values = annotations.values();
        for (ReaderViewAnnotation annotation : (Iterable<ReaderViewAnnotation>) values) {
            ViewAnnotationImpl annotationImpl = (ViewAnnotationImpl) annotation;
            Runnable callback = () -> {
                for (Object listener : this.visibleRangeListeners)
                    ((OnAnnotationIntersectsVisibleRangeChangedListener) listener).onAnnotationIntersectsVisibleRangeChanged(annotation);
            };
            // Example: with three annotations of which only one intersects the visible range, all
            // three are marked destroyed but visibility listeners run once, for that one.
            if (!annotationImpl.destroyed) {
                annotationImpl.destroyed = true;
                if (annotationImpl.intersectsVisibleRange) {
                    annotationImpl.intersectsVisibleRange = false;
                    callback.run();
                }
            }
        }
        // Clearing after the loop, not inside it, keeps the values iteration valid; the map ends
        // empty.
        annotations.clear();
    }
    
    public AnnotationLayerImpl(final AnnotationLayerChannel channel) {
        channel.getClass();
        this.channel = channel;
        // Each layer takes the next id from a shared counter
        int nextLayerId = ValueHolder.next();
        this.layerId = nextLayerId;
        this.annotationsById = new HashMap<>();
        this.clickListeners = new ArrayList<>();
        this.contextMenuListeners = new ArrayList<>();
        this.visibleRangeListeners = new ArrayList<>();
        // Sends changed options of a single annotation to the web client
        final class OptionsUpdater extends Lambda implements Function2 {
            /**
             * super(2) declares arity two, matching Function2.
             */
            public OptionsUpdater() {
                super(2);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                // The first argument is the annotation's options, the second its id, passed as a
                // Number.
                ReaderViewAnnotationOptions annotationOptions = (ReaderViewAnnotationOptions) o;
                int annotationId = ((Number) o1).intValue();
                AnnotationLayerImpl layer = AnnotationLayerImpl.this;
                // Once the layer is destroyed, option changes are dropped without error.
                if (!layer.destroyed) {
                    AnnotationLayerChannel layerChannel = layer.channel;
                    int id = layer.layerId;
                    AnnotationLayerOutgoingNotification.SetViewAnnotationOptions notification = new AnnotationLayerOutgoingNotification.SetViewAnnotationOptions(id,
                            annotationId, annotationOptions);
                    layerChannel.getBridgeInput().sendNotification(notification, layerChannel.channelId);
                }
                // Returns Unit because a Kotlin function value must return something.
                return Unit.INSTANCE;
            }
        }
        // One updater per layer; as an inner class it reads the layer's current destroyed flag on
        // each call.
        this.optionsUpdater = new OptionsUpdater();
        this.options = AnnotationLayerImpl.DEFAULT_OPTIONS;
        this.defaultAnnotationOptions = new ReaderViewAnnotationOptions(null, null, null, null, null, null);
        this.visible = true;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
