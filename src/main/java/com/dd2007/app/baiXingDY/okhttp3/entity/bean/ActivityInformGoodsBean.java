/*
 * The Gson shape of an answer whose data is a list of goods entries, each holding a SKU id, name,
 * image path and price as strings.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.bean;

import com.dd2007.app.baiXingDY.base.BaseResult;

import java.util.List;

public class ActivityInformGoodsBean extends BaseResult {
    /**
     * Null when the answer has no data key; Gson leaves the field unset rather than making an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemSkuId;
        private String itemName;
        private String imagePath;
        /**
         * Kept as a string, so a value such as "9.90" keeps the digits the server sent.
         */
        private String price;

        public String getItemSkuId() {
            return itemSkuId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getPrice() {
            return price;
        }
    }
}
