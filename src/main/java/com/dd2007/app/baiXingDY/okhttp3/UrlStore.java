/*
 * Keeps the backend endpoint URLs as constants. Each is the shared host plus a service path ending
 * in .dd, grouped by service in nested classes.
 */
package com.dd2007.app.baiXingDY.okhttp3;

/**
 * The backend's addresses. The setting dd.backend (see BaseApplication) sends them to another
 * server, such as the stand-in on this machine.
 */
public class UrlStore {
    /**
     * Every constant below is built from this once. Changing it moves them all, but runtime
     * redirection is done by the request interceptor, not here.
     */
    private static final String HOST = "http://app-test.example/";

    public static class UserCenter {
        /**
         * These are compile-time constants, so callers get the string inlined and must be rebuilt
         * when it changes.
         */
        public static final String checkVersion = HOST + "userCenter/app/checkVersion.dd";
        public static final String queryUserSetting = HOST + "userCenter/app/queryUserSetting.dd";
        public static final String updateUserSetting = HOST + "userCenter/app/updateUserSetting.dd";
        public static final String querykeywordsendmsg = HOST + "userCenter/im/querykeywordsendmsg.dd";
    }

    public static class Cos {
        /**
         * Upload goes under the cos service path; BaseModel's initBaseOkHttpCosPOST builds the
         * same form POST as other requests.
         */
        public static final String fileUpload = HOST + "cos/app/fileUpload.dd";
    }

    public static class Market {
        public static final String queryActiveCommodities = HOST + "market/app/queryActiveCommodities.dd";
        public static final String queryImItems = HOST + "market/im/queryImItems.dd";
    }

    public static class Smart {
        /**
         * Nested twice, so callers write UrlStore.Smart.RechargeNew and then the endpoint name.
         */
        public static class RechargeNew {
            public static final String queryHouseIdByCodeId = HOST + "smart/app/rechargeNew/queryHouseIdByCodeId.dd";
            public static final String querySocketInfo = HOST + "smart/app/rechargeNew/querySocketInfo.dd";
        }
    }

    public static class OneCardPass {
        /**
         * Both the one-card-pass binding here and the Smart endpoints serve the scan flow's card
         * and recharge cases.
         */
        public static final String bindingCard = HOST + "oneCardPass/app/bindingCard.dd";
    }
}
