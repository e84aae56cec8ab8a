package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// Forwards a single value to the delegate, then detaches itself from the source.
public final class SelfRemovingObserver
        implements Observer {
    public final Observer delegate;
    public final LiveData source;

    public SelfRemovingObserver(LiveData source, Observer delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object value) {
        this.source.removeObserver(this);
        this.delegate.onChanged(value);
    }
}
