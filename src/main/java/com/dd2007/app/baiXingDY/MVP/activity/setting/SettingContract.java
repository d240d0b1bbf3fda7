/*
 * Contract for the settings screen that links the View, Presenter and Model roles. The presenter
 * turns view calls into model requests and sends the parsed results back through getUpdateUrl and
 * setUserSetting. Each model method finishes by calling the MyStringCallBack it is given.
 */
package com.dd2007.app.baiXingDY.MVP.activity.setting;

import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.base.BaseView;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.UpdateContentBean;

public class SettingContract {

    public interface View extends BaseView {
        void getUpdateUrl(UpdateContentBean updateContentBean);

        /**
         * Receives the message-sound state. The activity treats 1 as on.
         */
        void setUserSetting(int state);
    }

    public interface Presenter {
        void checkUpdate(String versionCode, String appId, String xtType);

        void queryUserSetting();

        /**
         * soundOnOff is the text "1" or "0", as sent by the activity.
         */
        void updateUserSetting(String soundOnOff);
    }

    public interface Model {

        void checkUpdate(String versionCode, String appId, String xtType, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void queryUserSetting(BasePresenter<View>.MyStringCallBack myStringCallBack);

        void updateUserSetting(String soundOnOff, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
}
