/*
 * Function0 whose invoke returns one value picked by the case index fixed at construction, so each
 * instance always yields the same kind of result. The adapter and Handler cases build a new object
 * on every call, while most other cases return a shared instance or a constant. The reflection
 * cases look up SQLite methods and yield null on any failure. Case 22 always throws, and any index
 * outside 0 to 28 falls to the default.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.library.filter.FilterLibraryBottomSheetDialog;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.lang.reflect.Method;

import kotlinx.coroutines.Dispatchers;

public final class ServiceFactory implements Function0 {
    public final int caseIndex;

    public ServiceFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        int localCaseIndex = this.caseIndex;
        return switch (localCaseIndex) {
            case 0 -> CrashlyticsWorkers.Companion.b();
            case 1 -> {
                // Reading the companion field first makes sure its class is initialized before the
                // adapter is created; cases 2 and 3 do the same.
                Object obj = DetailProductActivity.Companion;
                yield new OfferAdapter();
            }
            case 2 -> {
                Object obj = DetailProductActivity.Companion;
                yield new CatalogAdapter();
            }
            case 3 -> {
                Object obj = DetailProductActivity.Companion;
                yield new ImageAdapter();
            }
            case 4 -> cfc.INSTANCE;
            case 5 -> cfc.INSTANCE;
            case 6 -> cfc.INSTANCE;
            case 7 -> cfc.INSTANCE;
            case 8 -> cfc.INSTANCE;
            case 9 -> cfc.INSTANCE;
            case 10 -> cfc.INSTANCE;
            case 11 -> cfc.INSTANCE;
            case 12 -> cfc.INSTANCE;
            case 13 -> Boolean.TRUE;
            case 14 -> cfc.INSTANCE;
            case 15 -> {
                Looper localLooper = Looper.getMainLooper();
                // A new Handler bound to the main looper on every call.
                yield new Handler(localLooper);
            }
            case 16 -> Placeholder.INSTANCE;
            case 17 -> z53.box_impl(z53.constructor_impl(0.0f));
            case 18 -> FilterLibraryBottomSheetDialog.returnUnit();
            case 19 -> Boolean.FALSE;
            case 20 -> {
                ReflectionCache.Lookup lookup = ReflectionCache.LOOKUP;
                try {
                    Class<SQLiteDatabase> databaseClass = SQLiteDatabase.class;
                    // Looks up getThreadSession on SQLiteDatabase and makes it accessible. Any
                    // Throwable, such as the method not existing on the running platform, gives
                    // null.
                    Method method = databaseClass.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    yield method;
                } catch (Throwable ignored) {
                    yield null;
                }
            }
            case 21 -> {
                try {
                    // Takes the method held by the ReflectionCache lookup and searches its return
                    // type for the beginTransaction overload with int, listener, int and
                    // CancellationSignal parameters. The result is null when the held method is
                    // missing or either lookup throws.
                    Method method = ReflectionCache.Lookup._access$getGetThreadSessionMethod(ReflectionCache.LOOKUP);
                    if (method != null) {
                        Class<?> rawType = method.getReturnType();
                        if (rawType != null) {
                            yield rawType.getDeclaredMethod("beginTransaction", new Class[]{int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class});
                        }
                    }
                    yield null;
                } catch (Throwable ignored) {
                    yield null;
                }
            }
            // Throws on every call, reporting that no provider was supplied for this value.
            case 22 -> throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 23 -> Dispatchers.getMain().getImmediate();
            case 24 -> DiskCacheFactory.singletonDiskCache();
            case 25 -> EmptyHolder.INSTANCE;
            case 26 -> null;
            case 27 -> zq5.a;
            case 28 -> pq5.a;
            default -> jq5.a;
        };
    }
}
