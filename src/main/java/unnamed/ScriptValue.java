/*
 * Common interface for script runtime values. It offers shared constants for undefined, null,
 * control-flow signals, booleans and the empty string, plus conversions, copying, iteration and
 * calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {

    public ScriptValue undefinedValue = new UndefinedValue();

    public ScriptValue nullValue = new NullValue();

    /**
     * The continue, break and return markers are separate ControlValue objects, each labeled with
     * its keyword.
     */
    public ScriptValue continueValue = new ControlValue("continue");

    public ScriptValue breakValue = new ControlValue("break");

    public ScriptValue returnValue = new ControlValue("return");

    public ScriptValue trueValue = new BooleanValue(Boolean.TRUE);

    public ScriptValue falseValue = new BooleanValue(Boolean.FALSE);

    public ScriptValue emptyString = new StringValue("");

    /**
     * Calls the member named by the string within the given scope, passing the list as arguments.
     */
    public ScriptValue call(String str, ScriptScope scope, ArrayList arrayList);

    public ScriptValue copy();

    public Iterator iterator();

    public Double numberValue();

    public Boolean booleanValue();

    public String stringValue();
}
