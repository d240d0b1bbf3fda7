/*
 * Reply with one chair record under data. DataBean has no accessors, so callers can reach the
 * record object but none of its four values.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.responseBody;

import com.dd2007.app.baiXingDY.base.BaseResult;

public class SmartChairResponseBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String codeId;
        private String massagerName;
        private String price;
        private String state;
    }
}
