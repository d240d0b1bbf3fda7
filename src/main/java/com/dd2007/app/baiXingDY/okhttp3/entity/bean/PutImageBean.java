/*
 * An upload answer; data holds the file path the server returns, and is null if the answer has no
 * data object.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.bean;

import com.dd2007.app.baiXingDY.base.BaseResult;

public class PutImageBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String filepath;

        public String getFilepath() {
            return filepath;
        }
    }
}
