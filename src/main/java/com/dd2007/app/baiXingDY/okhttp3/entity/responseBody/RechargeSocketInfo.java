/*
 * Reply holding one socket record under data. Of its four string fields only cardId has a getter,
 * so the others cannot be read from outside this class.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.responseBody;

import com.dd2007.app.baiXingDY.base.BaseResult;

public class RechargeSocketInfo extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cardId;
        private String socketName;
        private String balance;
        private String state;

        public String getCardId() {
            return cardId;
        }
    }
}
