/*
 * Passes goods list requests from the view to ActivityInformGoodsModel and turns each reply into
 * one view call. A parsed ActivityInformGoodsBean goes to getQueryActiveCommodities, and a failed
 * request goes to onRefreshError. The constructor passes the tag it is given on to the model.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message.activity_inform.activityInformGoods;

import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.base.BaseResult;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.ActivityInformGoodsBean;

import okhttp3.Call;

public class ActivityInformGoodsPresenter extends BasePresenter<ActivityInformGoodsContract.View> implements ActivityInformGoodsContract.Presenter {
    private ActivityInformGoodsContract.Model mModel;

    public ActivityInformGoodsPresenter(String tag) {
        // The tag is passed straight to the model's constructor.
        mModel = new ActivityInformGoodsModel(tag);
    }

    @Override
    public void setQueryActiveCommodities(String pageNum, String pageSize, String activityTypeId) {
        mModel.setQueryActiveCommodities(pageNum, pageSize, activityTypeId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it goes away even when the reply
                // gives no bean.
                getView().hideProgressBar();
                ActivityInformGoodsBean activityInformGoodsBean = BaseResult.parseToT(response, ActivityInformGoodsBean.class);
                // A null parse result returns here with no view call.
                if (activityInformGoodsBean == null) {
                    return;
                }
                getView().getQueryActiveCommodities(activityInformGoodsBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On this call the view steps pageIndex back, so a failed later page can be asked
                // for again.
                getView().onRefreshError();
            }
        });
    }
}
