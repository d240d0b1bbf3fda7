package com.dd2007.app.baiXingDY.base;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Starts the form POSTs of a screen's model, tagged with the screen's class name.
 */
public class BaseModel {
    protected String ClassName;

    public BaseModel(String className) {
        ClassName = className;
    }

    protected PostFormBuilder initBaseOkHttpPOST() {
        return OkHttpUtils.post().tag(ClassName);
    }

    /**
     * For the cloud services; they take the same form POST.
     */
    protected PostFormBuilder initBaseOkHttpCosPOST() {
        return initBaseOkHttpPOST();
    }
}
