/*
 * Obtains a server-issued unique device ID once and keeps it encrypted in the "com.torberio.scoop"
 * shared preferences under ".RUID2". startSyncing sends the IMEI, Android ID and model to
 * CORService only when nothing is stored yet. On success the ID is AES-256 encrypted with
 * keyPassword and saved as JSON together with that key, which uniqueDeviceID later reads back to
 * decrypt it. The static device-info getters use the context set by the private constructor, so
 * getInstance must run before them.
 */
package com.torberio.scoop.manager;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.model.Device;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.CryptoString;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class UniqueDeviceManager extends BaseManager {
    private static UniqueDeviceManager ourInstance;
    /**
     * Static and set only by the constructor, so it stays null until the first getInstance call.
     */
    private static Context context;

    private UniqueDeviceManager() {
        context = AppDelegate.getContext();
    }

    public static synchronized UniqueDeviceManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new UniqueDeviceManager();
        }
        return ourInstance;
    }

    /**
     * Returns "" when nothing is stored or the JSON cannot be parsed. Carriage returns and line
     * feeds are stripped from both stored values before decryption.
     */
    public static String uniqueDeviceID() {
        String unique_id = "";
        if (isDeviceRegistered()) {
            try {
                String data = getUniqueDeviceData();
                JSONObject jsonObject = new JSONObject(data);

                String requestId = jsonObject.getString("unique_id").replaceAll("\\r|\\n", "");
                String requestKey = jsonObject.getString("key").replaceAll("\\r|\\n", "");

                unique_id = CryptoString.AES256Decrypt(requestId, requestKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return unique_id;
    }

    public static String getIMEI() {
        String imei = "";
        // Without READ_PHONE_STATE, or on Android 10 and later, this returns "".
        int permissionCheck = ContextCompat.checkSelfPermission(context, READ_PHONE_STATE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = telephonyManager.getDeviceId();
        }
        return imei;
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Unlike getIMEI there is no Android version check; without READ_PHONE_STATE the result is "".
     */
    public static String getNetworkProvider() {
        String networkProvider = "";
        int permissionCheck = ContextCompat.checkSelfPermission(context, READ_PHONE_STATE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            networkProvider = telephonyManager.getNetworkOperatorName();
        }
        return networkProvider;
    }

    /**
     * Reads through AppDelegate's context directly, so this and uniqueDeviceID work even before
     * getInstance has run.
     */
    private static String getUniqueDeviceData() {
        return AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE).getString(".RUID2", "");
    }

    /**
     * Any non-empty stored string counts as registered, even one that uniqueDeviceID cannot parse.
     */
    private static boolean isDeviceRegistered() {
        return !getUniqueDeviceData().isEmpty();
    }

    public void startSyncing() {
        if (!isDeviceRegistered()) {
            requestGenerateUniqueID();
        }
    }

    /**
     * Failures are ignored and nothing is stored, so the next startSyncing call sends the request
     * again.
     */
    public void requestGenerateUniqueID() {
        Device device = new Device();
        device.deviceImei = getIMEI();
        device.deviceMid = getDeviceId();
        device.deviceModel = getDeviceModel();

        CORService.getInstance().requestGenerateUniqueID(device, new ApiCallbackHandler<Device>() {
            @Override
            public void onPreExecute() { }

            @Override
            public void onResponseSuccess(int statusCode, Device responseBody) {
                // save to shared preference
                createUniqueDeviceData(responseBody.uniqueId);
            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage errorBody) { }

            @Override
            public void onFailure(Call<?> call, Throwable error) { }
        });
    }

    /**
     * The key is written next to the encrypted ID because uniqueDeviceID needs it to decrypt.
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    private void createUniqueDeviceData(String uniqueId) {
        String encryptedUniqueId = CryptoString.AES256Encrypt(uniqueId, keyPassword);

        SharedPreferences preferences = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("unique_id", encryptedUniqueId);
            jsonObject.put("key", keyPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.putString(".RUID2", jsonObject.toString());
        editor.apply();
    }
}
