/*
 * One class serves several callback interfaces, and the mode fixed at construction chooses which
 * branch each method runs. accept calls one lq8 method per mode, handleCommand and dispatchList
 * act on a media session and player, applyAnimatedValue writes an animated Float to a view
 * property, and apply turns a MessagingClientEventExtension into bytes. The static helpers build
 * an exception message from their arguments and then throw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.List;

public final class SwitchingCallback implements CueConsumer, FileDownloadListener2, ResultConsumer, Transformer, CommandHandler, ListHandler {
    public final int mode;

    /**
     * Both arguments are ignored; this constructor always selects mode 9, the handleCommand branch
     * that returns a future.
     */
    public SwitchingCallback(String id, dc9 rating) {
        this.mode = 9;
    }

    /**
     * The message is str followed by the three objects and then the int as a character, so i = 41
     * appends ')'. The exception is always thrown.
     */
    public static void throwIllegalArgument(int i, String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString().toString());
    }

    public static void throwIllegalArgument(Object obj, Object obj2) {
        throw new IllegalArgumentException(obj + String.valueOf(obj2).toString());
    }

    /**
     * The message is str followed by the four objects in order, thrown as IllegalStateException.
     */
    public static void throwIllegalState(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString().toString());
    }

    /**
     * Throws IllegalStateException; with i = 3, the message reads "Source subfield 3 is present
     * but null: " followed by obj.
     */
    public static void throwNPE(int i, Object obj) {
        String message = "Source subfield " + i + " is present but null: " + obj;
        throw new IllegalStateException(message);
    }

    @Override
    public void accept(Object obj) {
        // The argument is cast to lq8 before the switch, so a wrong type fails with
        // ClassCastException in every mode.
        lq8 player = (lq8) obj;
        switch (this.mode) {
            case 0:
                player.C();
                return;
            case 1: {
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                player.P();
                return;
            }
            case 2:
                player.E0();
                return;
            case 3:
                player.x();
                return;
            case 4:
                player.n();
                return;
            // Modes 5, 9 and 11, and any mode not listed, share the call to l().
            case 5:
            case 9:
            case 11:
            default:
                player.l();
                return;
            case 6:
                player.D0();
                return;
            case 7:
                player.R();
                return;
            case 8: {
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                player.q();
                return;
            }
            case 13: {
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                player.o();
                return;
            }
            case 14:
                player.stop();
                return;
            case 15:
                player.B();
                return;
            case 16:
                player.c();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Serializes the extension to bytes, matching the byte[] cast that EventPublisher applies
        // to a transformer's result.
        return ((MessagingClientEventExtension) obj).toByteArray();
    }

    @Override
    public void dispatchList(lq8 player, x47 controller, List list) {
        switch (this.mode) {
            case 10: {
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                player.x0(list);
                return;
            }
            default: {
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                player.x0(list);
                return;
            }
        }
    }

    // Matches the character codes C,O,M,M and M,L,L,T; for type 2 only the first three count.
    @Override
    public boolean matchesCommand(int typeOriginator, int primary, int secondary, int tertiary, int salt) {
        return (primary == 67 && secondary == 79 && tertiary == 77 && (salt == 77 || typeOriginator == 2))
                || (primary == 77 && secondary == 76 && tertiary == 76 && (salt == 84 || typeOriginator == 2));
    }

    @Override
    public Object handleCommand(androidx.media3.session.d_2 session, x47 controller, int i) {
        switch (this.mode) {
            case 5: {
                androidx.media3.session.d_2 sessionImpl = (o37) session;
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                sessionImpl.u(controller);
                throw null;
            }
            case 9: {
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                t47 callback = session.e;
                session.u(controller);
                callback.getClass();
                return (ec6) mu8.checkNotNull(zh4.immediateFuture(new dja(-6)), "Callback.onSetRating must return non-null future");
            }
            case 12: {
                androidx.media3.session.d_2 sessionImpl = (o37) session;
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                sessionImpl.u(controller);
                throw null;
            }
            default: {
                androidx.media3.session.d_2 sessionImpl = (o37) session;
                int sequenceNumber = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
                sessionImpl.u(controller);
                throw null;
            }
        }
    }

    @Override
    public void applyAnimatedValue(ValueAnimator valueAnimator, View view) {
        // The animated value must be a Float. Mode 24 sets translation X, mode 25 scales both axes
        // by the same value, mode 26 sets translation Y, and any other mode sets alpha; for
        // example, an animator running from 0 to 1 in mode 25 grows the view from nothing to full
        // size.
        switch (this.mode) {
            case 24:
                view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 25:
                Float f = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(f.floatValue());
                view.setScaleY(f.floatValue());
                return;
            case 26:
                view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }

    public SwitchingCallback(int i) {
        this.mode = i;
    }
}
