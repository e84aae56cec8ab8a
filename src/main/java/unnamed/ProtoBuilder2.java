/*
 * Builder that only hands its e5e message to the b5e superclass.
 */
package unnamed;

public final class ProtoBuilder2 extends b5e {
    public ProtoBuilder2(e5e message) {
        super(message);
    }
}
