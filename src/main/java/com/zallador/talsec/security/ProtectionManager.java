/*
 * Holds the application id, version, build id, data store, settings and a metric registry behind
 * the CancelRunnableTask getters, as one process-wide instance. getInstance creates it lazily with
 * double-checked locking on the class monitor. It gathers the version, a DataStore for the
 * context, the device id and signing certificate hash, and the app and build ids from the client
 * and config model. Only the arguments of the first call that completes construction are used;
 * later calls return the existing instance unchanged.
 */
package com.zallador.talsec.security;

import android.content.Context;

import unnamed.ConfigModel;

public class ProtectionManager implements CancelRunnableTask {
    public final String version;
    public final DataStore store;
    public final SettingsSource settings;
    public final String appId;
    public final AppInfo appInfo;
    public final String buildId;
    public final MetricRegistry metricRegistry;

    /**
     * volatile makes the fully constructed manager visible to threads that read it outside the
     * lock.
     */
    public static volatile ProtectionManager instance;

    public ProtectionManager(final String appId, final SettingsSource settings, final String version,
                             final AppInfo appInfo, final String buildId, final DataStore store) {

        this.appId = appId;
        this.settings = settings;
        this.version = version;
        this.appInfo = appInfo;
        this.buildId = buildId;
        this.store = store;
        // Each manager gets its own new registry, returned by getCache.
        this.metricRegistry = new MetricRegistry();
    }

    public static ProtectionManager getInstance(final ConfigClient client,
                                                final ConfigModel configModel,
                                                final Context context,
                                                final SecurityConfig.ArrayConfig arrayConfig) {

        if (instance == null) {
            synchronized (ProtectionManager.class) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one instance.
                if (instance == null) {
                    final String version = VersionInfo.getVersion();
                    final DataStore store = SharedDataStore.provider.get(context);
                    final String deviceId = CancelRunnableTask.getDeviceId(context);
                    final String signingCertHash = CancelRunnableTask.getSigningCertHash(context);
                    final AppInfo appInfo = new AppInfo(context.getPackageName(), arrayConfig, deviceId, signingCertHash);
                    // Assigned only after every dependency is built; if any lookup throws,
                    // instance stays null and the next call retries.
                    instance = new ProtectionManager(client.getAppConfig().appId, client.getSettings(), version, appInfo, configModel.buildId, store);
                }
            }
        }
        return instance;
    }

    @Override
    public String getBuildId() {
        return buildId;
    }

    @Override
    public MetricRegistry getCache() {
        return metricRegistry;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public DataStore getStore() {
        return store;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getSettingsId() {
        // Asks settings for its id on each call instead of storing it.
        return settings.getId();
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }
}
