/*
 * Packs many small unrelated callbacks into one Function1, and the index given to the constructor
 * picks which one invoke runs. The branches include deleting bookmark rows through a SQLite
 * connection, disposing a handle and choosing a scroll default by device feature. Others set a
 * button semantics role, read the paging refresh state, format a byte or a map entry, or only
 * null-check their argument. The caller must pair each index with an argument of the type that
 * branch casts to, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.paging.CombinedLoadStates;
import androidx.paging.DataSource;

import com.zallador.talsec.security.InstalledAppScanner;
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel;
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryLambdaFactory implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 28 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int simulationModel;

    public CategoryLambdaFactory(int i) {
        this.simulationModel = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.simulationModel) {
            case 0:
                Connection _connection = (Connection) p0;
                DatabaseConverters.Companion companion = DatabaseConverters.Companion;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Only onsite bookmarks (isOnsite = 1) are deleted here, while case 1 below clears
                // the whole table.
                SqliteStatement sqliteStatementPrepare = _connection.prepare("DELETE FROM bookmark WHERE isOnsite = 1");
                try {
                    sqliteStatementPrepare.step();
                    return Unit.INSTANCE;
                } finally {
                    // The statement is closed in finally, so it is released both after a normal
                    // step and when step throws.
                    sqliteStatementPrepare.close();
                }
            case 1:
                Connection _connection2 = (Connection) p0;
                DatabaseConverters.Companion companion2 = DatabaseConverters.Companion;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                // With no WHERE clause, every bookmark row is removed, onsite or not.
                SqliteStatement sqliteStatementPrepare2 = _connection2.prepare("DELETE FROM bookmark");
                try {
                    sqliteStatementPrepare2.step();
                    return Unit.INSTANCE;
                } finally {
                    sqliteStatementPrepare2.close();
                }
            case 2:
                ((DisposableImpl) (Disposable) p0).dispose();
                return Unit.INSTANCE;
            case 3:
                NodeValue nodeValue = (NodeValue) p0;
                ModifierNodeHolder.Companion companion3 = ModifierNodeHolder.Companion;
                // Returns true for any node value; the argument is cast but not otherwise used.
                return Boolean.TRUE;
            case 4:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) p0;
                // Cases 4 and 5 place nothing; they only check that the argument is a placement
                // scope and return Unit.
                return Unit.INSTANCE;
            case 5:
                Placeable.PlacementScope scope2 = (Placeable.PlacementScope) p0;
                return Unit.INSTANCE;
            case 6:
                // The Context is read from the LocalContext composition local through the
                // transformer, and leanback devices get LeanbackDefaults instead of the general
                // default.
                Context context = (Context) ((Transformer) p0).transform(AndroidCompositionLocals_androidKt.getLocalContext());
                // TV devices (leanback) get their own default
                return context.getPackageManager().hasSystemFeature("android.software.leanback") ? LeanbackDefaults.DefaultValue : DefaultScrollBehavior.DEFAULT;
            case 7:
                SemanticsPropertyReceiver $this$null = (SemanticsPropertyReceiver) p0;
                Role.Companion companion4 = Role.Companion;
                // Marks the semantics receiver with the Button role so accessibility services
                // treat the node as a button.
                SemanticsHelper.setRole_kuIjeqM($this$null, Role.access$getButton$cp());
                return Unit.INSTANCE;
            case 8:
                // Returns the refresh load state taken from the source states of the combined
                // states.
                return ((CombinedLoadStates) p0).getSource().getRefresh();
            // Cases 9 through 20 do no work beyond casting and null checks on the argument or a
            // singleton, so they act as empty callbacks that still fail fast on a null input.
            case 9:
                StableHolder stableHolder = (StableHolder) p0;
                int i = ChangePasswordSuccessActivity.$stable;
                Objects.requireNonNull(stableHolder);
                return Unit.INSTANCE;
            case 10:
                ((Long) p0).longValue();
                Objects.requireNonNull(AudioSummarySingletons.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                Objects.requireNonNull(AudioSummarySingletons.INSTANCE);
                Objects.requireNonNull((ReaderMode) p0);
                return Unit.INSTANCE;
            case 12:
                Objects.requireNonNull(RadioBottomSheetSingletons.INSTANCE);
                Objects.requireNonNull((RadioBottomSheetItem) p0);
                return Unit.INSTANCE;
            case 13:
                OnsiteCatalogModel.Category category = (OnsiteCatalogModel.Category) p0;
                Objects.requireNonNull(OnsiteCategorySingletons.INSTANCE);
                Intrinsics.checkNotNullParameter(category, "it");
                return Unit.INSTANCE;
            case 14:
                String text = (String) p0;
                Objects.requireNonNull(StringItemSingletons.INSTANCE);
                Intrinsics.checkNotNullParameter(text, "it");
                return Unit.INSTANCE;
            case 15:
                String title = (String) p0;
                Objects.requireNonNull(TitleItemSingletons.INSTANCE);
                Intrinsics.checkNotNullParameter(title, "title");
                return Unit.INSTANCE;
            case 16:
                DetailProductResponse it = (DetailProductResponse) p0;
                Objects.requireNonNull(ProductItemSingletons.INSTANCE);
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            case 17:
                DetailProductResponse detailResponse = (DetailProductResponse) p0;
                Objects.requireNonNull(DetailInfoSingletons.INSTANCE);
                Intrinsics.checkNotNullParameter(detailResponse, "it");
                return Unit.INSTANCE;
            case 18:
                StoreRecommendationSection section = (StoreRecommendationSection) p0;
                Objects.requireNonNull(DetailInfoSingletons.INSTANCE);
                Intrinsics.checkNotNullParameter(section, "it");
                return Unit.INSTANCE;
            case 19:
                DetailProductResponse p = (DetailProductResponse) p0;
                Objects.requireNonNull(ProductPreviewSingletons.INSTANCE);
                Intrinsics.checkNotNullParameter(p, "p");
                return Unit.INSTANCE;
            case 20:
                DetailProductResponse productDetail = (DetailProductResponse) p0;
                Objects.requireNonNull(ProductDetailSingletons.INSTANCE);
                Intrinsics.checkNotNullParameter(productDetail, "productDetail");
                return Unit.INSTANCE;
            case 21:
                ((Long) p0).longValue();
                // The Long is unboxed only for its null check, and its value is ignored.
                return Unit.INSTANCE;
            case 22:
                IconDefaults icon = (IconDefaults) p0;
                // Only LayoutNode instances are checked for deactivation; any other IconDefaults
                // value passes straight through.
                LayoutNode layoutNode = icon instanceof LayoutNode ? (LayoutNode) icon : null;
                if (layoutNode != null && layoutNode.isDeactivated) {
                    // Applying changes to a deactivated node is rejected with an
                    // IllegalStateException that names the node.
                    InlineClassHelperKt.throwIllegalStateException("Apply is called on deactivated node " + icon);
                }
                return Unit.INSTANCE;
            case 23:
                // Yields false for CallbackBase items and true for every other TextItem.
                return Boolean.valueOf(!(((TextItem) p0) instanceof CallbackBase));
            case 24:
                // Takes the first locale of the LocalLocaleList composition local.
                return (LocaleWrapper) ListUtilsKt.first((Iterable) ((Transformer) p0).transform(CompositionLocalsHolder.getLocalLocaleList()));
            case 25:
                return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) p0);
            case 26:
                return CreationExtrasKt.a((MutableCreationExtras) p0);
            case 27:
                // Byte formatting is left entirely to InstalledAppScanner.formatByte.
                return InstalledAppScanner.formatByte(((Byte) p0).byteValue());
            case 28:
                Map.Entry entry = (Map.Entry) p0;
                androidx.work.b.b_2 companion6 = androidx.work.b.Companion;
                Intrinsics.checkNotNullParameter(entry, "(name, value)");
                String name = (String) entry.getKey();
                Object value = entry.getValue();
                // Arrays are expanded with Arrays.toString so their elements show instead of an
                // identity hash; for example key "ids" with value {1, 2} gives "ids : [1, 2]".
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    Intrinsics.checkNotNullExpressionValue(value, "java.util.Arrays.toString(this as Array<*>)");
                }
                // Other values go through string concatenation, so a null value prints as "null".
                return name + " : " + value;
            default:
                // Any index outside 0 to 28 ends here and treats the argument as a
                // DataSource.InvalidatedCallback.
                return DataSource.e((DataSource.InvalidatedCallback) p0);
        }
    }
}
