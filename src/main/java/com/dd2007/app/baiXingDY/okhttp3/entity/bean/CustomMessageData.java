package com.dd2007.app.baiXingDY.okhttp3.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The JSON of a custom chat message. messgeType: 1 commodity, 2 location, 3 coupon, 4 order, 5
 * robot reply.
 */
public class CustomMessageData implements Serializable {
    public int messgeType;
    public String itemId;
    public String itemName;
    public String imagePath;
    public String price;
    public String title;
    public double latitude;
    public double longitude;
    public String preferentialAmount;
    public String preferentialContent;
    /** 1 shop, 2 commodity, 3 platform coupon. */
    public int preferentialType;
    /** 1 from startDate to endDate, 2 for ceDateNum days from claiming. */
    public int couponEffective;
    public String startDate;
    public String endDate;
    public int ceDateNum;
    public List<String> autoReplys;
    public String itemInfo;
    public String recordPayPrice;
    public String orderNo;
    public String createTime;
    public int orderState;
}
