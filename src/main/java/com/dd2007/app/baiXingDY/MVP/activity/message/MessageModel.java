/*
 * Model for the message screen, holding no state or requests.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message;

public class MessageModel implements MessageContract.Model{
    public MessageModel() {
    }
}
