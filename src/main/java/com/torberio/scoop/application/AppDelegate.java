/*
 * Sets up the program's libraries at process start and keeps shared state in static fields. That
 * state covers the application context, the activity last reported by lifecycle callbacks, a cache
 * of analytics trackers and a dependency component. onCreate stores the context before anything
 * else, because every static preference helper reads it. It then builds the component, initializes
 * Realm and the SDKs, clears stored screen names and registers activity tracking. After that it
 * migrates old storage and reconciles library items with downloaded folders, and finally starts
 * buffet and point syncing. All preferences here live in one private file.
 */
package com.torberio.scoop.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.torberio.scoop.R;
import com.torberio.scoop.component.FileUtil;
import com.torberio.scoop.constant.TrackerName;
import com.torberio.scoop.data.local.db.DatabaseMigration;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.di.AppComponent;
import com.torberio.scoop.di.DaggerAppComponent;
import com.torberio.scoop.manager.BuffetManager;
import com.torberio.scoop.manager.MigrationManager;
import com.torberio.scoop.manager.ParentalControlManager;
import com.torberio.scoop.manager.PointManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.splashScreen.SplashScreenActivity;
import com.torberio.scoop.services.BaseService;
import com.telnetro.readingsystem.base.TelnetroReaderFramework;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.stetho.Stetho;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.liulishuo.filedownloader.FileDownloader;
import com.midtrans.sdk.corekit.core.SdkCoreFlowBuilder;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;
import com.pelteno.insider.Insider;

import io.branch.referral.Branch;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.danlew.android.joda.JodaTimeAndroid;

import org.apache.commons.lang3.StringUtils;

public class AppDelegate extends Application {

    /**
     * Stored at the start of onCreate. The static helpers below read it, so they must run only
     * after that.
     */
    public static Context context;
    /**
     * Updated when an activity is created, started or resumed. It is not cleared when an activity
     * is destroyed.
     */
    private static Activity mActivity;

    private static AppComponent appComponent;

    //analytic tracker collection
    private static HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    // Epub
    public static String epubFileName = "";
    /**
     * Static epub state that other code shares.
     */
    public static int layoutType = 0;
    public static String info = "";
    public static int encrypted = 0;

    //clean content status
    public static boolean alreadyCleanContent = false;

