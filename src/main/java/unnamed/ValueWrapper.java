/*
 * Concrete AbstractWrapper that hands its GeneratedMessageLite2 straight to the superclass.
 */
package unnamed;

public final class ValueWrapper extends AbstractWrapper {
    public ValueWrapper(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
