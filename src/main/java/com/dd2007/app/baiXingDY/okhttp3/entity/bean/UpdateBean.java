/*
 * The Gson shape of a version answer, whose data holds update time, value, an int state and a
 * download url.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.bean;

import com.dd2007.app.baiXingDY.base.BaseResult;
import com.google.gson.annotations.SerializedName;

public class UpdateBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String updateTime;
        private String value;
        /**
         * Maps the key state inside data to stateX, read through getStateX; BaseResult's top-level
         * state is a separate boolean.
         */
        @SerializedName("state")
        private int stateX;
        private String url;

        public String getUpdateTime() {
            return updateTime;
        }

        public String getValue() {
            return value;
        }

        public int getStateX() {
            return stateX;
        }

        public String getUrl() {
            return url;
        }
    }
}
