package unnamed;

import androidx.lifecycle.ComputableLiveData;

/**
 * Runs one of two static ComputableLiveData routines on the wrapped instance. A kind of 0 calls a,
 * and any other value calls b. Each run makes exactly one call and returns. Nothing else is done
 * before or after the call.
 */
public final class ComputableLiveDataTask implements Runnable {
    // Selects which of the two ComputableLiveData tasks runs.
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableLiveDataTask(ComputableLiveData data, int kind) {
        this.kind = kind;
        this.liveData = data;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ComputableLiveData liveData = this.liveData;
        switch (i) {
            case 0:
                ComputableLiveData.a(liveData);
                return;
            default:
                ComputableLiveData.b(liveData);
                return;
        }
    }
}
