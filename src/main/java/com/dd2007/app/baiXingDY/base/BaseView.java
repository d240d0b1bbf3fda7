package com.dd2007.app.baiXingDY.base;

/**
 * What every screen offers its presenter: short messages and the progress bar.
 */
public interface BaseView {
    void showMsg(String msg);

    void showErrorMsg(String msg);

    void showProgressBar();

    void hideProgressBar();
}
