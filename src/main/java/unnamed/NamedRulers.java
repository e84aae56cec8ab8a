/*
 * Pairs a display name with two rulers built from it: a minimum ruler under the name itself and a
 * maximum ruler under the name plus " maximum". toString returns the bare name.
 */
package unnamed;

public final class NamedRulers implements DescriptorSource {

    public final String name;
    public final SpanSource minRuler;
    public final SpanSource maxRuler;

    public NamedRulers(String name) {

        this.name = name;

        this.minRuler = NamedRulerFactory.RectRulers(name);
        this.maxRuler = NamedRulerFactory.RectRulers(name + " maximum");
    }

    @Override
    public final SpanSource getMinRuler() {
        return this.minRuler;
    }

    @Override
    public final SpanSource getMaxRuler() {
        return this.maxRuler;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
