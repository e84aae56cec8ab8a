/*
 * Adapts one held object, target, to many unrelated callback and helper interfaces covering
 * content info, menus, drawers, window insets, media periods and canvas drawing. Most methods cast
 * target to the single type they need, so an instance works only for the methods that match the
 * object it was built with, and any other such call throws ClassCastException. Where one method
 * serves several targets, as in applyInsets and toString, the kind fixed at construction picks the
 * branch. The constructors set kind 15 for a ContentInfo.Builder, 16 for a ContentInfo and 26 for
 * a content provider client; the (Object, int) form takes any kind the caller chooses.
 */
package unnamed;
import dagger.internal.Preconditions;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.dockedtoolbar.DockedToolbarLayout;
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiTypeWrapper implements
        MenuPresenterCallback, MenuActionHandler,
        InsetsApplyListener, TrackListener,
        PreviewCallback, DrawTransform, ResultCallback, StringAccessChecker,
        ScrollToggleListener, ContentInfoBuilder, ContentInfoSource, ResultCallback2, InsetsListener,
        VoidFunction, LineProcessor, DrawerCommand, PagingState2, StreamWrapperCallback, ViewListener {
    /**
     * Its runtime type must match what the called method casts it to. It stays null when the
     * int-only constructor gets any kind other than 23.
     */
    public Object target;
    public static final Object LOCK = new Object();
    /**
     * Selects the branch in applyInsets and toString; the constructors fix it and nothing changes
     * it afterwards.
     */
    public final int kind;

    /**
     * Shrinks the drawing area by the four insets and moves the origin to its inset corner, so
     * later drawing at (0, 0) lands inside the smaller area.
     */
    public void resizeBy(final float left, final float top, final float right, final float bottom) {
        final CanvasDrawContext drawContext = (CanvasDrawContext) (DrawContext) target;
        Canvas2 canvas = drawContext.getCanvas();
        // The packed size keeps the width's float bits in the high 32 bits and the height's in the
        // low 32 bits.
        float width = Float.intBitsToFloat((int) (this.getPackedSize() >> 32));

        width -= right + left;
        float height = Float.intBitsToFloat((int) (this.getPackedSize() & 0xFFFFFFFFL));

        height -= bottom + top;
        // The result is packed the same way. For example, size 100x50 with left 10, right 5, top 2
        // and bottom 3 gives 85x45.
        long v = Size2.constructor_impl(((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL));
        // A NaN also fails the >= 0 test, so NaN sizes throw as well as negative ones.
        if(!(Float.intBitsToFloat((int) (v >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int) (v & 0xFFFFFFFFL)) >= 0.0f)) {
            ThrowHelper.throwIllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        drawContext.setSize(v);
        // The translation comes after the size is set, and it uses only left and top because right
        // and bottom were already taken off the size.
        canvas.translate(left, top);
    }

    public void clipRectWithMode(final float left, final float top, final float right, final float bottom, final int clipOp) {
        ((CanvasDrawContext) (DrawContext) target).getCanvas().clipRect(left, top, right, bottom, clipOp);
    }

    public long getPackedSize() {
        return ((CanvasDrawContext) (DrawContext) target).getSize();
    }

    public void moveBy(final float x, final float y) {
        ((CanvasDrawContext) (DrawContext) target).getCanvas().translate(x, y);
    }

    // pivot packs x in the high 32 bits and y in the low 32 bits
    public void rotateAround(final float degrees, final long pivot) {
        // Translating to the pivot, rotating and translating back makes the canvas turn around the
        // pivot instead of its origin. With pivot (50, 20), that point stays fixed.
        Canvas2 canvas = ((CanvasDrawContext) (DrawContext) target).getCanvas();
        int pivotXBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivot & 0xFFFFFFFFL);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.rotate(degrees);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    /**
     * Same translate, transform, translate-back pattern as rotateAround. Scaling by 2 around (10,
     * 10) keeps (10, 10) in place and maps (20, 10) to (30, 10).
     */
    public void scaleAround(final float scaleX, final float scaleY, final long pivot) {
        Canvas2 canvas = ((CanvasDrawContext) (DrawContext) target).getCanvas();
        int pivotXBits = (int) (pivot >> 32);
        float pivotX = Float.intBitsToFloat(pivotXBits);
        int pivotYBits = (int) (pivot & 0xFFFFFFFFL);
        canvas.translate(pivotX, Float.intBitsToFloat(pivotYBits));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
    }

    @Override
    public void onItemsLoaded(final List list) {
    }

    /**
     * Runs once for each wrapper that finishes preparing. Every call but the one that brings
     * pendingPrepareCount down to zero returns early, so the merged list is built exactly once.
     */
    public void finishBuild() {
        final MergedMediaPeriod period = (MergedMediaPeriod) target;
        --period.pendingPrepareCount;
        if(period.pendingPrepareCount > 0) {
            return;
        }
        // The first pass sums the group counts to size the array, and the second copies the groups
        // in wrapper order. Wrappers with 2 and 3 groups give an array of 5, filled in slots 0-1
        // and then 2-4.
        int i = 0;
        for(final StreamWrapper wrapper: period.streamWrappers) {
            wrapper.assertPrepared();
            i += wrapper.trackGroups.length;
        }
        final TrackSet[] groups = new TrackSet[i];
        int groupIndex = 0;
        for(final StreamWrapper wrapper: period.streamWrappers) {
            wrapper.assertPrepared();
            final int length = wrapper.trackGroups.length;
            int j = 0;
            while(j < length) {
                wrapper.assertPrepared();
                groups[groupIndex] = wrapper.trackGroups.get(j);
                ++j;
                ++groupIndex;
            }
        }
        period.trackGroups = new TrackSetList(groups);
        // trackGroups is assigned before the callback runs, so onPrepared can already read the
        // merged list.
        period.callback.onPrepared(period);
    }

    public void notifyPreviewFailed() {
        final Object lock = ((PreviewController) target).lock;
        // The running flag is checked while holding the controller's lock, and the failure message
        // is sent to the handler only if it is set.
        synchronized (lock) {
            PreviewController controller = (PreviewController) target;
            if(controller.running) {
                controller.handler.obtainMessage(ZxingIds.zxing_preview_failed).sendToTarget();
            }
        }
    }

    @Override
    public void onTrackAdded(final int v) {
    }

    @Override
    public ResultHolder apply(final Void unused0) {
        // The argument is ignored, and the held object is returned as the ResultHolder.
        return (ResultHolder) target;
    }

    @Override
    public void onMenuModeChange(MenuModel menu, boolean allMenusClosing) {
        // For a submenu, the whole menu tree is closed from the parent's root first. The
        // presenter's callback e is then told, but only if one is set.
        if(menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((ActionMenuPresenter) target).e;
        if(callback != null) {
            callback.onMenuModeChange(menu, allMenusClosing);
        }
    }

    @Override
    public ContentInfoWrapper build() {
        // The held builder produces a ContentInfo, which is wrapped in a new kind-16 instance
        // because the getters and toContentInfo expect that kind.
        return new ContentInfoWrapper(new MultiTypeWrapper(((ContentInfo.Builder) target).build()));
    }

    @Override
    public void onSuccess() {
        // onSuccess turns scrolling off on the activity, and onFailure below turns it back on.
        DetailProductActivity._access$setScrollEnabled((DetailProductActivity) target, false);
    }

    @Override
    public boolean isReadable(String query) {
        // The query goes to the fragment and true is returned to report it handled. isWritable
        // does the same and also clears focus from the search field.
        CatalogLibraryFragment._access$onSearchQuery((CatalogLibraryFragment) target, query);
        return true;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        // This setter and the ones below write into the held ContentInfo.Builder, which only
        // kind-15 instances hold.
        ContentInfoApi.setLinkUri((ContentInfo.Builder) target, linkUri);
    }

    @Override
    public void onMenuClosed(final SequenceLoader loader) {
        // The loader argument is ignored; the period asks its own callback to continue loading.
        MergedMediaPeriod period = (MergedMediaPeriod) target;
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public void onFailure() {
        DetailProductActivity._access$setScrollEnabled((DetailProductActivity) target, true);

    }

    @Override
    public boolean isWritable(String query) {
        CatalogLibraryFragment fragment = (CatalogLibraryFragment)target;
        CatalogLibraryFragment._access$onSearchQuery(fragment, query);
        CatalogLibraryFragment._access$getBinding(fragment).searchCollection.clearFocus();
        return true;
    }

    @Override
    public Bundle getExtras() {
        // This getter and the other ContentInfo getters read the kind-16 target directly.
        return ((ContentInfo) target).getExtras();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public void onModeCreated(MenuModel menu) {
        MenuActionHandler callback = ((ActionMenuView)target).v;
        // The call is forwarded only when the menu view has a handler v set; otherwise nothing
        // happens.
        if (callback != null) callback.onModeCreated(menu);
    }

    @Override
    public void onTrackVolumeChanged(final int v, final float f) {
    }

    @Override
    public boolean onSubMenuSelected(MenuModel subMenu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) target;
        // Selecting the presenter's own submenu c returns false and leaves y untouched. Otherwise
        // the item id is stored in y before the call is forwarded, and false is returned when no
        // callback e is set.
        if (subMenu != presenter.c) {
            presenter.y = ((SubMenuModel) subMenu).item.id;
            MenuPresenterCallback callback = presenter.e;
            if (callback != null) return callback.onSubMenuSelected(subMenu);
        }

        return false;
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public boolean openDrawerIfClosed(View view) {
        DrawerLayout drawerLayout = (DrawerLayout)target;
        // Returns true only after calling d(view, true). If either check fails, the drawer is left
        // alone and false is returned.
        if (DrawerLayout.l(view) && drawerLayout.h(view) != 2) {
            drawerLayout.d(view, true);
            return true;
        }

        return false;
    }

    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem item) {
        ActionMenuView menuView = (ActionMenuView)target;
        MenuItemClickListener listener = menuView.A;
        if (listener != null) {
            Toolbar toolbar = ((ToolbarMenuItemClickListener) listener).toolbar;
            boolean handled;
            if (toolbar.G.a(item)) {
                handled = true;
            } else {
                ToolbarCallback toolbarCallback = toolbar.I;
                handled = toolbarCallback != null
                        ? ((ToolbarCallbackImpl) toolbarCallback).actionBar.windowCallback.onMenuItemSelected(0, item)
                        : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Uri getLinkUri2() {
        return ((ContentInfo) target).getLinkUri();
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) target, flags);
    }
    @Override
    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) target, bundle);
    }


    @Override
    public void onTrackRemoved(final int v) {
    }

    @Override
    public void dispatch(final ProcessingResult action) {
        ((ProcessingSession)target).owner.tracker.stop();
        final SignalGate gate = ((ProcessingSession)target).gate;
        synchronized(gate) {
            if(gate.isOpen) {
                gate.reset();
            }
        }
        ((ProcessingSession)target).handler.post(new DispatchRunnable2(17, this, action));
    }

    @Override
    public InsetsCompat applyInsets(View view, InsetsCompat insets) {
        int info = kind;
        // kind decides which view target is. Any kind other than 4, 7, 14 and 17 is treated as a
        // FloatingToolbarLayout.
        switch (info) {
            case 4:
                AppBarLayout appBarLayout = (AppBarLayout)target;
                InsetsCompat appBarInsets = null;
                // The insets are kept only when the bar fits system windows, and null is kept
                // otherwise. The redraw flag and layout are touched only when that kept value
                // changes, and the bar draws only when x is set and the top inset is positive.
                if(appBarLayout.getFitsSystemWindows()) {
                    appBarInsets = insets;
                }
                if(!ObjectUtils.equals(appBarLayout.g, appBarInsets)) {
                    appBarLayout.g = appBarInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.x != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            case 7:
                TransientBar bar = (TransientBar)target;
                // Only the bottom, left and right insets are copied before the margins are
                // updated. The insets are returned unconsumed.
                bar.bottomInset = insets.getSystemWindowInsetBottom();
                bar.leftInset = insets.getSystemWindowInsetLeft();
                bar.rightInset = insets.getSystemWindowInsetRight();
                bar.updateMargins();

                return insets;
            case 14:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                InsetsCompat fittedInsets = (collapsingToolbarLayout.getFitsSystemWindows() ? insets : null);
                if (!ObjectUtils.equals(collapsingToolbarLayout.E, fittedInsets)) {
                    collapsingToolbarLayout.E = fittedInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Unlike the other branches, this one returns a copy with the system window insets
                // consumed instead of the insets it was given.
                return insets.impl.consumeSystemWindowInsets();
            case 17:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)target;
                if(!ObjectUtils.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    // o records whether a positive top inset exists. The layout skips drawing only
                    // when there is no such inset and no background.
                    boolean z = insets != null && insets.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.o = z;
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    if(!insets.impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for(int i = 0; i < childCount; ++i) {
                            View child = coordinatorLayout.getChildAt(i);
                            if(ViewCompatHelper.getFitsSystemWindows(child)
                                    && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).a != null
                                    && insets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:

        FloatingToolbarLayout floatingToolbarLayout = (FloatingToolbarLayout)target;
        // Only when one of a, b, c or d is set are the combined system bar, cutout and IME insets
        // stored per edge and a() called. Otherwise the insets pass through unchanged.
        if(floatingToolbarLayout.a || floatingToolbarLayout.c || floatingToolbarLayout.b || floatingToolbarLayout.d) {
            int types = InsetsIndex.systemBars() | InsetsIndex.displayCutout() | InsetsIndex.ime();
            CompatInsets systemInsets = insets.impl.getInsets(types);
            floatingToolbarLayout.f = systemInsets.bottom;
            floatingToolbarLayout.g = systemInsets.top;
            floatingToolbarLayout.i = systemInsets.right;
            floatingToolbarLayout.h = systemInsets.left;
            floatingToolbarLayout.a();
        }
        return insets;
            }
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets, RelativePadding initialPadding) {
        // If both flags are explicitly false, the padding is left alone. For each edge, true adds
        // the full inset and false adds nothing. Null adds the inset only when the a check (48 for
        // top, 80 for bottom) passes and the layout fits system windows. For example, with topFlag
        // null, bottomFlag true and insets of top 24 and bottom 40, the bottom grows by 40 and the
        // top by 24 only if its check passes.
        DockedToolbarLayout dockedToolbarLayout = (DockedToolbarLayout)target;
        Boolean bottomFlag = dockedToolbarLayout.b;
        Boolean topFlag = dockedToolbarLayout.a;
        if(topFlag != null && bottomFlag != null && !topFlag && !bottomFlag) {
            return insets;
        }

        int types = InsetsIndex.systemBars() | InsetsIndex.displayCutout() | InsetsIndex.ime();
        CompatInsets systemInsets = insets.impl.getInsets(types);
        int bottomInset = systemInsets.bottom;
        int topInset = systemInsets.top;
        ViewGroup.LayoutParams layoutP = view.getLayoutParams();
        int top = DockedToolbarLayout.a(layoutP, 48) && topFlag == null && dockedToolbarLayout.getFitsSystemWindows() ? topInset : 0;
        int bottom = DockedToolbarLayout.a(layoutP, 80) && bottomFlag == null && dockedToolbarLayout.getFitsSystemWindows() ? bottomInset : 0;
        int bottomPadding = bottomFlag != null ? (!bottomFlag.booleanValue() ? 0 : bottomInset) : bottom;
        int topPadding = topFlag != null ? (!topFlag.booleanValue() ? 0 : topInset) : top;

        // initialPadding is changed in place, so the added insets stay in the object the caller
        // passed in.
        int v5 = initialPadding.top += topPadding;
        int v6 = initialPadding.bottom += bottomPadding;
        view.setPaddingRelative(initialPadding.start, v5, initialPadding.end, v6);
        return insets;
    }

    @Override
    public String toString() {
        // Only kind 16 prints the wrapped ContentInfo; every other kind uses Object's default
        // text.
        switch (kind) {
            case 16:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public ContentInfo toContentInfo() {
        return (ContentInfo) target;
    }

    /**
     * Copies an existing ContentInfo into a new builder. requireNonNull throws if the wrapper
     * yields no ContentInfo.
     */
    public MultiTypeWrapper(ContentInfoWrapper wrapper) {
        kind = 15;
        ContentInfoApi.checkAvailable();
        ContentInfo info = wrapper.compat.toContentInfo();
        Objects.requireNonNull(info);
        target = ContentInfoApi.builderFrom((ContentInfo) info);
    }

    public MultiTypeWrapper(ContentInfo info) {
        kind = 16;
        // The null check throws here instead of at the first getter call.
        target = (ContentInfo)Preconditions.checkNotNull(info);
    }

    public MultiTypeWrapper(ClipData clip, int source) {
        kind = 15;
        // Starts a fresh builder from the clip and source without a ContentInfo to copy.
        target = ContentInfoApi.builderFor(clip, source);
    }

    public MultiTypeWrapper(int kind) {
        this.kind = kind;
        // Only kind 23 gets a target, an empty ArrayList; every other kind leaves target null
        // until something assigns it.
        switch (kind) {
            case 23:
                target = new ArrayList<>();
                break;

            default:
                break;
        }
    }

    public MultiTypeWrapper(Object t, int kind) {
        this.kind = kind;
        target = t;
    }

    public MultiTypeWrapper(Context context, Uri uri) {
        kind = 26;
        // Holds the unstable provider client for the uri's authority. It is null when no provider
        // matches.
        target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
