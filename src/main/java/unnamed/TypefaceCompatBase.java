/*
 * Base for typeface creation helpers. Subclasses build typefaces from family resources, font
 * files, resource files and weight changes. The base supplies a reflective reader for the native
 * handle and a concurrent cache of font family entries, one per key.
 * createFromFontInfoWithFallback throws unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceCompatBase {
    /**
     * Keyed by CacheKey. Each value comes from createCacheEntry.
     */
    public final ConcurrentHashMap fontCache;

    public abstract Typeface createFromFamilyResource(Context context, HandlerArray handlerArray, Resources resources, int i);

    public abstract Typeface createFromFontFiles(Context context, CancellationSignal cancellationSignal, FontFileInfo[] fontFileInfoArr, int i);

    public abstract Typeface createFromResourceFile(Context context, Resources resources, int i, String str);

    public abstract Object createCacheEntry();

    public abstract Typeface createWeightedTypeface(Context context, Typeface typeface, int i, boolean z);

    /**
     * Reads Typeface's private native_instance field by reflection. A null typeface, a missing
     * field or denied access all give 0, and the last two are logged.
     */
    public static long getNativeFontHandle(Typeface typeface) {
        if (typeface == null) {
            return 0;
        }
        try {
            Field declaredField = Typeface.class.getDeclaredField("native_instance");
            declaredField.setAccessible(true);
            // The cast to Number lets any boxed numeric field type convert to long.
            return ((Number) declaredField.get(typeface)).longValue();
        } catch (NoSuchFieldException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            return 0;
        } catch (IllegalAccessException e2) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            return 0;
        }
    }

    public Typeface createFromFontInfoWithFallback(Context context, CancellationSignal cancellationSignal, List list, int i) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public TypefaceCompatBase(int i) {
        this.fontCache = new ConcurrentHashMap();
    }

    /**
     * Uses a check, then putIfAbsent. If another thread inserts first, its entry is returned and
     * the newly created one is dropped, so all callers share one entry per key.
     */
    public Object getOrCreateFontFamily(CacheKey cacheKey, IndexedCollection entries) {
        ConcurrentHashMap fontCache = this.fontCache;
        Object cached = fontCache.get(cacheKey);
        if (cached != null) {
            return cached;
        }
        Object created = createCacheEntry();
        Object existing = fontCache.putIfAbsent(cacheKey, created);
        // Only the caller whose entry was actually inserted scans the entries for placeholder
        // values.
        if (existing == null) {
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                if (EntryValue.PLACEHOLDER.equals(entries.entryAt(i))) {
                    entries.keyAt(i);
                }
            }
            return created;
        }
        return existing;
    }
}
