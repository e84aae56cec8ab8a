/*
 * Wraps one callback in a single ObjectFunction whose behaviour is picked by index. invoke casts
 * its input to the type that case expects and hands it, or something built from it, to the
 * callback. Indexes 0 and 1, 6 and 7, and 8 and 9 behave the same, and any index outside 0 to 14
 * takes the default branch. An input of the wrong type for the chosen index fails with
 * ClassCastException.
 */
package unnamed;
import kotlin.Unit;

import android.view.View;

import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ViewLambda implements ObjectFunction {
    public final ObjectFunction callback;
    public final int index;

    public ViewLambda(int index, ObjectFunction callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object input) {

        switch (this.index) {
            case 0: {
                View v = (View) input;
                // The view must carry a tag under BindingReferences.binding_reference; getClass
                // throws NullPointerException when it has none.
                Object vb = v.getTag(BindingReferences.binding_reference);
                vb.getClass();

                callback.invoke((BindingReference) vb);
                return Unit.INSTANCE;
            }
            case 1: {
                View v = (View) input;
                Object vb = v.getTag(BindingReferences.binding_reference);
                vb.getClass();

                callback.invoke((BindingReference) vb);
                return Unit.INSTANCE;
            }
            case 2: {
                // The float is truncated toward zero when cast to long: 3.9f gives 3, -3.9f gives
                // -3, and NaN gives 0.
                float f = ((Float) input).floatValue();
                callback.invoke((long) f);
                return Unit.INSTANCE;
            }
            case 3: {
                LabelProvider m = (LabelProvider) input;
                // Inputs that are not a TargetLabelProvider pass as true without calling the
                // callback; otherwise the callback's Boolean result is returned, boxed again.
                if (m instanceof TargetLabelProvider) {
                    return ((Boolean) callback.invoke(m)).booleanValue();
                }
                return true;
            }

            case 4: {
                CallbackScope h = (CallbackScope) input;
                // Does not call the callback; returns a ScopedCallback that holds it together with
                // the scope.
                return new ScopedCallback(h, callback);
            }
            case 5: {
                Throwable t = (Throwable) input;
                return ExceptionsConstructorKt.e(callback, t);
            }
            case 6: {
                ValueProvider n = (ValueProvider) input;
                // The input must be a CoroutineKeyHolder, and a null owner yields true without
                // calling the callback. Any other input calls throwIllegalState, and if that
                // returns, invoke ends with null.
                if (n instanceof CoroutineKeyHolder) {
                    CoroutineKeyHolder gestureNode = (CoroutineKeyHolder) n;

                    LabelProvider owner = gestureNode.owner;
                    if (owner != null) return ((Boolean) callback.invoke(owner)).booleanValue();
                    return true;
                } else {
                    ErrorUtils.throwIllegalState("Node is not a GestureNode instance");
                }
                break;
            }
            case 7: {
                ValueProvider n = (ValueProvider) input;
                if (n instanceof CoroutineKeyHolder) {
                    CoroutineKeyHolder gestureNode = (CoroutineKeyHolder) n;

                    LabelProvider owner = gestureNode.owner;
                    if (owner != null) return ((Boolean) callback.invoke(owner)).booleanValue();
                    return true;
                } else {
                    ErrorUtils.throwIllegalState("Node is not a GestureNode instance");
                }
                break;
            }
            case 8: {
                PropertyInspector scrollIntoViewModifier = (PropertyInspector) input;
                scrollIntoViewModifier.getClass();

                // Stores the callback object itself, not its result, under "offset".
                scrollIntoViewModifier.properties.set("offset", callback);
                return Unit.INSTANCE;
            }
            case 9: {
                PropertyInspector scrollIntoViewModifier = (PropertyInspector) input;
                scrollIntoViewModifier.getClass();

                scrollIntoViewModifier.properties.set("offset", callback);
                return Unit.INSTANCE;
            }
            case 10: {
                SqliteStatement statement = (SqliteStatement) input;
                statement.getClass();
                // Passes a StatementBinder around the statement instead of the statement itself.
                callback.invoke(new StatementBinder(statement));
                return Unit.INSTANCE;
            }
            case 11: {
                // The callback's result is ignored, and the input is returned unchanged.
                callback.invoke(input);
                return input;
            }
            case 12: {
                SequenceToken sequenceToken = (SequenceToken) input;
                StateSnapshot s = (StateSnapshot) callback.invoke(sequenceToken);
                // The read and reassignment of registeredIds happen together under
                // IdGenerator.getLock(), and the snapshot is returned only after its id has been
                // added.
                synchronized (IdGenerator.getLock()) {
                    StateSnapshot retVal = s;
                    IdGenerator.registeredIds = IdGenerator.registeredIds.plus(retVal.getId());
                    return retVal;
                }
            }
            case 13: {
                Long l = (Long) input;
                // Unboxing here throws NullPointerException on a null input before the callback
                // runs.
                l.longValue();
                return callback.invoke(l);
            }
            case 14: {
                View v = (View) input;
                // Both click cases hand the callback and view to ViewExtensionKt; the default case
                // serves every index not listed above.
                return ViewExtensionKt.invokeSafeClick(callback, v);
            }
            default: {
                View v = (View) input;
                return ViewExtensionKt.onAnimatedSafeClickStart(callback, v);
            }
        }
        return null;
    }
}
