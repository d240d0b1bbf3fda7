/*
 * Groups the three scan-screen roles. The screen calls Presenter with codes. The presenter drives
 * Model, whose requests answer through a presenter's MyStringCallBack. Results return through
 * View.
 */
package com.dd2007.app.baiXingDY.MVP.activity.scan;

import com.dd2007.app.baiXingDY.base.BasePresenter;
import com.dd2007.app.baiXingDY.base.BaseView;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.SmartChairResponseBean;

/**
 * What a scanned code leads to: a massage chair, a recharge socket (house, then club card, then
 * socket), or a card to bind.
 */
public class ScanContact {
    public interface Model {
        /**
         * MyStringCallBack is an inner class of BasePresenter, so each callback passed here is
         * made by, and bound to, a presenter instance.
         */
        void getSmartChairScanInfo(String code, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void queryHouseIdByCodeId(String code, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void findClubCard(String operatorId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void queryRechargeSocketInfo(String address, String cardNo, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void bindingCard(String cardno, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    public interface View extends BaseView {
        void getScanResultFailed(String msg);

        void getSmartChairSuccess(SmartChairResponseBean.DataBean data);

        /**
         * Hands over ids that later recharge steps use; ScanActivity saves them instead of showing
         * them.
         */
        void setOperatorInfo(String operatorId, String houseId);

        void setClubId(String clubId);

        void getScanResultSuccess(RechargeSocketInfo.DataBean data);

        void showBindingCardResult(boolean state, String msg);
    }

    public interface Presenter {
        void getSmartChairScanInfo(String code);

        void queryHouseIdByCodeId(String codeId);

        /**
         * Takes the scanned codeId beside the operator id, which Model.findClubCard does not
         * receive.
         */
        void findClubCard(String operatorId, String codeId);

        void queryRechargeSocketInfo(String codeId, String cardNo);

        void bindingCard(String cardno);
    }
}
