package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for TUIKit's title bar (TUIKit needs the vendor's IM service): one line with the chat's
 * name.
 */
public class TitleBarLayout extends TextView {
    public TitleBarLayout(Context context) {
        super(context);
        setPadding(24, 24, 24, 24);
    }
}
