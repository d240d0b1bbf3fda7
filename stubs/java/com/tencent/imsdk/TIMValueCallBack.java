package com.tencent.imsdk;

/**
 * Stand-in for the IM SDK's answer to a request.
 */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
