/*
 * Butter Knife binding for ChatActivity. After the base class binds its own views, it finds the
 * ChatLayout by R.id.chat_layout, either in the activity's decor view or in a given root, and
 * assigns it to mChatLayout. unbind clears that field and hands off to the base class. A second
 * unbind throws IllegalStateException, because target is already null by then.
 */
package com.dd2007.app.baiXingDY.MVP.activity.im.chat;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.base.BaseActivity_ViewBinding;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mChatLayout = null;

    super.unbind();
  }
}
