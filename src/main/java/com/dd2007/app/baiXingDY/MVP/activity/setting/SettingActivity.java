/*
 * Settings screen that shows the app version and service phone, and holds two switches: a
 * door-voice flag kept in local preferences and a message-sound flag kept on the server through
 * SettingPresenter. Clicks start an update check, feedback, a dialer, the user agreement page or
 * the notification-limits dialog. The presenter reports back through getUpdateUrl and
 * setUserSetting. The dialog reports a choice through onSelectOver, which opens the matching
 * system permission screen.
 */
package com.dd2007.app.baiXingDY.MVP.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.baiXingDY.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.baiXingDY.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.baiXingDY.MVP.activity.my.suggestions.SuggestionsActivity;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.base.BaseActivity;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.baiXingDY.tools.AppTools;
import com.dd2007.app.baiXingDY.tools.DDSP;
import com.dd2007.app.baiXingDY.tools.NotificationAccess;
import com.dd2007.app.baiXingDY.tools.WindowPermissionCheck;
import com.dd2007.app.baiXingDY.view.dialog.DDNotificationLimitsDialog;

public class SettingActivity extends BaseActivity<SettingContract.View, SettingPresenter>
        implements SettingContract.View, DDNotificationLimitsDialog.DialogLimitsClickListener, WindowPermissionCheck.OnWindowPermissionListener {

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_checkUpdate)
    TextView tv_checkUpdate;
    @BindView(R.id.ll_suggestions)
    FrameLayout ll_suggestion;
    @BindView(R.id.switch_isOpen_DoorVoice)
    Switch mSwitchIsOpenDoorVoice;
    @BindView(R.id.switch_isMessage)
    Switch mSwitchIsMessage;


    /**
     * Rebuilt on every click of the notification-limits row, so it holds the dialog from the most
     * recent click.
     */
    DDNotificationLimitsDialog limitsDialog;

    /**
     * Phone number passed in through the "ServiceMobile" extra. It stays null when the caller
     * leaves the extra out.
     */
    String serviceMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_setting);
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("设置");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Concatenating with "" turns a null version name into the text "null" instead of failing.
        tvVersionName.setText("" + AppUtils.getAppVersionName());
        // The stored value is applied before the listener is attached, so restoring the saved
        // state does not write it straight back.
        mSwitchIsOpenDoorVoice.setChecked(DDSP.getSettingSPBooleanValue("doorVoice"));
        mSwitchIsOpenDoorVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DDSP.saveSettingSPBooleanValue("doorVoice", isChecked);
            }
        });
        serviceMobile = getIntent().getStringExtra("ServiceMobile");
        // With no phone extra the text view keeps its layout text. The dial action on tv_phone
        // dials whatever that text is.
        if (!TextUtils.isEmpty(serviceMobile)) {
            tvPhone.setText(serviceMobile);
        }
        // The presenter calls setUserSetting on success, on a failed or unparsable reply, and on a
        // network error. The message switch therefore gets its listener only after this query
        // finishes.
        mPresenter.queryUserSetting();
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.tv_checkUpdate, R.id.ll_suggestions, R.id.tv_phone, R.id.tv_xieyi, R.id.ll_notifi_limits})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_checkUpdate://检测版本更新
                // The update check sends the numeric version code as text, the package name as the
                // app id, and the fixed platform "Android".
                String packageName = AppUtils.getAppPackageName();
                String versionCode = String.valueOf(AppUtils.getAppVersionCode());
                mPresenter.checkUpdate(versionCode, packageName, "Android");
                break;
            case R.id.ll_suggestions: //意见反馈
                startActivity(SuggestionsActivity.class);
                break;
            case R.id.tv_phone: //客户服务电话
                // ACTION_DIAL only fills in the number in the dialer and does not place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText())));
                break;
            case R.id.tv_xieyi://用户协议
                Intent intent = new Intent(this, WebWYActivity.class);
                intent.putExtra("wy_url", "https://app-test.example/registAgreement.html");
                startActivity(intent);
                break;
            case R.id.ll_notifi_limits://通知限制及恢复
                // The dialog reports the user's choice back through onSelectOver, because this
                // activity is its listener.
                limitsDialog = new DDNotificationLimitsDialog.Builder(SettingActivity.this)
                        .setListener(SettingActivity.this)
                        .create();
                limitsDialog.show();
                break;
        }
    }

    @Override
    public void getUpdateUrl(UpdateContentBean updateContentBean) {
        // Runs for every update result, so any progress indicator is gone before either the toast
        // or the update screen appears.
        hideProgressBar();
        String downloadUrl = updateContentBean.getDownloadUrl();
        // An empty or missing URL stops here with a toast. Otherwise the whole bean is passed to
        // the update screen, with dialog type 1000.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShort("未获取到下载地址");
            return;
        } else {
            startActivity(new Intent(this, UpdateTranparentBg.class)
                    .putExtra("type_dialog", 1000)
                    .putExtra("data_bean", updateContentBean)
            );
        }
    }

    @Override
    public void setUserSetting(int state) {
        // Only 1 checks the switch. 0, the fallback the presenter uses for errors, and any other
        // value leave it off.
        if (state == 1) {
            mSwitchIsMessage.setChecked(true);
        } else {
            mSwitchIsMessage.setChecked(false);
        }
        // The listener is attached after setChecked so the programmatic change does not send an
        // update request. Each toggle after that sends "1" for on and "0" for off.
        mSwitchIsMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPresenter.updateUserSetting("1");
                } else {
                    mPresenter.updateUserSetting("0");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to WindowPermissionCheck first, with this activity as its
        // listener, before the request-specific check below.
        WindowPermissionCheck.onActivityResult(this, requestCode, resultCode, data, this);
        // Only an OK result for request 1001 is handled. A null intent shows a short toast.
        // Otherwise the three extras are joined with spaces into one long toast.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data == null) {
                ToastUtils.showShort("data is null");
            } else {
                ToastUtils.showLong(data.getStringExtra("board_money") + "      "
                        + data.getStringExtra("board_balance") + "     " + data.getStringExtra("pay_way"));
            }
        }
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSelectOver(String checkContent) {
        // The keys are the strings the limits dialog sends back. Any other value falls through and
        // does nothing.
        switch (checkContent) {
            case "Notification": //通知栏开启
                NotificationAccess.toOpenNotificationListenAccessManually(this);
                break;
            case "Suspend": //悬浮窗开启
                WindowPermissionCheck.checkPermission(this);
                break;
            case "SelfStarting": //自启动允许
                startActivity(AppTools.getAutostartSettingIntent(SettingActivity.this));
                break;
        }
    }
}
