/*
 * Looks up MessageActivity's tab strip and pager by id after the base binding has run, and stores
 * them in its fields. unbind nulls those fields before the base unbind.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.base.BaseActivity_ViewBinding;
import com.dd2007.app.baiXingDY.view.NoScrollViewPager;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // With no view given, the search root is the window's decor view, so the whole activity layout
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view missing from the layout, or of another type, makes these required lookups fail here
    // at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
