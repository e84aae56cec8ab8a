package unnamed;

import com.telnetro.core.locator.SimpleLocatorData;
import com.telnetro.readingsystem.base.ReaderViewAnnotation;
import com.telnetro.readingsystem.base.ReaderViewAnnotationOptions;

import kotlin.jvm.functions.Function2;

/**
 * An annotation of one AnnotationLayerImpl: it takes its own id from a shared counter and keeps the
 * id of its layer. Setting the options hands them with the annotation id to the layer's updater,
 * which sends them to the web client.
 */
public final class ViewAnnotationImpl implements ReaderViewAnnotation {
    private static int nextId = 1;

    public final SimpleLocatorData locator;
    public final int id;
    public final int layerId;
    private final Function2 optionsUpdater;
    private ReaderViewAnnotationOptions options = new ReaderViewAnnotationOptions(null, null, null, null, null, null);
    public Object customData;
    public boolean destroyed;
    public boolean intersectsVisibleRange;

    public ViewAnnotationImpl(SimpleLocatorData locator, int layerId, Function2 optionsUpdater) {
        this.locator = locator;
        this.layerId = layerId;
        this.optionsUpdater = optionsUpdater;
        this.id = nextId++;
    }

    @Override
    public SimpleLocatorData getLocator() {
        return locator;
    }

    @Override
    public ReaderViewAnnotationOptions getOptions() {
        return options;
    }

    @Override
    public void setOptions(ReaderViewAnnotationOptions options) {
        this.options = options;
        optionsUpdater.invoke(options, id);
    }

    @Override
    public Object getCustomData() {
        return customData;
    }

    @Override
    public boolean getIntersectsVisibleRange() {
        return intersectsVisibleRange;
    }
}
