/*
 * Turns a scanned code into a chair result, a recharge-socket result or a card-binding result.
 * Each raw reply is parsed into a bean and reported to the view as success or failure. The
 * recharge path is a chain of three calls: queryHouseIdByCodeId looks up the operator for the
 * code, findClubCard fetches that operator's club card and keeps it in a field, and
 * queryRechargeSocketInfo asks for the socket and reads that stored card on success. All requests
 * go through the ScanModel built in the constructor.
 */
package com.dd2007.app.baiXingDY.MVP.activity.scan;

import android.text.TextUtils;

import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.base.BaseResult;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.ChairClubCardBean;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.SmartChairResponseBean;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.SmartNew.RechargeFacilityResponse;

import okhttp3.Call;

/**
 * 描述   ${扫描界面业务逻辑处理}$
 */
public class ScanPresenter extends BasePresenter<ScanContact.View> implements ScanContact.Presenter,BasePresenter.DDStringCallBack {
    /**
     * Created once per presenter and used for every request.
     */
    private ScanContact.Model mModel;
    public ScanPresenter(String className) { this.mModel = new ScanModel(className);}

    @Override
    public void getSmartChairScanInfo(String code) {
        mModel.getSmartChairScanInfo(code, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // A reply that cannot be parsed ends here without telling the view.
                SmartChairResponseBean responseBean = BaseResult.parseToT(response, SmartChairResponseBean.class);
                if(responseBean == null){
                    return;
                }
                if(!responseBean.isState()){
                    getView().getScanResultFailed(responseBean.getMsg());
                    return;
                }
                getView().getSmartChairSuccess(responseBean.getData());
            }
        });
    }

    /**
     * 查询续费设备
     *
     * @param codeId
     */
    @Override
    public void queryHouseIdByCodeId(final String codeId) {
        mModel.queryHouseIdByCodeId(codeId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                RechargeFacilityResponse rechargeFacilityResponse = BaseResult.parseToT(response, RechargeFacilityResponse.class);
                if (rechargeFacilityResponse == null) {
                    getView().getScanResultFailed("数据解析错误");
                    return;
                }
                // On success the view gets the operator and project ids before the card lookup
                // starts, and the same codeId is carried down the chain.
                if (rechargeFacilityResponse.isState()) {
                    getView().setOperatorInfo(rechargeFacilityResponse.getData().getOperatorId(), rechargeFacilityResponse.getData().getProjectId());
                    findClubCard(rechargeFacilityResponse.getData().getOperatorId(), codeId);
                } else {
                    getView().getScanResultFailed(rechargeFacilityResponse.getMsg());
                }
            }
        });
    }


    /**
     * Written by findClubCard's reply and read by queryRechargeSocketInfo's reply; it holds the
     * last parsed card result, even one whose state is false.
     */
    ChairClubCardBean clubCardBean;
    /**
     * 查询会员卡
     *
     */
    @Override
    public void findClubCard(String operatorId, final String codeId) {
        mModel.findClubCard(operatorId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                clubCardBean = BaseResult.parseToT(response, ChairClubCardBean.class);
                if (clubCardBean == null) {
                    getView().getScanResultFailed("数据解析错误");
                    return;
                }
                if (clubCardBean.isState()) {
                    getView().setClubId(clubCardBean.getData().getId());

                    // An empty card number still goes on to the socket query, with "" as cardNo.
                    if(!TextUtils.isEmpty(clubCardBean.getData().getCardNo()))
                        queryRechargeSocketInfo(codeId,clubCardBean.getData().getCardNo());
                    else
                        queryRechargeSocketInfo(codeId,"");

                } else {
                    // A failed card lookup with no message counts as no card and continues with an
                    // empty cardNo; only a failure that carries a message stops the chain.
                    if(TextUtils.isEmpty(clubCardBean.getMsg())){
                        queryRechargeSocketInfo(codeId,"");
                    }else {
                        getView().getScanResultFailed(clubCardBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 扫码获取信息
     *
     * @param cardNo
     * @param codeId
     */
    @Override
    public void queryRechargeSocketInfo(final String codeId, final String cardNo) {
        mModel.queryRechargeSocketInfo(codeId, cardNo, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                // The progress bar is hidden before parsing, so every reply that reaches here
                // hides it.
                getView().hideProgressBar();
                // The reply is first tried as a DataStringBean. If that parse gives a bean, the
                // request ends as a failure: it shows msg when data is empty or state is true, and
                // the data text otherwise. Only a reply that does not parse this way goes on to
                // the RechargeSocketInfo parse.
                DataStringBean dataStringBean = BaseResult.parseToT(response, DataStringBean.class);
                if (dataStringBean != null) {
                    if (TextUtils.isEmpty(dataStringBean.getData()) || dataStringBean.isState()) {
                        getView().getScanResultFailed(dataStringBean.getMsg());
                        return;
                    } else {
                        getView().getScanResultFailed(dataStringBean.getData());
                        return;
                    }
                }
                RechargeSocketInfo rechargeSocketInfo = BaseResult.parseToT(response, RechargeSocketInfo.class);
                if (rechargeSocketInfo == null) {
                    getView().getScanResultFailed("非本平台设备！");
                    return;
                }
                // A reply with state false or without data fails with the server's message.
                if (!rechargeSocketInfo.isState()||rechargeSocketInfo.getData()==null) {
                    getView().getScanResultFailed(rechargeSocketInfo.getMsg());
                    return;
                }
                // The stored card's operator info is sent only when it has a house id; here the
                // second argument is that house id, where queryHouseIdByCodeId passed a project
                // id.
                if (clubCardBean.getData() != null && !TextUtils.isEmpty(clubCardBean.getData().getHouseId())) {
                    getView().setOperatorInfo(clubCardBean.getData().getOperatorId(), clubCardBean.getData().getHouseId());
                }
                // A card id in the socket reply replaces the club id that findClubCard set.
                if (!TextUtils.isEmpty(rechargeSocketInfo.getData().getCardId())) {
                    getView().setClubId(rechargeSocketInfo.getData().getCardId());
                }
                getView().getScanResultSuccess(rechargeSocketInfo.getData());
            }
        });
    }

    @Override
    public void bindingCard(String cardno) {
        mModel.bindingCard(cardno, new MyStringCallBack(){

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Stops when getView() returns null at reply time.
                if (getView() ==null){
                    return;
                }
                // Read only as a plain BaseResult; its state and message go to the view as the
                // binding result.
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult ==null){
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                getView().hideProgressBar();
                getView().showBindingCardResult(baseResult.isState(),baseResult.getMsg());
            }
        });

    }

    /**
     * Both methods of BasePresenter.DDStringCallBack are empty; every request above uses its own
     * MyStringCallBack instead.
     */
    @Override
    public void onError(String errorMsg, int id, int errCode) {

    }

    @Override
    public void onResponse(String response, int id) {

    }

}
