package com.dd2007.app.baiXingDY;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dd2007.app.baiXingDY.base.BaseApplication;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.UserBean;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * For the tests and the start: the backend stand-in with a signed-in user, and the main looper run
 * until its answers have arrived.
 */
public class Host {
    private static BackendServer backend;

    /**
     * A new backend stand-in, in its first state.
     */
    public static BackendServer backend() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = new BackendServer(0);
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
     * The latest toast's text, from Toast or from utilcode's ToastUtils, which shows its own view.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Taps the view, then runs the main looper, which also lets ButterKnife take the next tap.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
