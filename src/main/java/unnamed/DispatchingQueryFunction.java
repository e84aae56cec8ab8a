/*
 * Four-argument function whose kind picks one of two jobs on target. Kind 0 resolves a font to an
 * Android Typeface for a text layout. Any other kind binds the query and builds a SQLite cursor,
 * taking the same arguments as SQLiteDatabase.CursorFactory.newCursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

public final class DispatchingQueryFunction implements QuadFunction {
    public final int kind;
    public final Object target;

    public DispatchingQueryFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Object obj5 = this.target;
        switch (i) {
            case 0:
                StaticTextLayout staticTextLayout = (StaticTextLayout) obj5;
                TypefaceResult typefaceResult = ((TypefaceLoader2) staticTextLayout.fontFamilyResolver).resolveTypeface((FontFamily) obj, (FontWeight) obj2, ((FontStyleValue) obj3).value, ((FontSynthesisValue) obj4).value);
                // An immutable result is returned directly and not cached. Any other result is
                // chained onto the layout's previous cachedEmojiState and stored there before its
                // current typeface is returned.
                if (typefaceResult instanceof ImmutableTypefaceResult) {
                    Object obj6 = ((ImmutableTypefaceResult) typefaceResult).value;
                    obj6.getClass();
                    return (Typeface) obj6;
                }
                TypefaceResultChain resultChain = new TypefaceResultChain(typefaceResult, staticTextLayout.cachedEmojiState);
                staticTextLayout.cachedEmojiState = resultChain;
                Object obj7 = resultChain.current;
                obj7.getClass();
                return (Typeface) obj7;
            default:
                QueryBinder queryBinder = (QueryBinder) obj5;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
                String editTable = (String) obj3;
                SQLiteQuery query = (SQLiteQuery) obj4;
                BoundQuery.Factory factory = BoundQuery.FACTORY;
                // The binder receives the query, wrapped as a program, before the cursor is built
                // from the same driver, table and query.
                queryBinder.bindProgram(new SQLiteQueryProgram(Objects.requireNonNull(query)));
                return new SQLiteCursor(driver, editTable, query);
        }
    }
}
