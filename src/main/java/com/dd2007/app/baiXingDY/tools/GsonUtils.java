/*
 * Hands out one Gson built once; the chat test serializes its custom messages with it.
 */
package com.dd2007.app.baiXingDY.tools;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
