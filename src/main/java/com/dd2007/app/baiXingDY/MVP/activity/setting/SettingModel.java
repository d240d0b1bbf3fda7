/*
 * Builds the settings HTTP requests and sends each reply to the caller's MyStringCallBack. The
 * update check is a plain POST. The user-setting query and update use the other POST builder and
 * identify the user from the application's stored user.
 */
package com.dd2007.app.baiXingDY.MVP.activity.setting;

import com.dd2007.app.baiXingDY.base.BaseApplication;
import com.dd2007.app.baiXingDY.base.BaseModel;
import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.okhttp3.UrlStore;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.UserBean;

public class SettingModel extends BaseModel implements SettingContract.Model {

    public SettingModel(String className) {
        super(className);
    }

    @Override
    public void checkUpdate(String versionCode, String appId, String xtType, BasePresenter<SettingContract.View>.MyStringCallBack myStringCallBack) {
        // Form fields are version, appId and xtType, sent in the order the presenter passes them.
        initBaseOkHttpPOST()
                .url(UrlStore.UserCenter.checkVersion)
                .addParams("version", versionCode)
                .addParams("appId", appId)
                .addParams("xtType", xtType)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryUserSetting(BasePresenter<SettingContract.View>.MyStringCallBack myStringCallBack) {
        // Both user-setting requests read the current user at call time. A null stored user would
        // fail on getUserId.
        UserBean user_2 = BaseApplication.getUser_2();
        // userType "0" and source "BXDY" are fixed values sent with both user-setting requests.
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.queryUserSetting)
                .addParams("userType", "0")
                .addParams("userId", user_2.getUserId())
                .addParams("mobile", user_2.getPhone())
                .addParams("source", "BXDY")
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void updateUserSetting(String soundOnOff, BasePresenter<SettingContract.View>.MyStringCallBack myStringCallBack) {
        UserBean user_2 = BaseApplication.getUser_2();
        initBaseOkHttpCosPOST()
                .url(UrlStore.UserCenter.updateUserSetting)
                .addParams("userType", "0")
                .addParams("userId", user_2.getUserId())
                .addParams("mobile", user_2.getPhone())
                .addParams("source", "BXDY")
                .addParams("usersoundonoroff", soundOnOff)
                .build()
                .execute(myStringCallBack);
    }
}
