package com.dd2007.app.baiXingDY.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.baiXingDY.R;

public class AppTools {
    /**
     * For Glide: the commodity placeholder while a picture loads or where it fails.
     */
    public static RequestOptions getOptions() {
        return new RequestOptions().placeholder(R.mipmap.default_commodity_icon).error(R.mipmap.default_commodity_icon);
    }

    public static void hideInputWindow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The phone maker's autostart screen where the phone has one, else the app's system details.
     */
    public static Intent getAutostartSettingIntent(Context context) {
        Intent intent = new Intent();
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        } else if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }
}
