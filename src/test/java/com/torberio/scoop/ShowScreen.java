package com.torberio.scoop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.torberio.scoop.ui.store.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program in Robolectric as Android does (the manifest's application, then an activity)
 * and prints what the screen shows; not part of the test suite (run by name, see README).
 * -Dscreen=CLASS opens that activity instead of the launcher one; -Dextras=k=v,k2=int:5,k3=bool:true
 * gives intent extras; -Dwait=MILLIS lets that much time pass on the main looper first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        ProgramStart.start();
        if (ProgramStart.refused != null) System.out.println("START " + ProgramStart.refused);
        Context context = ApplicationProvider.getApplicationContext();
        // What a phone gives every screen: a network, the player service that their base binds; animations off, as
        // its developer setting does, so that an endless one leaves the looper idle.
        ProgramStart.device(context);
        ProgramStart.playerService(context);
        ProgramStart.animationsOff();
        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(context, Class.forName(screen));
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.isEmpty()) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
            else if (value.startsWith("bool:")) intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(Long.getLong("wait", 0L), TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("SCREEN " + type.getName());
        for (String text : Views.texts(root)) if (!text.isEmpty()) System.out.println("TEXT " + text);
        File png = new File("target/screens/" + type.getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("SCREENSHOT " + png.getAbsolutePath());
        }
    }
}
