/*
 * Sends the paged goods request for one activity type as a POST built by the base model, and hands
 * the reply to the given callback.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message.activity_inform.activityInformGoods;

import com.dd2007.app.baiXingDY.base.BaseModel;
import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.okhttp3.UrlStore;

public class ActivityInformGoodsModel extends BaseModel implements ActivityInformGoodsContract.Model{
    public ActivityInformGoodsModel(String tag) {
        super(tag);
    }

    @Override
    public void setQueryActiveCommodities(String pageNum, String pageSize, String activityTypeId, BasePresenter.MyStringCallBack myStringCallBack) {
        // Page number, page size and activity type id go as request parameters, and the callback
        // gets the raw reply or the error.
        initBaseOkHttpCosPOST().url(UrlStore.Market.queryActiveCommodities)
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("activityTypeId", activityTypeId)
                .build()
                .execute(myStringCallBack);
    }
}
