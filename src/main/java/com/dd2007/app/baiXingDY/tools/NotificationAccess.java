package com.dd2007.app.baiXingDY.tools;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NotificationAccess {
    /**
     * Opens the system's notification access settings, where the user allows the app by hand.
     */
    public static void toOpenNotificationListenAccessManually(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
