/*
 * Adapts one AndroidComposeView to a single-argument callback whose behavior is picked by the type
 * given at construction. Type 0 runs an action on the view's handler thread, 1 moves focus in a
 * direction, 2 returns the saved state registry, and any other value reports whether scroll
 * capture is in progress. The argument is cast per type, so callers must pass the matching object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewCallback implements Function1 {
	public final int type;
	public final AndroidComposeView view;

	@Override
	public final Object invoke(Object o) {
		switch (this.type) {
			case 0 -> {
				Supplier2 action = (Supplier2) o;
				AndroidComposeView view = this.view;
				AndroidComposeView.Companion companion = AndroidComposeView.Companion;
				Handler handler = view.getHandler();
				Looper mainLooper = handler != null ? handler.getLooper() : null;
				// The action runs inline when the call is already on the handler's looper;
				// otherwise it is posted. With no handler the action is dropped, except on a
				// thread without a Looper, where both sides are null and it runs inline.
				if (mainLooper == Looper.myLooper()) {
					action.invoke();
				} else {
					Handler handler2 = view.getHandler();
					if (handler2 != null) {
						handler2.post(new InvokeRunnable(action, 2));
					}
				}
				return Unit.INSTANCE;
			}
			case 1 -> {
				FocusDirection focusDirection = (FocusDirection) o;
				AndroidComposeView view = (AndroidComposeView) this.view;
				AndroidComposeView.Companion companion = AndroidComposeView.Companion;
				FocusOwner focusOwner = view.getFocusOwner();
				int i = focusDirection.value;

				FocusOwnerImpl focusOwnerImpl = (FocusOwnerImpl) focusOwner;
				RootFocusNode rootFocusNode = focusOwnerImpl.root;

				boolean flag;

				// flag is true when the view focus fix is on, or when the bypass feature is on and
				// the current id resolver reports focusable. A true result from s then ends the
				// move early.
				if (FocusFeatures.isViewFocusFixEnabled) {
					flag = true;

				} else {
					if (FocusFeatures.isBypassUnfocusableComposeViewEnabled) {
						final IdResolver idResolver = focusOwnerImpl.getIdResolver();
						if (idResolver != null && idResolver.focusable) {
							flag = true;
						} else {
							flag = false;
						}
					} else {
						flag = false;
					}
				}

				if (flag) {

					if (((AndroidComposeView) rootFocusNode).s(i)) {
						return Unit.INSTANCE;
					}
				}

				final ValueHolder3 ref3ValueHolder3 = new ValueHolder3();
				ref3ValueHolder3.value = Boolean.FALSE;

				final IdResolver idResolver = focusOwnerImpl.getIdResolver();

				final MultiLambda2 multiLambda2 = new MultiLambda2(ref3ValueHolder3, i, 3);

				Boolean focusSearchResult = focusOwnerImpl.focusSearch(i, rootFocusNode.getEmbeddedViewFocusRect(),
						multiLambda2);

				// The move ends here in three cases: a successful search that swapped the id
				// resolver, a null search result or null holder value, or a true result confirmed
				// by the lambda's holder.
				if (Intrinsics.areEqual(focusSearchResult, Boolean.TRUE)) {

					if (idResolver != focusOwnerImpl.getIdResolver()) {
						return Unit.INSTANCE;
					}
				}

				if (focusSearchResult == null || ref3ValueHolder3.value == null) {
					return Unit.INSTANCE;
				}

				if (focusSearchResult) {

					if (((Boolean) ref3ValueHolder3.value).booleanValue()) {
						return Unit.INSTANCE;
					}
				}

				FocusTraversal.is1dFocusSearch_3ESFkO8(i);

				// With either feature flag on, the fallback s call below is skipped; it runs only
				// when both flags are off.
				if (FocusFeatures.isViewFocusFixEnabled) {
					return Unit.INSTANCE;
				}

				if (FocusFeatures.isBypassUnfocusableComposeViewEnabled) {
					return Unit.INSTANCE;
				}

				((AndroidComposeView) rootFocusNode).s(i);

				return Unit.INSTANCE;

			}
			case 2 -> {
				Transformer transformer = (Transformer) o;
				return this.view.getSavedStateRegistry();
			}
			default -> {
				Transformer transformer = (Transformer) o;
				return Boolean.valueOf(this.view.getScrollCaptureInProgress());
			}
		}
	}

	public ComposeViewCallback(AndroidComposeView androidComposeView, int type) {
		this.type = type;
		this.view = androidComposeView;
	}
}
