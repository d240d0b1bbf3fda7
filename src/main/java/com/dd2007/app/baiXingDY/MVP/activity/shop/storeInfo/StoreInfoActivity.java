package com.dd2007.app.baiXingDY.MVP.activity.shop.storeInfo;

import android.support.v7.app.AppCompatActivity;

/**
 * This screen lies outside this code; this is the shortest screen that opens.
 */
public class StoreInfoActivity extends AppCompatActivity {
}
