/*
 * Logs at info level under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.dd2007.app.baiXingDY.tools;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("baiXingDY", String.valueOf(msg));
    }
}
