/*
 * Fills the update dialog from the UpdateContentBean passed as data_bean, hands its download link
 * to another app, and lets the user close the dialog unless the update is forced.
 */
package com.dd2007.app.baiXingDY.MVP.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.UpdateContentBean;

/**
 * A dialog over the screen that opened it. type_dialog 1000 offers the update in data_bean: its
 * version, date and notes, and its download link. A forced update (isForceUpdate 2) can't be put
 * off.
 */
public class UpdateTranparentBg extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_dialog);
        // The bean is read once here and captured by the click listener below, so the link opened
        // later is the one present at creation.
        final UpdateContentBean bean = (UpdateContentBean) getIntent().getSerializableExtra("data_bean");
        ((TextView) findViewById(R.id.tv_version)).setText("发现新版本 " + bean.getVersion());
        ((TextView) findViewById(R.id.tv_date)).setText(bean.getDate());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with the parsed link goes to whichever installed app handles such a
                // URL, and this dialog stays open behind it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
            }
        });
        View cancel = findViewById(R.id.btn_cancel);
        // GONE also frees the button's space; for example, isForceUpdate 2 hides it, while 1 or 0
        // leaves it visible.
        cancel.setVisibility(bean.getIsForceUpdate() == 2 ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
