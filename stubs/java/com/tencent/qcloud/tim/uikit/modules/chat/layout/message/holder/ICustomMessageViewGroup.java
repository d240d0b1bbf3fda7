package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * Stand-in for TUIKit's message row, which takes the view a custom message is drawn as.
 */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
