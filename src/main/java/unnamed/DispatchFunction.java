/*
 * Bundles thirty two-argument operations into one Function2, and the kind passed at construction
 * picks which one invoke() runs. Kinds 0 and 1 look up a serializer for a class and its list of
 * type arguments. Kinds 2 and 3 turn a pair or a text field state into saveable values. Kinds 4
 * and 5 forward to coroutine thread-context helpers. Kinds 6 to 28 write one property of a vector
 * group or path and then invalidate it, and any other kind copies a view's matrix. Both arguments
 * are cast without checks, so a caller must pass the types its kind expects or get a
 * ClassCastException.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class DispatchFunction implements Function2 {
    // Selects which operation invoke() performs
    public final int kind;

    public DispatchFunction(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    KClass kClass = (KClass) first;
                    List list = (List) second;
                    // A serializer for each type argument in the list is resolved first, and these
                    // are then combined with the class. The result may be null and is returned as
                    // it is.
                    List<Serializer> serializers = Serializers.serializersForParameters(SerializersModules.EmptySerializersModule(), list, true);
                    return Serializers.parametrizedSerializerOrNull(kClass, serializers, new ElementTypeProvider(list, 1));
                }
            case 1:
                {
                    KClass kClass = (KClass) first;
                    List list = (List) second;
                    List<Serializer> serializers = Serializers.serializersForParameters(SerializersModules.EmptySerializersModule(), list, true);
                    // Same lookup as kind 0, but the provider is built with 2 instead of 1.
                    Serializer serializer = Serializers.parametrizedSerializerOrNull(kClass, serializers, new ElementTypeProvider(list, 2));
                    // The serializer found is wrapped as nullable. Null comes back when either the
                    // lookup or the wrapping gives null.
                    if (serializer != null) {
                        Serializer nullable = BuiltinSerializers.getNullable(serializer);
                        if (nullable != null) {
                            return nullable;
                        }
                    }
                    return null;
                }
            case 2:
                {
                    Object[] values = new Object[2];
                    // Only the second argument is read, so the first may be anything, null
                    // included. The pair's two halves go into a new two-element array.
                    ValuePair pair = (ValuePair) second;
                    values[0] = pair.getFirst();
                    values[1] = pair.getSecond();
                    return values;
                }
            case 3:
                {
                    Object[] values = new Object[2];
                    SaveScope scope = (SaveScope) first;
                    TextFieldState state = (TextFieldState) second;
                    // The annotated text and the boxed selection range are each saved with their
                    // own saver in the given scope. Index 0 holds the text and index 1 the range,
                    // and whatever restores them must read them in that order.
                    values[0] = Savers.save(state.text, Savers.getAnnotatedStringSaver(), scope);
                    values[1] = Savers.save(TextRangeValue.box_impl(state.selection), Savers.getSaver(TextRangeValue.Companion), scope);
                    return MutableLists.arrayListOf(values);
                }
            case 4:
                // Kinds 4 and 5 only cast and delegate, and their result is whatever the helper
                // returns.
                return ThreadContextKt.b(first, (CoroutineContext.Element) second);
            case 5:
                return ThreadContextKt.c((ThreadContextElement) first, (CoroutineContext.Element) second);
            case 6:
                {
                    VectorGroup group = (VectorGroup) first;
                    // The group's clip path list is replaced by reference, and the clip-path dirty
                    // flag is raised before invalidate(), so the flag is already set when
                    // invalidation runs.
                    group.clipPathData = (List) second;
                    group.isClipPathDirty = true;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    // Kinds 7 to 11, 13, 19 and 20 follow one pattern: store the value, raise the
                    // dirty flag for the stroke, trim-path or path state it belongs to, then
                    // invalidate(). A new setter of this kind must set the matching flag, or
                    // invalidate() runs without it. Here the stroke cap arrives boxed and only its
                    // int value is stored.
                    vectorPath.strokeLineCap = ((StrokeCapValue) second).value;
                    vectorPath.isStrokeDirty = true;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.strokeLineMiter = (Float) second;
                    vectorPath.isStrokeDirty = true;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.trimPathStart = (Float) second;
                    vectorPath.isTrimPathDirty = true;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.trimPathEnd = (Float) second;
                    vectorPath.isTrimPathDirty = true;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.trimPathOffset = (Float) second;
                    vectorPath.isTrimPathDirty = true;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Only the first argument is used. No field changes and the node is just
                    // invalidated.
                    VectorNode node = (VectorPath) first;
                    node.invalidate();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.pathData = (List) second;
                    vectorPath.isPathDirty = true;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    // The fill type is unboxed and applied straight to the path's platform path,
                    // and no dirty flag is raised.
                    int fillType = ((FillTypeValue) second).value;
                    ((PlatformPath) vectorPath.platformPath).setFillType(fillType);
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    // Fill, fill alpha, stroke brush and stroke alpha (kinds 15 to 18) are stored
                    // and invalidated without any dirty flag, and so is the group name in kind 21.
                    vectorPath.fill = (Brush) second;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.fillAlpha = (Float) second;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.stroke = (Brush) second;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.strokeAlpha = (Float) second;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.strokeLineWidth = (Float) second;
                    vectorPath.isStrokeDirty = true;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    VectorPath vectorPath = (VectorPath) first;
                    vectorPath.strokeLineJoin = ((StrokeJoinValue) second).value;
                    vectorPath.isStrokeDirty = true;
                    vectorPath.invalidate();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    VectorGroup group = (VectorGroup) first;
                    group.name = (String) second;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    VectorGroup group = (VectorGroup) first;
                    // Every group transform property in kinds 22 to 28 (rotation, pivots, scales,
                    // translations) raises isMatrixDirty before invalidate().
                    group.rotation = (Float) second;
                    group.isMatrixDirty = true;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    VectorGroup group = (VectorGroup) first;
                    group.pivotX = (Float) second;
                    group.isMatrixDirty = true;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    VectorGroup group = (VectorGroup) first;
                    group.pivotY = (Float) second;
                    group.isMatrixDirty = true;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    VectorGroup group = (VectorGroup) first;
                    group.scaleX = (Float) second;
                    group.isMatrixDirty = true;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    VectorGroup group = (VectorGroup) first;
                    group.scaleY = (Float) second;
                    group.isMatrixDirty = true;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    VectorGroup group = (VectorGroup) first;
                    group.translationX = (Float) second;
                    group.isMatrixDirty = true;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    VectorGroup group = (VectorGroup) first;
                    group.translationY = (Float) second;
                    group.isMatrixDirty = true;
                    group.invalidate();
                    return Unit.INSTANCE;
                }
            default:
                {
                    View view = (View) first;
                    Matrix matrix = (Matrix) second;
                    // Overwrites the caller's Matrix in place with the view's current transform,
                    // then returns Unit.
                    matrix.set(view.getMatrix());
                    return Unit.INSTANCE;
                }
        }
    }
}
