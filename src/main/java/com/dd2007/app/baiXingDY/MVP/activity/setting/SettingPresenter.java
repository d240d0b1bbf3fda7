/*
 * Presenter for the settings screen that sends each view request to SettingModel with its own
 * anonymous MyStringCallBack. It turns the update reply into an UpdateContentBean for the view,
 * and turns the setting reply into a single int state. The class-level DDStringCallBack methods
 * are empty, so results are handled only in those per-request callbacks.
 */
package com.dd2007.app.baiXingDY.MVP.activity.setting;

import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.base.BaseResult;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.UpdateBean;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.UserSettingResponse;

import okhttp3.Call;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter, BasePresenter.DDStringCallBack {

    private SettingContract.Model mModel;

    public SettingPresenter(String className) {
        super(false);
        this.mModel = new SettingModel(className);
    }


    @Override
    public void checkUpdate(String versionCode, String appId, String xtType) {
        mModel.checkUpdate(versionCode, appId, xtType, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // An unparsable reply returns silently, so the view hears nothing about this
                // check.
                UpdateBean updateBean = BaseResult.parseToT(response, UpdateBean.class);
                if (updateBean == null) {
                    return;
                }
                // A reply whose state is false shows the server message, and no update screen
                // opens.
                if (!updateBean.isState()) {
                    getView().showErrorMsg(updateBean.getMsg());
                    return;
                }
                // getData and getUpdateTime are used without null checks. For "2020-01-02 10:00"
                // the date becomes "2020-01-02".
                String updateTime = updateBean.getData().getUpdateTime();
                // Without a space, the date is the whole text. With a space, it is the text before
                // the first space.
                String[] split = {updateTime};
                if (updateTime.contains(" ")) {
                    split = updateTime.split(" ");
                }
                UpdateContentBean updateContentBean = new UpdateContentBean();
                // The server message doubles as the update description text.
                updateContentBean.setContent(updateBean.getMsg());
                // The server value gets a leading "v", so "1.2.3" becomes "v1.2.3".
                updateContentBean.setVersion("v" + updateBean.getData().getValue());
                updateContentBean.setDate(split[0]);
                // a server state of 1 is passed on as 2, any other state unchanged
                if (updateBean.getData().getStateX() == 1) {
                    updateContentBean.setIsForceUpdate(2);
                } else {
                    updateContentBean.setIsForceUpdate(updateBean.getData().getStateX());
                }
                updateContentBean.setDownloadUrl(updateBean.getData().getUrl());
                getView().getUpdateUrl(updateContentBean);
            }
        });
    }

    @Override
    public void queryUserSetting() {
        mModel.queryUserSetting(new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Runs first for every reply, including unparsable ones.
                getView().hideProgressBar();
                UserSettingResponse userSettingResponse = BaseResult.parseToT(response, UserSettingResponse.class);
                if (userSettingResponse == null) {
                    // An unparsable reply is shown as 0, so the switch shows off.
                    getView().setUserSetting(0);
                    return;
                }
                if (userSettingResponse.isState()) {
                    // The setmembersound value is passed through unchanged. The activity shows on
                    // only for 1.
                    getView().setUserSetting(userSettingResponse.getData().getSetmembersound());
                } else {
                    getView().setUserSetting(0);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().setUserSetting(0);
            }
        });
    }

    @Override
    public void updateUserSetting(String soundOnOff) {
        mModel.updateUserSetting(soundOnOff, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // Both update callbacks only defer to the base class. The reply is not read, so
                // the switch keeps the user's position whatever the server answers.
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * These callbacks from the DDStringCallBack interface are empty. Every request here is handled
     * by its own anonymous callback instead.
     */
    @Override
    public void onResponse(String response, int id) {
    }

    @Override
    public void onError(String errorMsg, int code, int status) {

    }
}
