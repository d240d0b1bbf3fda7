package com.dd2007.app.baiXingDY.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission to draw over other apps.
 */
public class WindowPermissionCheck {
    private static final int REQUEST_CODE = 1002;

    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * True where the app has it; else opens its system setting, whose result comes back through
     * onActivityResult.
     */
    public static boolean checkPermission(Activity activity) {
        if (Settings.canDrawOverlays(activity)) {
            return true;
        }
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE);
        return false;
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnWindowPermissionListener listener) {
        if (requestCode == REQUEST_CODE) {
            if (Settings.canDrawOverlays(activity)) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }
}
