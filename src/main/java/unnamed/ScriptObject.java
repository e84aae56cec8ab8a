/*
 * Base for named script objects with a mutable string-keyed property map. The name drives
 * equality, hashing, string conversion and the toString method, while every other method name goes
 * to ScriptFunctions.callFunction as a ScriptString. Subclasses supply execute; the conversions
 * are fixed, so every object is truthy and converts to NaN.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ScriptObject implements ScriptValue, ScriptFunctions {
    public final String name;
    /**
     * Holds ScriptValue entries keyed by name; null is never stored because setProperty removes
     * the key instead.
     */
    public final HashMap properties;

    public ScriptObject(String str) {
        HashMap hashMap = new HashMap();
        this.properties = hashMap;
        this.name = str;
    }

    public abstract ScriptValue execute(ScriptContext scriptContext, List list);

    @Override
    public final ScriptValue getProperty(String str) {
        HashMap hashMap = this.properties;
        // A missing key yields undefinedValue, never null.
        return hashMap.containsKey(str) ? (ScriptValue) hashMap.get(str) : ScriptValue.undefinedValue;
    }

    @Override
    public final Iterator propertyKeys() {
        return ScriptFunctions.keyIterator(this.properties);
    }

    @Override
    public final ScriptValue callMethod(String str, ScriptContext scriptContext, ArrayList arrayList) {
        // A toString call is answered here with the name, even if a toString property exists;
        // every other name is passed on.
        return "toString".equals(str) ? new ScriptString(this.name) : ScriptFunctions.callFunction(this, new ScriptString(str), scriptContext, arrayList);
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScriptObject)) {
            return false;
        }
        ScriptObject scriptObject = (ScriptObject) obj;
        String str = this.name;
        // Objects with a null name never equal another instance, though each still equals itself
        // through the identity check above.
        return str != null ? str.equals(scriptObject.name) : false;
    }

    @Override
    public final Double toNumber() {
        // Objects have no numeric value, so every object yields NaN.
        return Double.NaN;
    }

    @Override
    public final void setProperty(String str, ScriptValue scriptValue) {
        HashMap hashMap = this.properties;
        // Setting null deletes the key, so hasProperty then reports false for it.
        if (scriptValue == null) {
            hashMap.remove(str);
        } else {
            hashMap.put(str, scriptValue);
        }
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        // A null name hashes to 0, which matches equals treating such objects as unequal to
        // others.
        return 0;
    }

    @Override
    public final boolean hasProperty(String str) {
        return this.properties.containsKey(str);
    }

    @Override
    public ScriptValue copy() {
        // Returns the same instance, so a copy shares the property map unless a subclass overrides
        // this.
        return this;
    }

    @Override
    public final String asString() {
        // Returns null when the object was created with a null name.
        return this.name;
    }
}
