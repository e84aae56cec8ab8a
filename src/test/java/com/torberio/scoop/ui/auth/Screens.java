package com.torberio.scoop.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import com.torberio.scoop.ProgramStart;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** Moving through the screens of a job as a user does. */
public final class Screens {

    private Screens() {
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
    static void await(BooleanSupplier condition) {
        ProgramStart.until(10, condition);
    }

    /** The intent with which [from] starts the next screen, which must be [expected]. */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The screen that [from] starts, opened with the intent it started. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        T opened = Robolectric.buildActivity(expected, started(from, expected)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /**
     * Runs the steps and waits until the mail that the backend stand-in sends meanwhile (it mails by printing) holds
     * what [arrived] looks for; returns the mail.
     */
    public static String mail(Runnable steps, Predicate<String> arrived) {
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                mail.write(b);
            }
        }, true));
        try {
            steps.run();
            await(() -> arrived.test(mail.toString()));
            return mail.toString();
        } finally {
            System.setOut(out);
        }
    }

    static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    /** Taps the link (a clickable span) in a text view. */
    static void tapLink(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class);
        assertTrue("no link in " + view.getText(), links.length > 0);
        links[0].onClick(view);
    }
}
