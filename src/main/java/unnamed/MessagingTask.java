/*
 * A Runnable that passes its stored FirebaseMessaging and CancellationTaskListener to one of four
 * static FirebaseMessaging methods. The method is chosen by the variant fixed at construction.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTask implements Runnable {
    public final int variant;
    public final FirebaseMessaging messaging;
    public final CancellationTaskListener listener;

    /**
     * The variant is the last parameter here, but it is the first field.
     */
    public MessagingTask(FirebaseMessaging firebaseMessaging, CancellationTaskListener cancellationTaskListener, int i) {
        this.variant = i;
        this.messaging = firebaseMessaging;
        this.listener = cancellationTaskListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        CancellationTaskListener cancellationTaskListener = this.listener;
        FirebaseMessaging firebaseMessaging = this.messaging;
        // Variant 0 calls i, 1 calls h and 2 calls e. Any other value, negatives included, falls
        // through to d. Each run repeats the same call.
        switch (i) {
            case 0:
                FirebaseMessaging.i(firebaseMessaging, cancellationTaskListener);
                return;
            case 1:
                FirebaseMessaging.h(firebaseMessaging, cancellationTaskListener);
                return;
            case 2:
                FirebaseMessaging.e(firebaseMessaging, cancellationTaskListener);
                return;
            default:
                FirebaseMessaging.d(firebaseMessaging, cancellationTaskListener);
                return;
        }
    }
}
