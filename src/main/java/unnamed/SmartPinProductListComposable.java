/*
 * Implements the three nested composable bodies of a product-list screen in one class, with
 * classId selecting the body. Body 0 wraps body 1 in a light theme, body 1 wraps body 2 in a
 * Surface, and body 2 obtains a Hilt SmartPinProductListViewModel seeded through the
 * InitialLocationModel and hands it, with eight cached activity callbacks, to
 * SmartPinProductListScreen. Each level creates the next one with the same model and activity, so
 * both fields pass unchanged down the chain. Each body decodes the flags, then either runs with
 * optional tracing or calls c0, and returns cfc.INSTANCE unless body 2 finds no owner.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity;
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

import kotlin.reflect.KFunction;

public final class SmartPinProductListComposable implements rg4 {
    /**
     * Chooses the body: 0 and 1 build the next level with classId 1 and 2, and any other value
     * runs the screen body.
     */
    public final int classId;
    public final SmartPinProductListActivity activity;
    /**
     * Read only by the innermost body, where it seeds the creation callback; the outer levels just
     * pass it on.
     */
    public final InitialLocationModel model;

    public SmartPinProductListComposable(InitialLocationModel initialLocationModel, SmartPinProductListActivity smartPinProductListActivity, int i) {
        this.classId = i;
        this.model = initialLocationModel;
        this.activity = smartPinProductListActivity;
    }

    @Override // unnamed.rg4
    public final Object invoke(Object obj, Object changed) {
        switch (this.classId) {
            case 0: {
                gz1 composer = (gz1) obj;
                int intValue = ((Integer) changed).intValue();
                SmartPinProductListActivity.Companion companion = SmartPinProductListActivity.Companion;
                // shouldRun is false only when the low two flag bits equal 2. Flags 6 give 6 & 3 =
                // 2, so false, while flags 1 give 1, so true. It is passed to Z together with the
                // lowest bit.
                boolean shouldRun = (intValue & 3) != 2;
                ji4 composerImpl = (ji4) composer;
                if (composerImpl.Z(intValue & 1, shouldRun)) {
                    // Tracing runs only while lz1.isTraceInProgress is true, and the start and end
                    // calls sit under the same check so they pair up.
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(-1972267207, intValue, -1, "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity.onCreate.<anonymous> (SmartPinProductListActivity.kt:43)");
                    }
                    // The theme's content is the level-1 body, remembered under key -1762101973,
                    // which is the same key that body uses for its own trace start.
                    GramediaTheme.GramediaLightTheme(bw1.rememberComposableLambda(-1762101973, true, new SmartPinProductListComposable(this.model, this.activity, 1), composerImpl, 54), composerImpl, 6);
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                } else {
                    // When Z returns false, the whole body, tracing included, is skipped and only
                    // c0 runs.
                    composerImpl.c0();
                }
                return cfc.INSTANCE;
            }
            case 1: {
                gz1 composer = (gz1) obj;
                int intValue = ((Integer) changed).intValue();
                SmartPinProductListActivity.Companion companion = SmartPinProductListActivity.Companion;
                boolean shouldRun = (intValue & 3) != 2;
                ji4 composerImpl = (ji4) composer;
                if (composerImpl.Z(intValue & 1, shouldRun)) {
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(-1762101973, intValue, -1, "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity.onCreate.<anonymous>.<anonymous> (SmartPinProductListActivity.kt:44)");
                    }
                    // Surface gets null and zero for its other parameters, and its content is the
                    // level-2 body, remembered under key -1723081617.
                    MaterialSurfaceKt.Surface_F_jzlyU(null, null, 0L, 0L, null, 0.0f, bw1.rememberComposableLambda(-1723081617, true, new SmartPinProductListComposable(this.model, this.activity, 2), composerImpl, 54), composerImpl, 1572864, 63);
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                } else {
                    composerImpl.c0();
                }
                return cfc.INSTANCE;
            }
            default: {
                gz1 composer = (gz1) obj;
                int intValue = ((Integer) changed).intValue();
                SmartPinProductListActivity.Companion companion = SmartPinProductListActivity.Companion;
                boolean shouldRun = (intValue & 3) != 2;
                ji4 composerImpl = (ji4) composer;
                if (composerImpl.Z(intValue & 1, shouldRun)) {
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventStart(-1723081617, intValue, -1, "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (SmartPinProductListActivity.kt:45)");
                    }
                    // The ModelInitializer is cached. A new one is made and passed to w0 when d
                    // returns true for the model or when U returns the ez1.b sentinel; otherwise
                    // the value returned by U is reused.
                    InitialLocationModel initialLocationModel = this.model;
                    boolean modelChanged = composerImpl.d(initialLocationModel);
                    Object creationSlot = composerImpl.U();
                    // ez1.b is compared by identity, so only that exact object counts as an empty
                    // slot.
                    hy0 emptySlot = ez1.b;
                    if (modelChanged || creationSlot == emptySlot) {
                        creationSlot = new ModelInitializer(initialLocationModel, 0);
                        composerImpl.w0(creationSlot);
                    }
                    dg4 creationCallback = (dg4) creationSlot;
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
                    // Without a ViewModelStoreOwner, the message goes to fec.A and the body
                    // returns null before any view model, callback or screen is created, and
                    // traceEventEnd is not reached.
                    if (current == null) {
                        fec.A("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    // Hilt builds the factory from the owner found above, so the view model is
                    // scoped to that owner.
                    ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(current, composerImpl, 0);
                    // The creation callback is attached to the owner's default creation extras
                    // when the owner offers them, and to CreationExtras.Empty otherwise, so the
                    // factory receives the ModelInitializer along with the extras.
                    CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? HiltViewModelExtensions.withCreationCallback(((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras(), creationCallback) : HiltViewModelExtensions.withCreationCallback(CreationExtras.Empty.INSTANCE, creationCallback);
                    // viewModel returns the owner's existing SmartPinProductListViewModel or
                    // creates one with the factory and extras; the null key means the default key
                    // for the class is used.
                    SmartPinProductListViewModel viewModel = (SmartPinProductListViewModel) ViewModelKt.viewModel(zm9.getOrCreateKotlinClass(SmartPinProductListViewModel.class), current, null, factory, extras, composerImpl, 0, 0);
                    SmartPinProductListActivity hostActivity = this.activity;
                    // Each of the eight callbacks below is cached the same way as the
                    // ModelInitializer. It is rebuilt only when d returns true for the activity or
                    // the slot holds the sentinel, and the blocks differ only in what they
                    // construct.
                    boolean firstChanged = composerImpl.d(hostActivity);
                    Object firstSlot = composerImpl.U();
                    if (firstChanged || firstSlot == emptySlot) {
                        // Across the blocks, LambdaAdapter2 is built with the activity and ids 19
                        // through 23, and each instance is used as a zero-argument Function0.
                        firstSlot = new LambdaAdapter2(hostActivity, 19);
                        composerImpl.w0(firstSlot);
                    }
                    Function0 firstAction = (Function0) ((KFunction) firstSlot);
                    boolean secondChanged = composerImpl.d(hostActivity);
                    Object secondSlot = composerImpl.U();
                    if (secondChanged || secondSlot == emptySlot) {
                        secondSlot = new LambdaAdapter2(hostActivity, 20);
                        composerImpl.w0(secondSlot);
                    }
                    Function0 secondAction = (Function0) ((KFunction) secondSlot);
                    boolean thirdChanged = composerImpl.d(hostActivity);
                    Object thirdSlot = composerImpl.U();
                    if (thirdChanged || thirdSlot == emptySlot) {
                        // Unlike its neighbours, this callback is used as a one-argument dg4
                        // rather than a Function0.
                        thirdSlot = new CallbackDispatcher2(hostActivity);
                        composerImpl.w0(thirdSlot);
                    }
                    dg4 thirdAction = (dg4) ((KFunction) thirdSlot);
                    boolean fourthChanged = composerImpl.d(hostActivity);
                    Object fourthSlot = composerImpl.U();
                    if (fourthChanged || fourthSlot == emptySlot) {
                        fourthSlot = new LambdaAdapter2(hostActivity, 21);
                        composerImpl.w0(fourthSlot);
                    }
                    Function0 fourthAction = (Function0) ((KFunction) fourthSlot);
                    boolean openCategoryChanged = composerImpl.d(hostActivity);
                    Object openCategorySlot = composerImpl.U();
                    if (openCategoryChanged || openCategorySlot == emptySlot) {
                        // A Kotlin function reference to the activity's openCategory, which takes
                        // a Category; the name and signature strings describe that target.
                        openCategorySlot = new OpenCategoryReference(1, hostActivity, SmartPinProductListActivity.class, "openCategory", "openCategory(Lcom/torberio/scoop/domain/model/smartpin/OnsiteCatalogModel$Category;)V", 0);
                        composerImpl.w0(openCategorySlot);
                    }
                    dg4 openCategory = (dg4) ((KFunction) openCategorySlot);
                    boolean openAllCategoriesChanged = composerImpl.d(hostActivity);
                    Object openAllCategoriesSlot = composerImpl.U();
                    if (openAllCategoriesChanged || openAllCategoriesSlot == emptySlot) {
                        // Same pattern for openAllCategories, which takes a List.
                        openAllCategoriesSlot = new OpenAllCategoriesReference(1, hostActivity, SmartPinProductListActivity.class, "openAllCategories", "openAllCategories(Ljava/util/List;)V", 0);
                        composerImpl.w0(openAllCategoriesSlot);
                    }
                    dg4 openAllCategories = (dg4) ((KFunction) openAllCategoriesSlot);
                    boolean seventhChanged = composerImpl.d(hostActivity);
                    Object seventhSlot = composerImpl.U();
                    if (seventhChanged || seventhSlot == emptySlot) {
                        seventhSlot = new LambdaAdapter2(hostActivity, 22);
                        composerImpl.w0(seventhSlot);
                    }
                    Function0 seventhAction = (Function0) ((KFunction) seventhSlot);
                    boolean eighthChanged = composerImpl.d(hostActivity);
                    Object eighthSlot = composerImpl.U();
                    if (eighthChanged || eighthSlot == emptySlot) {
                        eighthSlot = new LambdaAdapter2(hostActivity, 23);
                        composerImpl.w0(eighthSlot);
                    }
                    // The screen receives the view model and the eight callbacks by position, in
                    // construction order. Swapping two Function0 values would still compile, so
                    // keep this order when editing.
                    SmartPinProductListKt.SmartPinProductListScreen(viewModel, firstAction, secondAction, thirdAction, fourthAction, openCategory, openAllCategories, seventhAction, (Function0) ((KFunction) eighthSlot), composerImpl, SmartPinProductListViewModel.$stable);
                    if (lz1.isTraceInProgress()) {
                        lz1.traceEventEnd();
                    }
                } else {
                    composerImpl.c0();
                }
                return cfc.INSTANCE;
            }
        }
    }
}
