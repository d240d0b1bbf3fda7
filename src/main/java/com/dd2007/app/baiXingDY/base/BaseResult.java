package com.dd2007.app.baiXingDY.base;

import com.dd2007.app.baiXingDY.tools.GsonUtils;
import com.google.gson.JsonParseException;

/**
 * The fields every server answer carries: state and msg.
 */
public class BaseResult {
    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The answer as a T, or null where the text is not JSON of T's shape.
     */
    public static <T> T parseToT(String response, Class<T> tClass) {
        try {
            return GsonUtils.getInstance().fromJson(response, tClass);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