    public AppDelegate() {
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /** Builds the component that the older screens inject from; the application that starts runs it. */
    public static void initAppComponent() {
        appComponent = DaggerAppComponent.builder().build();
    }

    /**
     * Synchronized, so that concurrent first calls create only one tracker per name. The user id
     * is attached only if a user is logged in when the tracker is first created. The tracker is
     * then cached, so a later login does not add the id.
     */
    public synchronized static Tracker getTracker(TrackerName trackerServer) {
        if (!mTrackers.containsKey(trackerServer)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            Tracker tracker;
            if (trackerServer == TrackerName.APP_TRACKER) {
                // APP_TRACKER is created from a tracking id string, and every other name is
                // configured from the analytics XML resource.
                tracker = analytics.newTracker("YOUR_GA_TRACKING_ID");
            } else if (trackerServer == TrackerName.GLOBAL_TRACKER) {
                tracker = analytics.newTracker(R.xml.analytics);
            } else {
                tracker = analytics.newTracker(R.xml.analytics);
            }

            // Advertising id collection is enabled on every newly created tracker.
            tracker.enableAdvertisingIdCollection(true);

            TokenManager tokenManager = TokenManager.getInstance();
            if( tokenManager.isLogin() ) {
                long uid = tokenManager.getUserId();
                tracker.set("&uid", String.valueOf(uid));
            }

            mTrackers.put(trackerServer, tracker);

        }
        return mTrackers.get(trackerServer);
    }

    public static Context getContext() {
        return context;
    }

    public static Activity getCurrentActivity() {
        return mActivity;
    }

    public boolean isAppIsInBackground() {
        // True when the Kotlin extension reports that the app is not opened.
        return !AppExtensionsKt.isAppOpened(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Branch.getAutoInstance(this);

        // Must come before initialize and the preference helpers below, because all of them read
        // context.
        context = getApplicationContext();
        initAppComponent();
        initialize();
        // Clears both screen names left by a previous run, so the stored values come only from
        // activities of this process.
        removeCurrentScreenName();
        removeLastScreenName();
        trackActivities(this);

        // Runs migration and storage reconciliation on the calling thread during start-up. Both do
        // nothing until the permission flag has been saved as true.
        prepareMainApplication();

        // A fresh BuffetManager requests server times here and again on every activity resume.
        BuffetManager buffetManager = new BuffetManager();
        buffetManager.requestServerTimes();
        buffetManager.syncBuffets();

        PointManager pointManager = PointManager.getInstance();
        pointManager.syncPoints();
    }

    private void initialize() {
        initRealm(this);

        JodaTimeAndroid.init(this);
        AppExtensionsKt.setDefaultLocale();
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        FileDownloader.setup(getApplicationContext());
        // The Midtrans merchant base URL is the service base URL plus the scoopcor parent path and
        // a trailing slash. Logging is enabled.
        SdkCoreFlowBuilder.init()
                .setClientKey("YOUR_MIDTRANS_CLIENT_KEY")
                .setContext(this) //context object
                .setMerchantBaseUrl(BaseService.baseURL() + BaseService.parentPath(BaseService.ServerType.scoopcor) + "/")
                .enableLog(true)
                .buildSDK();

        initStetho();

        // initialize telnetro
        initTelnetro();

        // init insider
        initInsider(this);

    }

    /**
     * Keeps the current activity and the screen names up to date; the application that the
     * program starts registers it too.
     */
    public static void trackActivities(Application app) {
        // Activities pass screen names through intent extras. A resume stores CurrentScreenName. A
        // stop stores LastScreenName, but only when the app is no longer open.
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = activity;

                // check buffet config
                BuffetManager buffetManager = new BuffetManager();
                buffetManager.requestServerTimes();

                // check parental status config
                ParentalControlManager parentalControlManager = ParentalControlManager.getInstance();
                parentalControlManager.requestUserParentalStatus();

                //save current screen name
                if( activity.getIntent().hasExtra("CurrentScreenName") ) {
                    String screenName = activity.getIntent().getStringExtra("CurrentScreenName");
                    AppDelegate.saveCurrentScreenName(screenName);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only a stop that leaves the app not opened records the last screen name. Stops
                // during moves between screens are ignored.
                if (!AppExtensionsKt.isAppOpened(app)) {
                    //save last screen name
                    if( activity.getIntent().hasExtra("LastScreenName") ) {
                        String screenName = activity.getIntent().getStringExtra("LastScreenName");
                        AppDelegate.saveLastScreenName(screenName);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Sets up Realm with the app's store; the application that the program starts calls it too.
     */
    public static void initRealm(Context context) {
        // Any exception is printed and swallowed, so start-up continues with whatever default
        // Realm configuration existed.
        try {
            Realm.init(context);
            // Schema version 26 with DatabaseMigration upgrading stores written under lower
            // versions. A schema change needs a higher version and a matching migration step.
            RealmConfiguration config = new RealmConfiguration.Builder()
                    .name("scoop.realm")
                    .schemaVersion(26L)
                    .migration(new DatabaseMigration())
                    .build();

            Realm.setDefaultConfiguration(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    private void initStetho() {

        // Enables dumpapp and a WebKit inspector that can browse Realm data, including its meta
        // tables.
        Stetho.initialize(Stetho.newInitializerBuilder(this)
                .enableDumpapp(
                        Stetho.defaultDumperPluginsProvider(this))
                .enableWebKitInspector(RealmInspectorModulesProvider.builder(this)
                        .withMetaTables()
                        .build())
                .build());
    }

    private void initTelnetro() {
        TelnetroReaderFramework.INSTANCE.setLicenseOptions("YOUR_TELNETRO_LICENSE_ID", "YOUR_TELNETRO_LICENSE_TOKEN");
    }

    /**
     * Starts the engagement SDK; the application that the program starts calls it too.
     */
    public static void initInsider(Application app) {
        // Passes the application and a partner name, then registers the splash screen class with
        // the SDK.
        Insider.Instance.init(app, "YOUR_INSIDER_PARTNER_NAME");
        Insider.Instance.setSplashActivity(SplashScreenActivity.class);
    }

    public static String getCurrentScreenName() {
        String name = null;

        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        // Returns null when no name is stored, as is the case right after onCreate clears it.
        name = preferences.getString("CurrentScreenName", null);

        return name;
    }

    private static void saveCurrentScreenName(String screenName) {
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CurrentScreenName", screenName);
        editor.apply();
    }

    private static void removeCurrentScreenName() {
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("CurrentScreenName");
        editor.apply();
    }

    private static void saveLastScreenName(String screenName) {
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LastScreenName", screenName);
        editor.apply();
    }

    private static void removeLastScreenName() {
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("LastScreenName");
        editor.apply();
    }

    /**
     * Returns null until a stop that left the app not opened has saved a name.
     */
    public static String getLastScreenName() {
        String name = null;

        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        name = preferences.getString("LastScreenName", null);

        return name;
    }

    /**
     * Records the fixed version 6.5.2 and code 202, which checkMigration reads on later starts.
     */
    private static void saveInstalledVersion() {
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Prefs.appVersion", "6.5.2");
        editor.putInt("Prefs.appVersionCode", 202);
        editor.apply();
    }

    private static String getInstalledVersion() {
        String version = null;
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        version = preferences.getString("Prefs.appVersion", null);

        return version;
    }

    private static int getInstalledVersionCode() {
        // Defaults to 0, which checkMigration treats, together with a null version, as nothing
        // recorded.
        int versionCode = 0;
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        versionCode = preferences.getInt("Prefs.appVersionCode", versionCode);

        return versionCode;
    }

    public static void savePermissionGranted(boolean permissionGranted) {
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("pref.permission.granted", permissionGranted);
        editor.apply();
    }

    public static boolean isPermissionGranted() {
        boolean permissionGranted = false;
        SharedPreferences preferences = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        // Defaults to false, which keeps migration and library reconciliation from running.
        permissionGranted = preferences.getBoolean("pref.permission.granted", permissionGranted);

        return permissionGranted;
    }


    private static void checkMigration() {
        // Runs only once the permission flag is true. Without it nothing is migrated and the
        // version is not recorded.
        if( isPermissionGranted() ) {
            MigrationManager migrationManager = MigrationManager.getInstance();

            String installedVersion = getInstalledVersion();
            int installedVersionCode = getInstalledVersionCode();

            // Both values missing means no version was ever recorded on this device.
            if (installedVersion == null && installedVersionCode == 0) {

                // No installed version saved yet: remove the existing folder
                migrationManager.removeExistingFolder();
            } else {
                // Migrate from versions below 1.0.5
                if (MigrationManager.compareVersion(installedVersionCode, 105) == MigrationManager.OrderedType.orderedAscending) {
                    migrationManager.migratesFromVersionBelow105();
                }

                // Migrate from versions below 1.1.4
                if (MigrationManager.compareVersion(installedVersionCode, 114) == MigrationManager.OrderedType.orderedAscending) {
                    migrationManager.migratesFromVersionBelow114();
                }

            }

            // Update installed version and version code
            saveInstalledVersion();
        }
    }


    /**
     * Makes the Realm library items and the downloaded item folders agree, with each folder named
     * by an item id. Folders with no item are deleted on a background thread. Items with no folder
     * are removed from the store without touching files. Any exception is printed and ignored.
     */
    private static void syncLibraryItemWithStorage() {
        if (isPermissionGranted()) {
            try {

                LibraryItemManager manager = new LibraryItemManager();
                final List<LibraryItem> libraryItems = manager.getAllItems();
                // With no items stored, the whole download folder is removed and nothing else is
                // checked.
                if (libraryItems == null || libraryItems.isEmpty()) {
                    FileUtil.deleteDir(new File(String.format("%s%s", context.getFilesDir().getAbsolutePath(), ".scoop_android/")));
                    return;
                }

                final List<Long> itemIDs = new ArrayList<>();
                for (LibraryItem item : libraryItems) {
                    itemIDs.add(item.realmGet$id());
                }

                String rootPath = String.format("%s%s", context.getFilesDir().getAbsolutePath(), ".scoop_android/");
                File rootDir = new File(rootPath);

                File[] dirFiles = rootDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File path) { return path.isDirectory(); }
                });

                // No folders at all means every item is removed from the store and no files are
                // deleted.
                if (dirFiles == null || dirFiles.length == 0) {
                    manager.deleteAllItemWithoutDeleteFile();
                    return;
                }

                final List<Long> dirNames = new ArrayList<>();
                for (File dir : dirFiles) {

                    // Only all-digit names count as item folders, and other folders are kept. A
                    // digit string too long for a long throws NumberFormatException, and the outer
                    // catch then skips the rest of the sync.
                    if (StringUtils.isNumeric(dir.getName())) {
                        dirNames.add(Long.parseLong(dir.getName()));
                    }
                }

                if (dirNames.isEmpty()) {
                    manager.deleteAllItemWithoutDeleteFile();
                    return;
                }

                // For example, with items 12 and 15 and folders 12 and 40, only folder 40 is
                // deleted. This runs on its own thread while the item cleanup below continues.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        for (Long dirName : dirNames) {
                            if (!itemIDs.contains(dirName)) {

                                // Locale.US keeps the id written in ASCII digits whatever the
                                // default locale is.
                                String itemRootPath = String.format(Locale.US, "%s%s%d/", context.getFilesDir().getAbsolutePath(), ".scoop_android/", dirName);
                                FileUtil.deleteDir(new File(itemRootPath));
                            }
                        }
                    }
                };

                new Thread(runnable).start();

                // remove items that have no folder in storage
                List<Long> diffIDs = new ArrayList<>();
                // With the same example, item 15 has no folder, so it lands in diffIDs and is
                // deleted from the store.
                for (Long id : itemIDs) {
                    if (!dirNames.contains(id)) {
                        diffIDs.add(id);
                    }
                }

                if (!diffIDs.isEmpty()) {
                    Long[] dirNameArray = diffIDs.toArray(new Long[diffIDs.size()]);
                    manager.deleteItemArray(dirNameArray);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void prepareMainApplication() {
        // Migration runs first, then library reconciliation. Both are gated on the permission
        // flag.
        checkMigration();
        syncLibraryItemWithStorage();
    }

    public static boolean hasNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports that it is connected.
        return (info != null && info.isConnected());
    }

}
