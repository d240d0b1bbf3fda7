/*
 * Shows a two-column grid of goods for one activity type, taking its id and title from intent
 * extras, and loads them ten per page through the presenter. The first page is asked for in
 * initViews. Scrolling to the list end raises pageIndex and asks for the next page, and
 * pull-to-refresh resets pageIndex to 1. The presenter answers with getQueryActiveCommodities,
 * which replaces or appends rows according to pageIndex, or with onRefreshError, which steps
 * pageIndex back. Tapping a tile opens ShopDetailsActivity with that item's SKU id.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message.activity_inform.activityInformGoods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.baiXingDY.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.adapter.smart.ActivityInformGoodsAdapter;
import com.dd2007.app.baiXingDY.base.BaseActivity;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.ActivityInformGoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 有优活动商品列表
 */
public class ActivityInformGoodsActivity extends BaseActivity<ActivityInformGoodsContract.View, ActivityInformGoodsPresenter>
        implements ActivityInformGoodsContract.View,OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 1-based number of the page last asked for, sent as a string with a page size of "10".
     */
    private int pageIndex = 1;

    /**
     * Activity type id from the intent, sent with every page request.
     */
    private String id;

    private ActivityInformGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_inform_goods);
    }

    @Override
    protected ActivityInformGoodsPresenter createPresenter() {
        return new ActivityInformGoodsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        setStatusbar(this);
        setTopTitle(title);
        setLeftButtonImage(R.mipmap.ic_back_black);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ActivityInformGoodsAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request is made, so onRefreshError can step it back if that
                // page fails.
                pageIndex++;
                mPresenter.setQueryActiveCommodities(pageIndex + "", "10", id);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tile is read from the adapter field, not from the callback parameter of the
                // same name.
                ActivityInformGoodsBean.DataBean dataBean = ActivityInformGoodsActivity.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId", dataBean.getItemSkuId());
                startActivity(ShopDetailsActivity.class, bundle);
            }
        });
        // 加载有优活动商品列表
        mPresenter.setQueryActiveCommodities(pageIndex + "", "10", id);
        // Paging uses the adapter's load-more footer, so pull-up loading on the refresh layout
        // stays off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void getQueryActiveCommodities(ActivityInformGoodsBean bean) {
        hideProgressBar();
        mSmartRefreshLayout.finishRefresh();
        // data holds the row count of this page, or 0 when the list is null.
        int data = 0;
        if (bean.getData() == null) {
            data = 0;
        } else {
            data = bean.getData().size();
        }
        if (bean != null) {
            // Page 1 replaces the rows and turns load-more back on, since onRefresh turned it off;
            // later pages are appended.
            if (pageIndex == 1) {
                adapter.setNewData(bean.getData());
                adapter.setEnableLoadMore(true);
            } else {
                adapter.addData(bean.getData());
            }
            adapter.loadMoreComplete();
            // An empty page shows the adapter's end footer. A short page, for example 7 rows
            // against a page size of 10, ends loading with the footer hidden. A full page of
            // exactly 10 leaves loading open for the next page.
            if (data == 0) {
                adapter.loadMoreEnd(false);
            } else if (data < 10) {
                adapter.loadMoreEnd(true);
            }
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefreshError() {
        // The refresh spinner stops in every case; a failed first page leaves pageIndex at 1 and
        // keeps the rows already shown.
        mSmartRefreshLayout.finishRefresh();
        // A failed next page is asked for again, from the footer.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Load-more is off while page 1 reloads, so the footer can't ask for page 2 in the
        // meantime; it comes back on when page 1 arrives.
        adapter.setEnableLoadMore(false);
        // 加载有优活动商品列表
        mPresenter.setQueryActiveCommodities(pageIndex + "", "10", id);
    }
}
