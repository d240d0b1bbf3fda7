/*
 * Shows each goods entry with its name, its price after a ¥ sign, and its image loaded by Glide
 * with the app's shared options from AppTools.
 */
package com.dd2007.app.baiXingDY.adapter.smart;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.ActivityInformGoodsBean;
import com.dd2007.app.baiXingDY.tools.AppTools;

public class ActivityInformGoodsAdapter extends BaseQuickAdapter<ActivityInformGoodsBean.DataBean, BaseViewHolder> {
    public ActivityInformGoodsAdapter() {
        super(R.layout.item_activity_inform_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInformGoodsBean.DataBean item) {
        // The price is shown as the server sent it; for example, "12.50" becomes "¥12.50".
        helper.setText(R.id.tv_itemName, item.getItemName())
                .setText(R.id.tv_price, "¥" + item.getPrice());
        ImageView image = helper.getView(R.id.iv_imagePath);
        // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any earlier
        // load on this reused view.
        Glide.with(image).load(item.getImagePath()).apply(AppTools.getOptions()).into(image);
    }
}
