/*
 * Sends the chat screen's two POST requests through the base class's form builder and hands each
 * response to the callback it is given.
 */
package com.dd2007.app.baiXingDY.MVP.activity.im.chat;

import com.dd2007.app.baiXingDY.base.BaseModel;
import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.Map;

public class ChatModel extends BaseModel implements ChatContract.Model {

    public ChatModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void querykeywordsendmsg(Map<String, String> paramsMap, BasePresenter<ChatContract.View>.MyStringCallBack callback) {
        PostFormBuilder builder = initBaseOkHttpCosPOST().url(UrlStore.UserCenter.querykeywordsendmsg);
        // Each entry becomes a form field. The + "" concatenation turns a null key or value into
        // the text "null".
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            builder.addParams(entry.getKey() + "", entry.getValue() + "");
        }
        builder.build().execute(callback);
    }

    @Override
    public void fileUpload(String filePath, BasePresenter<ChatContract.View>.MyStringCallBack callback) {
        // Every upload carries type set to 1.
        PostFormBuilder builder = initBaseOkHttpCosPOST().url(UrlStore.Cos.fileUpload).addParams("type", "1");
        // The upload name is the piece after the last slash, so /sdcard/map/snap.png is sent as
        // snap.png. The length check fails only for a path made entirely of slashes, and the
        // request then goes out without a file. A null path throws NullPointerException.
        String[] filePaths = filePath.split("/");
        if (filePaths.length > 0) {
            builder.addFile("file", filePaths[filePaths.length - 1], new File(filePath));
        }
        builder.build().execute(callback);
    }
}
