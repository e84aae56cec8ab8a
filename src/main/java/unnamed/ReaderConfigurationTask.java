/*
 * Runnable that, when run, passes a stored reader configuration binding to one of five static
 * scroll helpers on ReaderConfigurationFragment. The helper is chosen by an integer kind fixed at
 * construction.
 */
package unnamed;

import com.torberio.scoop.databinding.FragmentReaderConfigurationBinding;
import com.torberio.scoop.presentation.reader.fragment.configuration.ReaderConfigurationFragment;

public final class ReaderConfigurationTask implements Runnable {
    public final FragmentReaderConfigurationBinding binding;
    public final int kind;

    public ReaderConfigurationTask(FragmentReaderConfigurationBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FragmentReaderConfigurationBinding binding = this.binding;
        // Kinds 0 to 3 pick the Gelasio, Lato, Default and Urbanist helpers in that order. Any
        // other value, such as 4 or -1, falls through to the SourceSerif helper, so no kind is
        // rejected.
        switch (this.kind) {
            case 0:
                ReaderConfigurationFragment.setupStyleButtonListeners$scrollFontListToGelasio(binding);
                return;
            case 1:
                ReaderConfigurationFragment.setupStyleButtonListeners$scrollFontListToLato(binding);
                return;
            case 2:
                ReaderConfigurationFragment.setupStyleButtonListeners$scrollFontListToDefault(binding);
                return;
            case 3:
                ReaderConfigurationFragment.setupStyleButtonListeners$scrollFontListToUrbanist(binding);
                return;
            default:
                ReaderConfigurationFragment.setupStyleButtonListeners$scrollFontListToSourceSerif(binding);
                return;
        }
    }
}
