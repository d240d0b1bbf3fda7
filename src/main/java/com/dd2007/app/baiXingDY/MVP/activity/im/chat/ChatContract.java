/*
 * Declares the three MVP roles of the chat screen. The view receives a picked commodity and a
 * file-upload result. The presenter offers keyword replies and file upload. The model carries out
 * both requests and reports each one to a presenter-owned MyStringCallBack.
 */
package com.dd2007.app.baiXingDY.MVP.activity.im.chat;

import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.base.BaseView;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.PutImageBean;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.ImItemsResponse;

import java.util.Map;

public class ChatContract {
    public interface View extends BaseView {

        void setImItemsDataBean(ImItemsResponse.DataBean imItemsDataBean);

        void setFileUpload(PutImageBean fileUploadBean);

    }

    public interface Model {

        void querykeywordsendmsg(Map<String, String> map, BasePresenter<ChatContract.View>.MyStringCallBack callBack);

        void fileUpload(String filePath, BasePresenter<ChatContract.View>.MyStringCallBack callBack);

    }

    public interface Presenter {
        void querykeywordsendmsg(Map<String, String> map);

        void fileUpload(String filePath);

    }
}
