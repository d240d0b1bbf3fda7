/*
 * Builds a dialog whose whole content is a list of the shop's items, and starts the request that
 * fills it. create returns at once with an empty list; the POST to the items endpoint answers
 * later, and a good reply swaps its data into the adapter. A tap hands that row's item to the chat
 * view held by the Builder, then closes the dialog. A failed request reports through the same
 * view.
 */
package com.dd2007.app.baiXingDY.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.baiXingDY.MVP.activity.im.chat.ChatContract;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.base.BaseResult;
import com.dd2007.app.baiXingDY.okhttp3.UrlStore;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.ImItemsResponse;
import com.dd2007.app.baiXingDY.tools.AppTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Lists the shop's items; the one picked goes to the chat, and the dialog closes.
 */
public class ImSelectCommodityDialog extends Dialog {
    private ImSelectCommodityDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String shopId;
        /**
         * Used both for the chosen item and for the error message, so it must be set before
         * create's request can answer or a row can be tapped.
         */
        private ChatContract.View mView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShopId(String shopId) {
            this.shopId = shopId;
            return this;
        }

        public Builder setmView(ChatContract.View view) {
            mView = view;
            return this;
        }

        public ImSelectCommodityDialog create() {
            final ImSelectCommodityDialog dialog = new ImSelectCommodityDialog(context);
            dialog.setTitle("选择商品");
            // The list is built in code and set as the entire content view, which is why the chat
            // test finds it as the first child of the content frame.
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            final BaseQuickAdapter<ImItemsResponse.DataBean, BaseViewHolder> adapter =
                    new BaseQuickAdapter<ImItemsResponse.DataBean, BaseViewHolder>(R.layout.item_activity_inform_goods) {
                        @Override
                        protected void convert(BaseViewHolder helper, ImItemsResponse.DataBean item) {
                            // The price gets the ¥ sign with no formatting: "45.00" shows as
                            // "¥45.00".
                            helper.setText(R.id.tv_itemName, item.getItemInfo()).setText(R.id.tv_price, "¥" + item.getPrice());
                            ImageView image = helper.getView(R.id.iv_imagePath);
                            // Glide is bound to the row's image view, and AppTools.getOptions
                            // shows the commodity drawable while loading and on failure.
                            Glide.with(image).load(item.getImagePath()).apply(AppTools.getOptions()).into(image);
                        }
                    };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    // Reads the item from the adapter's current data by position. Adapter position
                    // 1 gives the second item of the last reply, i2 in the chat test.
                    mView.setImItemsDataBean(adapter.getData().get(position));
                    dialog.dismiss();
                }
            });
            list.setAdapter(adapter);
            dialog.setContentView(list);
            // The request starts when create runs, not when show is called, so building the dialog
            // without showing it still queries the server.
            OkHttpUtils.post().url(UrlStore.Market.queryImItems).addParams("shopId", shopId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only the error goes to the chat view; the list stays empty and the dialog
                    // stays open.
                    mView.showErrorMsg("网络异常，请稍后重试");
                }

                @Override
                public void onResponse(String response, int id) {
                    ImItemsResponse items = BaseResult.parseToT(response, ImItemsResponse.class);
                    // A null parse result or a false state leaves the list as it was, and nothing
                    // is shown to the user.
                    if (items != null && items.isState()) {
                        adapter.setNewData(items.getData());
                    }
                }
            });
            // Returned unshown, so the caller must call show.
            return dialog;
        }
    }
}
