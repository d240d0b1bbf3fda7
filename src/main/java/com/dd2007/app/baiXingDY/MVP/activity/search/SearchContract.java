/*
 * Empty search contract: View only extends BaseView, and Presenter and Model declare nothing.
 */
package com.dd2007.app.baiXingDY.MVP.activity.search;

import com.dd2007.app.baiXingDY.base.BaseView;

public class SearchContract {
    public interface View extends BaseView {
    }

    public interface Presenter{}

    public interface Model{}
}
