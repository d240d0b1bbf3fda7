/*
 * Reads an answer whose data is a single string, next to BaseResult's state and msg.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.bean;

import com.dd2007.app.baiXingDY.base.BaseResult;

public class DataStringBean extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }
}
