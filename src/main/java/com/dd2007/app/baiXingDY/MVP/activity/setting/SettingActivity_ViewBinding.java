/*
 * ButterKnife binding for SettingActivity. It looks up the required views in the given root,
 * assigns them to the activity's fields, and routes five clickable views to the activity's single
 * onClick. unbind clears those fields and listeners and may run only once per binding.
 */
package com.dd2007.app.baiXingDY.MVP.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null value is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View tvPhoneView;

  private View tvCheckUpdateView;

  private View llSuggestionsView;

  private View tvXieyiView;

  private View llNotifiLimitsView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkUpdate, "field 'tv_checkUpdate' and method 'onClick'");
    target.tv_checkUpdate = Utils.castView(view, R.id.tv_checkUpdate, "field 'tv_checkUpdate'", TextView.class);
    tvCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggestions, "field 'll_suggestion' and method 'onClick'");
    target.ll_suggestion = Utils.castView(view, R.id.ll_suggestions, "field 'll_suggestion'", FrameLayout.class);
    llSuggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitchIsOpenDoorVoice = Utils.findRequiredViewAsType(source, R.id.switch_isOpen_DoorVoice, "field 'mSwitchIsOpenDoorVoice'", Switch.class);
    target.mSwitchIsMessage = Utils.findRequiredViewAsType(source, R.id.switch_isMessage, "field 'mSwitchIsMessage'", Switch.class);
    // tv_xieyi and ll_notifi_limits have no field in the activity, so only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notifi_limits, "method 'onClick'");
    llNotifiLimitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.tvPhone = null;
    target.tv_checkUpdate = null;
    target.ll_suggestion = null;
    target.mSwitchIsOpenDoorVoice = null;
    target.mSwitchIsMessage = null;

    // Listeners are detached so the views stop pointing back at the activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvCheckUpdateView.setOnClickListener(null);
    tvCheckUpdateView = null;
    llSuggestionsView.setOnClickListener(null);
    llSuggestionsView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    llNotifiLimitsView.setOnClickListener(null);
    llNotifiLimitsView = null;

    // The base binding is cleared last, after this class's own references.
    super.unbind();
  }
}
