/*
 * Carries one card record under data, beside whatever BaseResult adds. Its four string fields have
 * getters only; nothing here sets them, so they are only read.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.responseBody;

import com.dd2007.app.baiXingDY.base.BaseResult;

public class ChairClubCardBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String cardNo;
        private String houseId;
        private String operatorId;

        public String getId() {
            return id;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getOperatorId() {
            return operatorId;
        }
    }
}
