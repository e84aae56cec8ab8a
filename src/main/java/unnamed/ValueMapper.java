/*
 * Function that applies the owner's transformer to the stored argument and the input, in that
 * order. Mode 0 casts the owner to TransformingMultimap and uses that type's transformer field;
 * any other mode uses the EntryTransformingMultimap field.
 */
package unnamed;

public final class ValueMapper implements Mapper2 {
    public final Object argument;
    public final int mode;
    public final EntryTransformingMultimap owner;

    public ValueMapper(EntryTransformingMultimap owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // unnamed.Mapper2
    public final Object apply(Object obj) {
        Object result;
        int mode = this.mode;
        Object argument = this.argument;
        EntryTransformingMultimap owner = this.owner;
        switch (mode) {
            case 0:
                result = ((TransformingMultimap) owner).transformer.transform(argument, obj);
                break;
            default:
                result = owner.transformer.transform(argument, obj);
                break;
        }
        return result;
    }
}
