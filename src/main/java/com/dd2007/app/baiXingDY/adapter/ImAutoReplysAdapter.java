/*
 * Lists keyword strings, each in a row of item_im_auto_reply with the text in tv_keywords.
 */
package com.dd2007.app.baiXingDY.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.baiXingDY.R;

/**
 * The keywords a chat robot offers.
 */
public class ImAutoReplysAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImAutoReplysAdapter() {
        super(R.layout.item_im_auto_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, String keywords) {
        // Rows are reused, so the text is set on every bind.
        helper.setText(R.id.tv_keywords, keywords);
    }
}
