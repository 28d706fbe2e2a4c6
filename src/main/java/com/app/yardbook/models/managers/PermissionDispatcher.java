/*
 * Checks and requests runtime permissions, then splits the outcome into granted and denied lists
 * for a callback. requestPermissions stores the callback and asks the system. The owning screen
 * must pass its permission result into onRequestPermissionsResult, which reports back to the most
 * recently stored callback.
 */
package com.app.yardbook.models.managers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionDispatcher {
    /**
     * Fixed code sent with every request; results are not filtered by it here.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;

    private Context context;
    private PermissionDispatcherCallback permissionDispatcherCallback;

    public PermissionDispatcher(Context context) {
        this.context = context;
    }

    public boolean isPermissionGranted(String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The context must be an Activity, since it is cast for the request; a later call replaces the
     * stored callback.
     */
    public void requestPermissions(String[] permissions, PermissionDispatcherCallback permissionDispatcherCallback) {
        this.permissionDispatcherCallback = permissionDispatcherCallback;
        ActivityCompat.requestPermissions((Activity) context, permissions, PERMISSION_REQUEST_CODE);
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, reports nothing to the
        // callback.
        if (grantResults.length > 0) {
            List<String> permissionsGranted = new ArrayList<>();
            List<String> permissionsDenied = new ArrayList<>();
            // permissions and grantResults are parallel arrays: entry i of one matches entry i of
            // the other.
            for (int i = 0; i != permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted.add(permission);
                } else {
                    permissionsDenied.add(permission);
                }
            }

            if (permissionDispatcherCallback != null) {
                // A mixed result fires both callbacks, granted first.
                if (!permissionsGranted.isEmpty()) {
                    permissionDispatcherCallback.onPermissionsGranted(permissionsGranted);
                }
                if (!permissionsDenied.isEmpty()) {
                    permissionDispatcherCallback.onPermissionsDenied(permissionsDenied);
                }
            }
        }
    }

    public interface PermissionDispatcherCallback {
        void onPermissionsGranted(List<String> permissionsGranted);

        void onPermissionsDenied(List<String> permissionsDenied);
    }

    /**
     * Empty implementation, so callers can override only the callback they need.
     */
    public static class SimplePermissionDispatcherCallback implements PermissionDispatcherCallback {
        @Override
        public void onPermissionsGranted(List<String> permissionsGranted) {
            // No - op
        }

        @Override
        public void onPermissionsDenied(List<String> permissionsDenied) {
            // No - op
        }
    }
}
