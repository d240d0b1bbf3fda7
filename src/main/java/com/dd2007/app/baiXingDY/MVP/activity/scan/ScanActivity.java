/*
 * Sends the scanned code to one ScanPresenter request chosen by type. It then prints what comes
 * back through the ScanContact.View callbacks into one text view, turning beans into JSON with
 * GsonUtils. In the recharge case the presenter also hands over operator, house and club ids
 * before the socket result arrives.
 */
package com.dd2007.app.baiXingDY.MVP.activity.scan;

import android.os.Bundle;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.base.BaseActivity;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.SmartChairResponseBean;
import com.dd2007.app.baiXingDY.tools.DDSP;
import com.dd2007.app.baiXingDY.tools.GsonUtils;

/**
 * Shows what a scanned code leads to. The camera is a device, so the code comes as the extra code,
 * and the extra type says what it is: "chair", "recharge" or "card" (a card to bind).
 */
public class ScanActivity extends BaseActivity<ScanContact.View, ScanPresenter> implements ScanContact.View {
    private TextView tvResult;
    /**
     * Set through setClubId during the recharge chain; it is shown before the socket result only
     * when it is non-null.
     */
    private String clubId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView inflates the layout and then calls initViews, so the request below starts only
        // after the views exist.
        setView(R.layout.activity_scan);
    }

    @Override
    protected ScanPresenter createPresenter() {
        return new ScanPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("扫一扫");
        setLeftButtonImage(R.mipmap.ic_back_black);
        tvResult = findViewById(R.id.tv_result);
        String code = getIntent().getStringExtra("code");
        // String.valueOf turns a missing type into "null", so the switch never gets null; that
        // value, like any other unknown type, matches no case and sends no request.
        switch (String.valueOf(getIntent().getStringExtra("type"))) {
            case "chair":
                mPresenter.getSmartChairScanInfo(code);
                break;
            case "recharge":
                mPresenter.queryHouseIdByCodeId(code);
                break;
            case "card":
                mPresenter.bindingCard(code);
                break;
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void getScanResultFailed(String msg) {
        hideProgressBar();
        tvResult.setText(msg);
    }

    @Override
    public void getSmartChairSuccess(SmartChairResponseBean.DataBean data) {
        hideProgressBar();
        tvResult.setText(GsonUtils.getInstance().toJson(data));
    }

    @Override
    public void setOperatorInfo(String operatorId, String houseId) {
        // The ids go to DDSP storage rather than to this screen's fields.
        DDSP.saveSmartInfo(operatorId, houseId);
    }

    @Override
    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    @Override
    public void getScanResultSuccess(RechargeSocketInfo.DataBean data) {
        hideProgressBar();
        // For example, with clubId "A1" the text is "会员卡 A1", a line break, then the socket data
        // as JSON.
        tvResult.setText((clubId == null ? "" : "会员卡 " + clubId + "\n") + GsonUtils.getInstance().toJson(data));
    }

    @Override
    public void showBindingCardResult(boolean state, String msg) {
        // state picks the success or failure prefix, and the server's msg follows.
        tvResult.setText((state ? "绑定成功 " : "绑定失败 ") + msg);
    }
}
