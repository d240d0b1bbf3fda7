package com.dd2007.app.baiXingDY.MVP.activity.my.suggestions;

import android.support.v7.app.AppCompatActivity;

/**
 * The suggestions screen lies outside this code; this is the shortest screen that opens.
 */
public class SuggestionsActivity extends AppCompatActivity {
}
