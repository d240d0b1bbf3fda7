/*
 * Builds a WebView in code as the whole content view and loads the wy_url extra into it, with no
 * layout file.
 */
package com.dd2007.app.baiXingDY.MVP.activity.WebWYH5;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the page at the extra wy_url.
 */
public class WebWYActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("wy_url"));
    }
}
