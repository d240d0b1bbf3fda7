/*
 * Presenter for the search screen that builds a SearchModel from the class name and stores it, but
 * never calls it. Both string callbacks have empty bodies, so any response or error reaching this
 * presenter is dropped.
 */
package com.dd2007.app.baiXingDY.MVP.activity.search;

import com.dd2007.app.baiXingDY.base.BasePresenter;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter, BasePresenter.DDStringCallBack {

    private SearchContract.Model mModel;

    public SearchPresenter(String className) {
        this.mModel = new SearchModel(className);
    }

    @Override
    public void onResponse(String response, int id) {
    }

    @Override
    public void onError(String errorMsg, int code, int status) {
    }
}
