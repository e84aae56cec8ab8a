package com.torberio.scoop.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.model.Client;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;

import retrofit2.Call;

/**
 * A lazily created singleton that checks the app and OS versions against limits cached in the
 * "com.torberio.scoop" SharedPreferences and shows update dialogs. processClientVersionChecking
 * first compares against the cached limits, then asynchronously fetches a Client from CORService.
 * On success it stores the new limits, compares again and sets hasBeenRequested, so later calls do
 * nothing until resetClientVersionChecking. In-memory flags keep each alert from reappearing, and
 * the must-update flag is also persisted. A callback registered with setCallback is told when an
 * alert is dismissed and is then cleared.
 */
public class ClientManager {

    private static ClientManager ourInstance;
    private Context context;

    /**
     * These flags last for the life of the singleton. Only the must-update flag is reset, at the
     * start of each checking round.
     */
    private boolean hasOptionalAlertBeingShowed;
    private boolean hasMustUpdateAlertBeingShowed;
    private boolean hasOSNotSupportedAlertBeingShowed;
    private boolean hasBeenRequested;


    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ClientManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new ClientManager();
        }
        return ourInstance;
    }

    private ClientManager() {
        context = AppDelegate.getContext();
        hasOptionalAlertBeingShowed = false;
        hasMustUpdateAlertBeingShowed = false;
        hasOSNotSupportedAlertBeingShowed = false;
        hasBeenRequested = false;
    }

    public void setCallback(ClientCallback callback) {
        this.callback = callback;
    }

    public void processClientVersionChecking() {
        // Once a fetch has succeeded, further calls are ignored until resetClientVersionChecking.
        // A failed fetch leaves the guard open, so the next call retries.
        if (!hasBeenRequested) {
            // Cleared before the comparison on cached limits. The comparison after the fetch then
            // sees it set and does not show the must-update alert a second time in one round.
            hasMustUpdateAlertBeingShowed = false;
            compareVersion();
            requestRetrieveIndividualClient();
        }
    }

    public void resetClientVersionChecking() {
        hasBeenRequested = false;
    }

    /**
     * Nothing happens until all three limits have been stored by a successful fetch. The checks
     * form a priority chain: the OS test comes first, and when it triggers, only the
     * OS-not-supported alert can appear. Otherwise the must-update alert is considered, then the
     * optional one.
     */
    private void compareVersion() {
        String clientLowestOSSDKVersion = clientPreferencesObjectForKey("ClientLowestOSVersion");
        String clientLowestVersion = clientPreferencesObjectForKey("ClientLowestVersion");
        String clientLatestVersion = clientPreferencesObjectForKey("ClientLatestVersion");
        // The device's SDK level as a string; for example, 29 becomes "29".
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = currentAppVersion();
        if (clientLowestOSSDKVersion != null && clientLowestVersion != null && clientLatestVersion != null) {
            if (MigrationManager.compareVersion(osVersion, clientLowestOSSDKVersion) == MigrationManager.OrderedType.orderedAscending) {
                if (MigrationManager.compareVersion(appVersion, clientLowestVersion) == MigrationManager.OrderedType.orderedAscending) {
                    if (!hasOSNotSupportedAlertBeingShowed) {
                        showAlertOSNotSupported();
                        hasOSNotSupportedAlertBeingShowed = true;
                    }
                }
            } else if (MigrationManager.compareVersion(appVersion, clientLowestVersion) == MigrationManager.OrderedType.orderedAscending) {
                if (!hasMustUpdateAlertBeingShowed) {
                    showAlertMustUpdate();
                    hasMustUpdateAlertBeingShowed = true;
                }
            } else if (MigrationManager.compareVersion(appVersion, clientLatestVersion) == MigrationManager.OrderedType.orderedAscending) {
                if (MigrationManager.compareVersion(appVersion, clientLowestVersion) != MigrationManager.OrderedType.orderedAscending) {
                    if (!hasOptionalAlertBeingShowed) {
                        showAlertOptionalUpdate();
                        hasOptionalAlertBeingShowed = true;
                    }
                }
            }
            // Runs only when all three limits exist. It persists the flag even when no alert was
            // shown in this pass.
            saveHasMustUpdateAlertBeingShowed(hasMustUpdateAlertBeingShowed);
        }

    }

    private void requestRetrieveIndividualClient() {
        // onFailure and onResponseFailure do nothing, so errors are silent and hasBeenRequested
        // stays false.
        CORService.getInstance().requestRetrieveIndividualClient(new ApiCallbackHandler<Client>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onResponseSuccess(int statusCode, Client result) {
                if (result != null) {
                    try {
                        // Saved before comparing. apply updates the in-memory preferences at once,
                        // so compareVersion reads the new limits.
                        saveClientPreferences(result);
                        compareVersion();
                        // Set only after saving and comparing succeed. An exception leaves it
                        // false, allowing a retry.
                        hasBeenRequested = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {

            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage errorMessage) {

            }
        });
    }

    private void saveClientPreferences(Client client) {
        // The same preferences name is used for every read and write in this class. The key
        // strings must match those read in compareVersion and checkVersionFromLatestResponse.
        SharedPreferences sharedPref = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putString("ClientLowestOSVersion", client.lowestOsVersion);
        sharedPrefEditor.putString("ClientLowestVersion", client.lowestSupportedVersion);
        sharedPrefEditor.putString("ClientLatestVersion", client.version);
        sharedPrefEditor.putString("ClientName", client.name);
        sharedPrefEditor.apply();
    }

    private String clientPreferencesObjectForKey(String key) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        // A missing key gives null, which the version checks treat as no data.
        String value = sharedPref.getString(key, null);
        return value;
    }

    private void saveHasMustUpdateAlertBeingShowed(boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putBoolean("HasMustUpdateAlertBeingShowed", value);
        sharedPrefEditor.apply();
    }

    public boolean isHasMustUpdateAlertBeingShowed() {
        SharedPreferences sharedPref = context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("HasMustUpdateAlertBeingShowed", false);
    }

    private void showAlertOSNotSupported() {

        // Without a current activity no dialog appears, but the caller still sets its shown flag,
        // so this alert is not retried while the singleton lives.
        if (AppDelegate.getCurrentActivity() == null) {

            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(AppDelegate.getCurrentActivity())
                .cancelable(false)
                .title(context.getString(R.string.os_version_not_supported_title))
                .content(context.getString(R.string.os_version_not_supported_body))
                .positiveText(context.getString(R.string.dismiss))
                .positiveColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callback != null) {
                            callback.onDismiss();
                        }
                        removeClientCallback();
                    }
                });

        builder.show();
    }

    /**
     * A one-shot listener, cleared after any dismissal. Register it again with setCallback for the
     * next alert.
     */
    private ClientCallback callback;

    private void showAlertMustUpdate() {

        if (AppDelegate.getCurrentActivity() == null) {
            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(AppDelegate.getCurrentActivity())
                .cancelable(false)
                .autoDismiss(false)
                .title(context.getString(R.string.update_available))
                .content(context.getString(R.string.version_install_message))
                .positiveText(context.getString(R.string.install))
                .positiveColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        goToPlayStore();
                    }
                });

        builder.show();
    }

    private void showAlertOptionalUpdate() {

        if (AppDelegate.getCurrentActivity() == null) {
            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(AppDelegate.getCurrentActivity())
                .cancelable(false)
                .title(context.getString(R.string.update_available))
                .content(context.getString(R.string.version_install_message))
                .negativeText(context.getString(R.string.dismiss))
                .negativeColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callback != null) {
                            callback.onDismiss();
                        }
                        removeClientCallback();
                    }
                })
                .positiveText(context.getString(R.string.install))
                .positiveColor(ContextCompat.getColor(AppDelegate.getCurrentActivity(), R.color.general_blue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        goToPlayStore();
                    }
                });

        builder.show();
    }

    private void goToPlayStore() {
        // The store link resource is followed directly by the package name. This assumes a current
        // activity exists.
        String url = AppDelegate.getCurrentActivity().getString(R.string.googleplay_market_link) + "com.torberio.scoop";
        Intent openLinkIntent = new Intent(Intent.ACTION_VIEW);
        openLinkIntent.setData(Uri.parse(url));
        AppDelegate.getCurrentActivity().startActivity(openLinkIntent);
    }

    public void removeClientCallback() {
        if (callback != null) {
            callback = null;
        }
    }

    /**
     * Unlike compareVersion, this skips the OS check and the shown flags, so each call can open
     * another optional-update dialog.
     */
    public void checkVersionFromLatestResponse() {
        String clientLowestOSSDKVersion = clientPreferencesObjectForKey("ClientLowestOSVersion");
        String clientLowestVersion = clientPreferencesObjectForKey("ClientLowestVersion");
        String clientLatestVersion = clientPreferencesObjectForKey("ClientLatestVersion");
        String appVersion = currentAppVersion();

        if (clientLowestOSSDKVersion != null && clientLowestVersion != null && clientLatestVersion != null) {
            if (MigrationManager.compareVersion(appVersion, clientLatestVersion) == MigrationManager.OrderedType.orderedAscending) {
                if (MigrationManager.compareVersion(appVersion, clientLowestVersion) != MigrationManager.OrderedType.orderedAscending) {
                    showAlertOptionalUpdate();
                }
            }
        }
    }

    private String currentAppVersion() {
        try {
            // Takes the first whitespace-separated token of versionName; for example, "6.5.2 beta"
            // becomes "6.5.2". Any exception, including a null versionName, returns the fixed
            // fallback "6.5.2".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName.split("\\s+")[0];
        } catch (Exception e) {
            return "6.5.2";
        }
    }

    /**
     * Implemented by callers that need to continue after the user dismisses an alert.
     */
    public interface ClientCallback {
        public void onDismiss();
    }

}
