/*
 * Dagger members injector that sets a NewLibraryFragment's userPref field from a provider of
 * BillingSourceRef.
 */
package unnamed;

import com.torberio.scoop.presentation.library.main.NewLibraryFragment;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LibraryFragmentMembersInjector implements MembersInjector {
    public final Provider userPrefProvider;

    public LibraryFragmentMembersInjector(Provider provider) {
        this.userPrefProvider = provider;
    }

    public static void injectUserPref(NewLibraryFragment newLibraryFragment, BillingSourceRef billingSourceRef) {
        newLibraryFragment.userPref = billingSourceRef;
    }

    public static MembersInjector<NewLibraryFragment> create(Provider<BillingSourceRef> provider) {
        return new LibraryFragmentMembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object obj) {
        // The provider is asked for a value on every injection, not once at construction.
        injectUserPref((NewLibraryFragment) obj, (BillingSourceRef) this.userPrefProvider.get());
    }
}
