/*
 * Turns a requested Java type into Gson-backed body converters. For each type it looks up the Gson
 * TypeAdapter and pairs it with the shared Gson in a response or request converter. The
 * no-argument create uses a default Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends ConverterFactory {
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        // A null Gson is reported and produces null instead of an exception, so callers of create
        // must handle a null factory.
        if (gson == null) {
            Logger5.reportNull("gson == null");
            return null;
        } else {
            return new GsonConverterFactory(gson);
        }
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final ValueConverter responseBodyConverter(Type type) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(gson, adapter);
    }

    @Override
    public final ValueConverter requestBodyConverter(Type type, Annotation[] annotations, MethodCache2 retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ChoreographerHolder2(20, gson, adapter);
    }
}
