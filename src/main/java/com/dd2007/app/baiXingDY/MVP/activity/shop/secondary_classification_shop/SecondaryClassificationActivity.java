package com.dd2007.app.baiXingDY.MVP.activity.shop.secondary_classification_shop;

import android.support.v7.app.AppCompatActivity;

/**
 * This screen lies outside this code; this is the shortest screen that opens.
 */
public class SecondaryClassificationActivity extends AppCompatActivity {
}
