package unnamed;

import com.torberio.scoop.presentation.uikit.bottomsheet.NetworkConnectionBottomSheetDialog;

/**
 * DI entry point for network connection dialog injection
 */
public interface NetworkConnectionDialogInjector {
    void injectNetworkConnectionBottomSheetDialog(NetworkConnectionBottomSheetDialog dialog);
}
