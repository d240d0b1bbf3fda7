package com.dd2007.app.baiXingDY.base;

import android.app.Application;
import android.content.Context;

import com.dd2007.app.baiXingDY.okhttp3.entity.bean.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static UserBean user_2;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new BackendInterceptor()).build());
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The signed-in user, as sign-in stored it; null before that.
     */
    public static UserBean getUser_2() {
        return user_2;
    }

    public static void setUser_2(UserBean user) {
        user_2 = user;
    }

    public static String getUserId_2() {
        return user_2.getUserId();
    }

    /**
     * The setting dd.backend (a base URL such as http://127.0.0.1:8080) sends every request to that
     * server, keeping its path; without it the requests go to the hosts they name.
     */
    static class BackendInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String backend = System.getProperty("dd.backend");
            if (backend != null) {
                HttpUrl base = HttpUrl.get(backend);
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
