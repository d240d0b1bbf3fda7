package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;

/**
 * Stand-in for TUIKit's input panel: a row of the actions added to it. It has no file or video
 * action of its own, so there is none to take out.
 */
public class InputLayout extends LinearLayout {
    public InputLayout(Context context) {
        super(context);
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void addAction(InputMoreActionUnit action) {
        TextView button = new TextView(getContext());
        button.setText(action.getTitleId());
        button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        button.setPadding(24, 12, 24, 12);
        button.setOnClickListener(action.getOnClickListener());
        addView(button);
    }
}
