package com.dd2007.app.baiXingDY.MVP.activity.shopMarket.coupon;

import android.support.v7.app.AppCompatActivity;

/**
 * This screen lies outside this code; this is the shortest screen that opens.
 */
public class CouponActivity extends AppCompatActivity {
}
