package com.torberio.scoop;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.torberio.scoop.audiobookplayer.AudioBookPlayerService;
import com.torberio.scoop.manager.ClientManager;
import com.torberio.scoop.manager.ParentalControlManager;
import com.torberio.scoop.manager.PurchaseManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.BaseApp;
import com.torberio.scoop.services.AnalyticService;
import com.torberio.scoop.services.BaseService;
import com.torberio.scoop.services.CORService;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import kotlin.coroutines.ContinuationInterceptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The program's start as Android runs it, for tests marked @LazyApplication(ON): the manifest's BaseApp
 * is created and Hilt injects it; its onCreate then reaches the reading framework's licence options with
 * the placeholder key and the framework refuses it (its rule: the key must be a UUID). No key is made:
 * the test goes on behind that check, with the BaseApp that Android created.
 */
public final class ProgramStart {

    /** What BaseApp's start threw (the licence refusal), or null. */
    public static Throwable refused;

    private ProgramStart() {
    }

    public static BaseApp start() {
        refused = null;
        freshComposeClock();
        freshSnackbarQueue();
        freshDownloadMessages();
        freshOlderSingletons();
        androidRetrofit();
        DeviceKeyStore.install();
        try {
            RuntimeEnvironment.getApplication();
        } catch (Throwable t) {
            refused = t;
        }
        freshOlderSingletons();
        Application app = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getApplication();
        RuntimeEnvironment.setApplicationSupplier(() -> app);
        downloadService(app);
        return (BaseApp) app;
    }

    /**
     * Compose's main-thread UI dispatcher lives for the JVM, while Robolectric empties the main looper
     * after each test: a dispatch or frame that the last test left scheduled is dropped but still marked
     * as scheduled, and this test's compositions would never run their effects or recompose. Each start
     * clears the marks.
     */
    private static void freshComposeClock() {
        Object main = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        for (String scheduled : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
            ReflectionHelpers.setField(main, scheduled, false);
        }
    }

    /**
     * The snackbar queue lives for the JVM too: a snackbar that the last test left showing never times out
     * (its timeout was dropped with the main looper's messages), and this test's snackbars would wait behind
     * it unseen. Each start empties the queue.
     */
    private static void freshSnackbarQueue() {
        try {
            Object queue = ReflectionHelpers.callStaticMethod(
                    Class.forName("com.google.android.material.snackbar.SnackbarManager"), "getInstance");
            ReflectionHelpers.setField(queue, "currentSnackbar", null);
            ReflectionHelpers.setField(queue, "nextSnackbar", null);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The file downloader hands its messages to the listeners in batches, posted to the main looper, and posts
     * no batch while one is out: a batch that the last test left posted was dropped with the main looper's
     * messages, and this test's downloads would never be heard. Each start empties its batches.
     */
    private static void freshDownloadMessages() {
        Object station = FileDownloadMessageStation.getImpl();
        ReflectionHelpers.<java.util.List<?>>getField(station, "disposingList").clear();
        ReflectionHelpers.<java.util.Collection<?>>getField(station, "waitingQueue").clear();
    }

    /**
     * The older code's singletons live for the JVM: the services build their Retrofit on the backend address
     * of the test that first used them, TokenManager keeps that test's context (its stored premiums),
     * ClientManager its context and its mark that the version was asked, PurchaseManager that test's service
     * and billing client, and ParentalControlManager that test's service. Each start lets them be made anew, before
     * BaseApp is created and again after: until its onCreate hands AppDelegate the new context, AppDelegate still
     * holds the last test's, and a request of that test still on its way (its interceptor asks TokenManager for its
     * instance) would make TokenManager on it.
     */
    private static void freshOlderSingletons() {
        for (Class<?> older : new Class<?>[] {BaseService.class, CORService.class, AnalyticService.class, ClientManager.class}) {
            ReflectionHelpers.setStaticField(older, "ourInstance", null);
        }
        ReflectionHelpers.setStaticField(TokenManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PurchaseManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ParentalControlManager.class, "mInstance", null);
    }

    /**
     * Retrofit picks, once per test class loader, where a call's answer is handed: by the VM's name, a phone ("Dalvik")
     * hands it to the main thread, as the app's older services expect. Its platform is set up here, before the app
     * builds its first Retrofit, as on a phone; every test starts the program through here.
     */
    private static void androidRetrofit() {
        String vm = System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, ProgramStart.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * What a phone has and Robolectric lacks until set: a device id, a network with internet, and touch mode, which a
     * finger keeps; out of it, a screen focuses its first link, as for a keyboard, and a page scrolls to it.
     */
    public static void device(Context context) {
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /**
     * The audiobook player service that every screen's base binds: Android creates it from the manifest; here it
     * is created and handed to that bind.
     */
    public static void playerService(Context app) {
        AudioBookPlayerService player = Robolectric.buildService(AudioBookPlayerService.class).create().get();
        bind(app, AudioBookPlayerService.class, player.onBind(new Intent()));
    }

    /**
     * Hands [binder] to the binds of [service] alone, as Android does. Set for every bind, a service's binder also
     * reached the file downloader's bind, which then sent its downloads to it for the rest of the JVM.
     */
    public static void bind(Context app, Class<?> service, IBinder binder) {
        shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, service), new ComponentName(app, service), binder);
    }

    /** The file downloader's service, which runs in a process of its own for as long as the JVM does. */
    private static IBinder downloads;

    /**
     * The file downloader's service, which a phone has from the manifest whenever the program binds it: here it is
     * created once and handed to that bind. A bind that nothing was set up for gets no binder, and the downloader
     * throws on it.
     */
    private static void downloadService(Context app) {
        if (downloads == null) {
            downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        }
        bind(app, FileDownloadService.SeparateProcessService.class, downloads);
    }

    /** Animations off, as the device's developer setting does: an endless one would keep the idle main looper busy. */
    public static void animationsOff() {
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
    }

    /**
     * Idles the main looper until the condition holds (work on IO threads runs meanwhile), for up to [seconds];
     * then fails, telling what [seen] shows.
     */
    public static void until(long seconds, Supplier<?> seen, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out; seen: " + seen.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void until(long seconds, BooleanSupplier condition) {
        until(seconds, () -> "", condition);
    }
}
