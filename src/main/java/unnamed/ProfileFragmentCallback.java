/*
 * Implements the profile screen's click and error callbacks as one Function1, with the caseId
 * given at construction choosing the behaviour. Case 0 takes an error and posts it, wrapped in an
 * Event, to the fragment's view model. Cases 1, 2 and the default take the clicked View and open
 * another activity from the fragment's context. Each branch that completes returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity;
import com.torberio.scoop.presentation.profile.ProfileFragment;
import com.torberio.scoop.presentation.profile.ProfileViewModel;
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity;
import com.torberio.scoop.presentation.uikit.extension.Event;

public final class ProfileFragmentCallback implements Function1 {
    public final int caseId;
    public final ProfileFragment fragment;

    public ProfileFragmentCallback(ProfileFragment profileFragment, int i) {
        this.caseId = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any caseId outside 0 to 3 falls to the default branch, which opens the premium package
        // screen.
        int i = this.caseId;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0:
                ProfileError error = (ProfileError) obj;
                // A null argument throws here, before the view model is touched.
                Intrinsics.checkNotNullParameter(error, "error");
                ((ProfileViewModel) profileFragment.viewModelLazy.getValue()).errorEvent.setValue(new Event<>(error));
                return Unit.INSTANCE;
            case 1:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ChangeProfileActivity.Companion companion = ChangeProfileActivity.Companion;
                // requireContext throws if the fragment is not attached, so this click must arrive
                // while the fragment is attached to its host.
                Context requireContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                companion.getClass();
                ChangeProfileActivity.Companion.start(requireContext);
                return Unit.INSTANCE;
            case 2:
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                LoginActivity.Companion companion2 = LoginActivity.Companion;
                Context requireContext2 = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                companion2.getClass();
                LoginActivity.Companion.start(requireContext2);
                return Unit.INSTANCE;
            case 3:
                View it3 = (View) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                DevTools devTools = profileFragment.devTools;
                DevTools devTools2 = devTools;
                // devTools is a late-set property: if it was never assigned, the Kotlin intrinsic
                // throws an UninitializedPropertyAccessException naming devTools.
                if (devTools == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("devTools");
                    devTools2 = null;
                }
                Context requireContext3 = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                // only the implementation type is checked here
                ((DevToolsImpl) devTools2).getClass();
                return Unit.INSTANCE;
            default:
                View it4 = (View) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                PremiumPackageActivity.Companion companion3 = PremiumPackageActivity.Companion;
                Context requireContext4 = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                companion3.getClass();
                // Unlike cases 1 and 2, the intent is built here with an explicit target class and
                // started directly from the context.
                Intent data3 = new Intent(requireContext4, (Class<?>) PremiumPackageActivity.class);
                requireContext4.startActivity(data3);
                return Unit.INSTANCE;
        }
    }
}
