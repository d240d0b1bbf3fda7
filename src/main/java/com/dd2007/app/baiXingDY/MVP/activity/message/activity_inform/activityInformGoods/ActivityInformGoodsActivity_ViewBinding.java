/*
 * Looks up ActivityInformGoodsActivity's grid and refresh layout by id after the base binding has
 * run, and stores them in its fields. unbind nulls those fields before the base unbind.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message.activity_inform.activityInformGoods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityInformGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityInformGoodsActivity target;

  @UiThread
  public ActivityInformGoodsActivity_ViewBinding(ActivityInformGoodsActivity target) {
    // With no view given, the window's decor view is the search root, so any view in the activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInformGoodsActivity_ViewBinding(ActivityInformGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A missing view, or one of the wrong class, makes the required lookup fail while binding
    // rather than later.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityInformGoodsActivity target = this.target;
    // Bindings can be cleared once; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    super.unbind();
  }
}
