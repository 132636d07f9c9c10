// Stand-in for the media picker's PermissionRequester, which no registry serves: onGranted when the
// permissions are held; otherwise it asks for them and calls onDenied.
package com.quexin.pickmedialib.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * Any missing permission opens the all-files settings screen (API 30 and up) or a runtime request,
 * then calls onDenied at once, without awaiting the user's answer.
 */
public class PermissionRequester {

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public static void request(Activity activity, String reason, Callback callback, String... permissions) {
        boolean allFiles = false;
        boolean granted = true;
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30) {
                allFiles = true;
                granted &= Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            } else {
                granted &= ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        if (allFiles) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
        callback.onDenied();
    }
}
