/*
 * Tests the settings screen: the version and service phone, the door-voice switch kept between
 * openings, and the message switch read from and written to the server. It also covers the update
 * check with its dialog, and the links to suggestions, the user agreement and system settings. The
 * backend's userSound, latest and log fields set up and observe the server's side. The dd.backend
 * system property picks the server address, and one test points it at an address where the
 * settings query fails.
 */
package com.dd2007.app.baiXingDY.MVP.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.Host;
import com.dd2007.app.baiXingDY.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.baiXingDY.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.baiXingDY.MVP.activity.my.suggestions.SuggestionsActivity;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.UpdateContentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    private SettingActivity open() {
        // ServiceMobile sets the number that is shown and dialled.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("ServiceMobile", "4001234567");
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private Intent next(SettingActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndDialsServicePhone() {
        SettingActivity activity = open();
        assertEquals("1.0.0", activity.tvVersionName.getText().toString());
        assertEquals("4001234567", activity.tvPhone.getText().toString());
        Host.click(activity.tvPhone);
        Intent dial = next(activity);
        // ACTION_DIAL only fills in the dialer, so no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        // without the extra, the number dialled is the label's
        SettingActivity none = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Host.click(none.tvPhone);
        // Whatever number the layout's label shows becomes the tel: data.
        assertEquals("tel:" + none.tvPhone.getText(), next(none).getDataString());
    }

    @Test
    public void doorVoiceIsKeptForTheNextOpening() {
        Host.click(open().mSwitchIsOpenDoorVoice);
        // A fresh screen reads the switch state that the first one saved.
        assertTrue(open().mSwitchIsOpenDoorVoice.isChecked());
    }

    @Test
    public void messageSwitchIsReadFromTheServerAndEachToggleSent() {
        // User u1 has message sound switched on at the server.
        backend.userSound.put("u1", 1);
        final SettingActivity activity = open();
        Host.await(() -> activity.mSwitchIsMessage.isChecked());
        // Lets any listener fired by restoring the value run before the log is checked.
        Host.settle();
        // restoring the server's value sends no update
        assertFalse(backend.log.toString().contains("updateUserSetting"));
        Host.click(activity.mSwitchIsMessage);
        // Switching off sends an update that sets u1's value to 0.
        Host.await(() -> backend.userSound.get("u1") == 0);
        final SettingActivity again = open();
        // Waits for the second screen's settings query, the third request after the first query
        // and the update.
        Host.await(() -> backend.log.size() == 3);
        Host.settle();
        assertFalse(again.mSwitchIsMessage.isChecked());
    }

    @Test
    public void failedSettingQueryShowsTheSwitchOff() {
        backend.userSound.put("u1", 1);
        // Points the screen at a local port where the settings query fails.
        System.setProperty("dd.backend", "http://127.0.0.1:1");
        SettingActivity activity = open();
        Host.await(() -> "网络异常，请稍后重试".equals(Host.toast()));
        // The failed query leaves the switch off, even though the server holds 1.
        assertFalse(activity.mSwitchIsMessage.isChecked());
        // the switch now sends each toggle
        System.setProperty("dd.backend", backend.baseUrl());
        Host.click(activity.mSwitchIsMessage);
        // Switching on after the failure sends the value 1.
        Host.await(() -> backend.log.toString().contains("usersoundonoroff=1"));
    }

    private UpdateContentBean checkUpdate(SettingActivity activity) {
        Host.click(activity.tv_checkUpdate);
        // The check goes over the network, so the test waits until the dialog screen is started.
        Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = next(activity);
        assertEquals(UpdateTranparentBg.class.getName(), intent.getComponent().getClassName());
        // The update dialog is started with type_dialog 1000 and the bean under data_bean.
        assertEquals(1000, intent.getIntExtra("type_dialog", 0));
        return (UpdateContentBean) intent.getSerializableExtra("data_bean");
    }

    @Test
    public void newerVersionOpensTheUpdateDialogWithItsLink() {
        SettingActivity activity = open();
        UpdateContentBean bean = checkUpdate(activity);
        assertEquals("v1.0.1", bean.getVersion());
        assertEquals("2026-12-01", bean.getDate());
        assertEquals(backend.latestNotes, bean.getContent());
        // With the server's state left as it is, the bean's force value is 0, and the dialog keeps
        // its cancel button.
        assertEquals(0, bean.getIsForceUpdate());

        UpdateTranparentBg dialog = Robolectric.buildActivity(UpdateTranparentBg.class,
                new Intent().putExtra("data_bean", bean)).setup().get();
        // no title bar above the layout
        assertNull(dialog.findViewById(R.id.title));
        assertEquals("发现新版本 v1.0.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        Host.click(dialog.findViewById(R.id.btn_update));
        Intent download = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The update button opens the server's download link in a viewer.
        assertEquals("http://app-test.example/download/app-1.0.1.apk", download.getDataString());
    }

    @Test
    public void serverStateOneForcesTheUpdateAndTimeWithoutSpaceIsTheDate() {
        // Server state 1 becomes force value 2.
        backend.latest.put("state", 1);
        // A time with no space to split off is used whole as the date.
        backend.latest.put("updateTime", "2026-12-01");
        UpdateContentBean bean = checkUpdate(open());
        assertEquals(2, bean.getIsForceUpdate());
        assertEquals("2026-12-01", bean.getDate());
        UpdateTranparentBg dialog = Robolectric.buildActivity(UpdateTranparentBg.class,
                new Intent().putExtra("data_bean", bean)).setup().get();
        // A forced update hides the cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void updateWithoutLinkOrNoNewerVersionSaysWhy() {
        // An empty link ends the check with its toast and no dialog.
        backend.latest.put("url", "");
        final SettingActivity activity = open();
        Host.click(activity.tv_checkUpdate);
        Host.await(() -> "未获取到下载地址".equals(Host.toast()));
        // With latestCode set to 100, the check reports the app as up to date.
        backend.latestCode = 100;
        Host.click(activity.tv_checkUpdate);
        Host.await(() -> "当前已是最新版本".equals(Host.toast()));
        // Neither case starts the dialog.
        assertNull(next(activity));
    }

    @Test
    public void opensSuggestionsAndTheUserAgreement() {
        SettingActivity activity = open();
        Host.click(activity.ll_suggestion);
        assertEquals(SuggestionsActivity.class.getName(), next(activity).getComponent().getClassName());
        Host.click(activity.findViewById(R.id.tv_xieyi));
        Intent web = next(activity);
        WebWYActivity page = Robolectric.buildActivity(WebWYActivity.class, web).setup().get();
        // The web screen's first content child is the WebView that is checked.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://app-test.example/registAgreement.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void notificationLimitsDialogOpensEachSetting() {
        SettingActivity activity = open();
        int[] choices = {R.id.tv_notification, R.id.tv_suspend, R.id.tv_self_starting};
        String[] actions = {Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS};
        // Each round opens the limits dialog again, and its i-th entry must start the matching
        // settings action.
        for (int i = 0; i < choices.length; i++) {
            Host.click(activity.findViewById(R.id.ll_notifi_limits));
            Host.click(ShadowDialog.getLatestDialog().findViewById(choices[i]));
            assertEquals(actions[i], next(activity).getAction());
        }
    }
}
