/*
 * Declares the three roles of the activity goods list. The model sends the page request and
 * reports back to a callback. The presenter takes page number, page size and activity type id as
 * strings. The view receives either the parsed page or an error signal.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message.activity_inform.activityInformGoods;

import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.base.BaseView;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.ActivityInformGoodsBean;

public class ActivityInformGoodsContract {
    interface Model{
        // 有优活动商品列表
        void setQueryActiveCommodities(String pageNum, String pageSize, String activityTypeId, BasePresenter.MyStringCallBack myStringCallBack);
    }
    interface View extends BaseView{
        // 有优活动商品列表返回
        void getQueryActiveCommodities(ActivityInformGoodsBean activityInformGoodsBean);

        /**
         * Called when the request fails, so the view can stop refreshing and undo its page step.
         */
        void onRefreshError();
    }
    interface Presenter{
        // 有优活动商品列表
        void setQueryActiveCommodities(String pageNum, String pageSize, String activityTypeId);
    }
}
