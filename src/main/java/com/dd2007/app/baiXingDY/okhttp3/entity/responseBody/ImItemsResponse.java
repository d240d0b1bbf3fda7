/*
 * Holds a shop's item list under data. ImSelectCommodityDialog parses a reply into it with
 * BaseResult.parseToT and, when isState is true, hands the list to its adapter, whose rows show
 * itemInfo, price and imagePath.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.responseBody;

import com.dd2007.app.baiXingDY.base.BaseResult;

import java.util.List;

/**
 * A shop's items, to send in a chat.
 */
public class ImItemsResponse extends BaseResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemId;
        private String itemInfo;
        private String imagePath;
        /**
         * A string passed on as given: the dialog puts the ¥ sign in front, so "45.00" shows as
         * "¥45.00".
         */
        private String price;

        public String getItemId() {
            return itemId;
        }

        public String getItemInfo() {
            return itemInfo;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getPrice() {
            return price;
        }
    }
}
