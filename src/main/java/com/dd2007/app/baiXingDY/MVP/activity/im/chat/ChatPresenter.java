/*
 * Connects ChatActivity to ChatModel, and each call forwards to the model with a MyStringCallBack
 * from the base presenter. Keyword queries use that callback unchanged, so no result reaches the
 * view. File uploads hide the progress bar, parse the response into a PutImageBean, and then call
 * setFileUpload if the state is true or showMsg with the server message if it is not.
 */
package com.dd2007.app.baiXingDY.MVP.activity.im.chat;

import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.base.BaseResult;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.PutImageBean;

import java.util.Map;

import okhttp3.Call;

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {

    private ChatContract.Model mModel;

    public ChatPresenter(String simpleName) {
        super(false);
        mModel = new ChatModel(simpleName);
    }

    @Override
    public void querykeywordsendmsg(Map<String, String> map) {
        mModel.querykeywordsendmsg(map, new MyStringCallBack());
    }

    @Override
    public void fileUpload(String filePath) {
        mModel.fileUpload(filePath, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The progress bar is hidden on both error and response, after the base callback
                // has handled each one.
                getView().hideProgressBar();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                PutImageBean fileUploadBean = BaseResult.parseToT(response, PutImageBean.class);
                // A response that does not parse is dropped, with no message shown and no location
                // card sent.
                if (fileUploadBean == null) return;
                if (fileUploadBean.isState()) {
                    getView().setFileUpload(fileUploadBean);
                } else {
                    getView().showMsg(fileUploadBean.getMsg());
                }
            }
        });
    }

}
