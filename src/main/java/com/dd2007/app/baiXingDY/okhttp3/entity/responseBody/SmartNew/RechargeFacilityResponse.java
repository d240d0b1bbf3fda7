/*
 * Reply naming an operator and a project under data, both as strings. data stays null unless
 * deserialization fills it, so callers should check getData before reading either id.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.baiXingDY.base.BaseResult;

public class RechargeFacilityResponse extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String operatorId;
        private String projectId;

        public String getOperatorId() {
            return operatorId;
        }

        public String getProjectId() {
            return projectId;
        }
    }
}
