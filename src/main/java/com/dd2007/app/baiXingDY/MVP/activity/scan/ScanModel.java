/*
 * Sends the scan screen's POST requests and hands each raw reply, unparsed, to the presenter's
 * callback. Each method starts from initBaseOkHttpPOST and adds its own form parameters. Two
 * requests use fixed addresses and the rest use addresses held in UrlStore. The socket query also
 * adds the operator and house ids stored in DDSP, and the card binding adds the current user's id,
 * name and phone from BaseApplication.
 */
package com.dd2007.app.baiXingDY.MVP.activity.scan;

import com.dd2007.app.baiXingDY.base.BaseApplication;
import com.dd2007.app.baiXingDY.base.BaseModel;
import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.okhttp3.UrlStore;
import com.dd2007.app.baiXingDY.tools.DDSP;

/**
 * 描述  扫描model类
 */
public class ScanModel extends BaseModel implements ScanContact.Model {

    public ScanModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void getSmartChairScanInfo(String code, BasePresenter<ScanContact.View>.MyStringCallBack myStringCallBack) {
        // Only the scanned code is sent, as codeId.
        initBaseOkHttpPOST()
                .url("http://cloud.vendor.example/smart/app/hardware/massager2/getMassagerMsg.dd")
                .addParams("codeId",code)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryHouseIdByCodeId(String code, BasePresenter<ScanContact.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.queryHouseIdByCodeId)
                .addParams("codeId",code)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void findClubCard(String operatorId, BasePresenter<ScanContact.View>.MyStringCallBack myStringCallBack) {
        // type "0" and userType "app" are fixed, so only operatorId changes between calls.
        initBaseOkHttpPOST()
                .url("http://billing.vendor.example/app/smartUser/clubCard/findClubCard.dd")
                .addParams("type","0")
                .addParams("operatorId",operatorId)
                .addParams("userType","app")
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryRechargeSocketInfo(String address, String cardNo, BasePresenter<ScanContact.View>.MyStringCallBack myStringCallBack) {
        // operatorId and houseId are read from DDSP when the call is made, so they reflect
        // whatever was stored last; cardNo may be "" when no card number is known.
        initBaseOkHttpPOST()
                .url(UrlStore.Smart.RechargeNew.querySocketInfo)
                .addParams("codeId",address)
                .addParams("cardNo",cardNo)
                .addParams("operatorId", DDSP.getSmartOperatorId())
                .addParams("houseId",DDSP.getSmartHouseId())
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void bindingCard(String cardno, BasePresenter<ScanContact.View>.MyStringCallBack myStringCallBack) {
        // User details are read from BaseApplication on each call, and getUser_2() is called
        // twice, once for the name and once for the phone.
        String userId = BaseApplication.getUserId_2();
        String name = BaseApplication.getUser_2().getUserName();
        String phoneNo = BaseApplication.getUser_2().getPhone();
        initBaseOkHttpPOST()
                .url(UrlStore.OneCardPass.bindingCard)
                .addParams("appUserId",userId)
                .addParams("appUserName",name)
                .addParams("phoneNo",phoneNo)
                .addParams("cardNo",cardno)
                .build()
                .execute(myStringCallBack);
    }


}
