/*
 * Checks runtime permissions against the context from AppDelegate and reports them to a callback
 * split into granted and denied lists. Missing permissions are requested through an Activity, and
 * the answer arrives in that activity's permission result handler, not here.
 */
package com.torberio.scoop.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torberio.scoop.application.AppDelegate;

import java.util.ArrayList;

/**
 * Checks the app's runtime permissions and asks the user for the missing ones.
 */
public class PermissionManager {
    /** The request code of requestPermission, which names none. */
    public static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Built lazily in the synchronized getInstance; the class keeps no other state.
     */
    private static PermissionManager instance;

    /**
     * Hears which of the checked permissions are granted and which are denied, in the order given.
     */
    public interface OnCheckPermissionCallback {
        void onCheckPermissionResult(ArrayList<String> grantedPermissions, ArrayList<String> deniedPermissions);
    }

    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private PermissionManager() {
    }

    public void checkPermission(String permission, OnCheckPermissionCallback callback) {
        checkPermissions(new String[]{permission}, callback);
    }

    /**
     * The callback runs once, synchronously, before this method returns; an empty array yields two
     * empty lists.
     */
    public void checkPermissions(String[] permissions, OnCheckPermissionCallback callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Any value other than PERMISSION_GRANTED puts the permission in the denied list.
            if (ContextCompat.checkSelfPermission(AppDelegate.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        callback.onCheckPermissionResult(granted, denied);
    }

    /**
     * Always uses PERMISSION_REQUEST_CODE, so the activity's result handler must compare against
     * that value.
     */
    public void requestPermission(Activity activity, String permission) {
        requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Returns at once; the user's answer arrives later with this requestCode.
     */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
