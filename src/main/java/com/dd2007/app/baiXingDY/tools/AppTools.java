/*
 * Static helpers for screens: a Glide option set, hiding the keyboard, launching a map app at a
 * place, and building the intent for a phone's autostart page. appGoMap takes the label a map
 * dialog shows, may store it through DDSP, and turns the missing-app case into a toast.
 * getAutostartSettingIntent only builds an Intent and leaves starting it to the caller.
 */
package com.dd2007.app.baiXingDY.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.baiXingDY.R;

public class AppTools {
    /**
     * For Glide: the commodity placeholder while a picture loads or where it fails.
     */
    public static RequestOptions getOptions() {
        // Returns a new RequestOptions on each call, with one drawable used both while loading and
        // on failure.
        return new RequestOptions().placeholder(R.mipmap.default_commodity_icon).error(R.mipmap.default_commodity_icon);
    }

    public static void hideInputWindow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token must come from a view attached to the shown window. Flag 0 hides the keyboard
        // however it was opened.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Opens the map app named as MapSelectDialog names it at the place; save keeps the choice for
     * next time.
     */
    public static void appGoMap(Activity activity, double lat, double lng, String title, String map, boolean save) {
        // Any label other than the two matched ones, null included, falls to the third package, so
        // a new label added to the map dialog also needs a branch here.
        String pkg = "百度地图".equals(map) ? "com.baidu.BaiduMap" : "腾讯地图".equals(map) ? "com.tencent.map" : "com.autonavi.minimap";
        // The point appears twice: once as the position and once in the query, with the encoded
        // title as its label. For 31.2, 121.5 the URI starts "geo:31.2,121.5?q=31.2,121.5(".
        Uri place = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(title) + ")");
        // Saved before the launch, so the choice is kept even when the app is missing and only the
        // toast shows.
        if (save) {
            DDSP.saveSelectMap(map);
        }
        try {
            // setPackage pins the intent to that one app. When it is absent, startActivity throws
            // ActivityNotFoundException instead of offering other apps.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, place).setPackage(pkg));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "请先安装" + map, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The phone maker's autostart screen where the phone has one, else the app's system details.
     */
    public static Intent getAutostartSettingIntent(Context context) {
        Intent intent = new Intent();
        // Build.MANUFACTURER is compared ignoring case. Any other maker leaves the intent with no
        // component.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        } else if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
        }
        // A maker page that does not resolve on this phone also falls back here, so the caller
        // never gets an intent that has no target.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            // The app's own system details page, addressed as package plus this app's package
            // name.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }
}
