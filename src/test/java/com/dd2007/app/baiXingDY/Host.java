package com.dd2007.app.baiXingDY;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.dd2007.app.baiXingDY.base.BaseApplication;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.UserBean;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * For the tests and the start: the backend stand-in with a signed-in user, and the main looper run
 * until its answers have arrived.
 */
public class Host {
    private static BackendServer backend;

    public static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = new BackendServer(0);
        }
        System.setProperty("dd.backend", backend.baseUrl());
        BaseApplication.setUser_2(new UserBean("u1", "测试用户", "13800000000"));
        return backend;
    }

    /**
     * Runs the main looper until done holds; fails after five seconds.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            SystemClock.sleep(20);
        }
    }

    /**
     * Runs the main looper for a second and a half, for answers that nothing waits on.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }
}
