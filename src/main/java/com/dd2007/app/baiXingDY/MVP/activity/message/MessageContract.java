/*
 * Groups the empty Model, View and Presenter roles of the message screen.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message;

import com.dd2007.app.baiXingDY.base.BaseView;

public class MessageContract {
    public interface Model {

    }
    public interface View extends BaseView {

    }
    public interface Presenter {

    }
}
