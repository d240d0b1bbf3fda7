/*
 * Presenter for the message screen; its constructor creates the MessageModel kept in mModel.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message;

import com.dd2007.app.baiXingDY.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter{
    private MessageContract.Model mModel;

    public MessagePresenter(){
        mModel = new MessageModel();
    }
}
