package com.dd2007.app.baiXingDY.base;

import com.dd2007.app.baiXingDY.tools.LogUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Holds the view while it is attached. A presenter made with false shows no progress bar while
 * its requests run.
 */
public class BasePresenter<V extends BaseView> {
    private V mView;
    private final boolean showProgress;

    public BasePresenter() {
        this(true);
    }

    public BasePresenter(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * The answer to one request. The view hides the progress bar once it has the answer; a failed
     * request hides it here and shows an error message.
     */
    public class MyStringCallBack extends StringCallback {
        public MyStringCallBack() {
            if (showProgress && mView != null) {
                mView.showProgressBar();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.i("request failed: " + e);
            if (mView != null) {
                mView.hideProgressBar();
                mView.showErrorMsg("网络异常，请稍后重试");
            }
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.i(response);
        }
    }

    public interface DDStringCallBack {
        void onResponse(String response, int id);

        void onError(String errorMsg, int code, int status);
    }
}
