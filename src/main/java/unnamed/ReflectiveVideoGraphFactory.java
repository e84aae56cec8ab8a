package unnamed;

public final class ReflectiveVideoGraphFactory {

    public final ProcessorFactory processorFactory;

    public ReflectiveVideoGraphFactory(boolean z) {
        this.processorFactory = new ProcessorFactory(z);
    }

    // Loads the factory class by name, builds it with the processor factory and runs it.
    public final void createGraph() {
        ReflectiveVideoGraphFactory factory;
        try {
            Class<?> cls = Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory");
            factory = (ReflectiveVideoGraphFactory) cls.getConstructor(ProcessorFactory.class).newInstance(this.processorFactory);
        } catch (Exception e) {
            ErrorReporter.throwIllegalStateCause(e);
            return;
        }
        factory.createGraph();
    }
}
