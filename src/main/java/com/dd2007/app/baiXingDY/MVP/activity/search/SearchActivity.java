/*
 * Search screen that takes a keyword from a hot label, a history label, the keyboard search action
 * or the search button, and opens a result screen for it. The shopType extra read in onCreate
 * picks the target. GroupBooking, VieBuying and NewExclusive each open their own screen with
 * searchName, and VieBuying also gets start and end times. With no shopType, the keyword goes to
 * the secondary classification screen, plus shopId when present. Typed keywords are saved through
 * DDSP and the history labels are reloaded from there; the clear button empties both.
 */
package com.dd2007.app.baiXingDY.MVP.activity.search;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.baiXingDY.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shopMarket.vieBuyingSearch.VieBuyingSearchActivity;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.base.BaseActivity;
import com.dd2007.app.baiXingDY.tools.AppTools;
import com.dd2007.app.baiXingDY.tools.DDSP;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 搜索框界面
 */

public class SearchActivity extends BaseActivity<SearchContract.View, SearchPresenter> implements SearchContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView shopRecyclerview;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.searchRecord)
    LinearLayout searchRecord;
    @BindView(R.id.hotSearch)
    LabelsView hotSearch;
    @BindView(R.id.layout_history_search)
    LinearLayout layoutHistorySearch;
    @BindView(R.id.historySearch)
    LabelsView historySearch;
    @BindView(R.id.iv_back)
    Button back;
    @BindView(R.id.clearHistory)
    ImageView clearHistory;

    /**
     * Optional intent extras; each stays null when its extra is absent. startTimeAll and
     * endTimeAll are passed on only to the VieBuying search.
     */
    private String shopId;
    private String shopType;
    private String startTimeAll;
    private String endTimeAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra("shopId")){
            shopId = getIntent().getStringExtra("shopId");
        }
        if(getIntent().hasExtra("shopType")){
            shopType = getIntent().getStringExtra("shopType");
        }
        if(getIntent().hasExtra("startTimeAll")){
            startTimeAll = getIntent().getStringExtra("startTimeAll");
        }
        if(getIntent().hasExtra("endTimeAll")){
            endTimeAll = getIntent().getStringExtra("endTimeAll");
        }
        setView(R.layout.activity_search);
    }

    @Override
    protected SearchPresenter createPresenter() {
        // Passes the inherited ClassName to the presenter unchanged.
        return new SearchPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        // The base top bar is hidden, and the layout's own back button gets the black back icon
        // through the setLeftButtonImage override below.
        hideTopBar(true);
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
    }

    @Override
    protected void initEvents() {
        initSearchRecord();
    }

    /**
     * 初始化历史记录
     */
    private void initSearchRecord() {
        // The hot labels are a fixed local list of five strings, not fetched from anywhere; the
        // history labels come from the records kept in DDSP.
        List<String> strings = new ArrayList<>();
        strings.add("纸巾");
        strings.add("中原小区");
        strings.add("上海市黄埔小区点都花园");
        strings.add("高新区");
        strings.add("上海市黄埔小区点都花园");
        hotSearch.setLabels(strings);
        historySearch.setLabels(DDSP.getSearchRecord());
        // A label click routes like a typed search but does not add the clicked text to the
        // history. The label data is cast to String, so both label views must be filled from
        // string lists.
        hotSearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // With shopType set, only the three values checked below open a screen; any other
                // value does nothing.
                if(!TextUtils.isEmpty(shopType)){
                    Bundle bundle = new Bundle();
                    bundle.putString("searchName", (String) data);
                    if (shopType.equals("GroupBooking")) {
                        startActivity(GroupBookingActivity.class, bundle);
                    }else if(shopType.equals("VieBuying")){
                        bundle.putString("start", startTimeAll);
                        bundle.putString("end", endTimeAll);
                        startActivity(VieBuyingSearchActivity.class, bundle);
                    }else if (shopType.equals("NewExclusive")) {
                        startActivity(NewExclusiveActivity.class, bundle);
                    }
                }else {
                    // The label text is sent as both categoryName and searchName; shopId is added
                    // only when it is non-empty, so otherwise the key is absent.
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", (String) data);
                    bundle.putString("searchName", (String) data);
                    if(!TextUtils.isEmpty(shopId)){
                        bundle.putString("shopId", shopId);
                    }
                    startActivity(SecondaryClassificationActivity.class, bundle);
                }

            }

        });
        // History labels use the same routing as hot labels.
        historySearch.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if(!TextUtils.isEmpty(shopType)){
                    Bundle bundle = new Bundle();
                    bundle.putString("searchName", (String) data);
                    if (shopType.equals("GroupBooking")) {
                        startActivity(GroupBookingActivity.class, bundle);
                    }else if(shopType.equals("VieBuying")){
                        bundle.putString("start", startTimeAll);
                        bundle.putString("end", endTimeAll);
                        startActivity(VieBuyingSearchActivity.class, bundle);
                    }else if (shopType.equals("NewExclusive")) {
                        startActivity(NewExclusiveActivity.class, bundle);
                    }
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryName", (String) data);
                    bundle.putString("searchName", (String) data);
                    if(!TextUtils.isEmpty(shopId)){
                        bundle.putString("shopId", shopId);
                    }
                    startActivity(SecondaryClassificationActivity.class, bundle);
                }
            }
        });
        // On the keyboard search action, a non-empty trimmed keyword is saved, the history labels
        // are refreshed and the keyboard is hidden before navigating. For the input "  tea  " the
        // keyword stored and sent is "tea".
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = edtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        DDSP.putSearchRecord(edtSearch.getText().toString().trim());
                        historySearch.setLabels(DDSP.getSearchRecord());
                        AppTools.hideInputWindow(SearchActivity.this, edtSearch);
                        if(!TextUtils.isEmpty(shopType)){
                            Bundle bundle = new Bundle();
                            bundle.putString("searchName", name);
                            if (shopType.equals("GroupBooking")) {
                                startActivity(GroupBookingActivity.class, bundle);
                            }else if(shopType.equals("VieBuying")){
                                bundle.putString("start", startTimeAll);
                                bundle.putString("end", endTimeAll);
                                startActivity(VieBuyingSearchActivity.class, bundle);
                            }else if (shopType.equals("NewExclusive")) {
                                startActivity(NewExclusiveActivity.class, bundle);
                            }
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putString("categoryName", name);
                            bundle.putString("searchName", name);
                            if(!TextUtils.isEmpty(shopId)){
                                bundle.putString("shopId", shopId);
                            }
                            startActivity(SecondaryClassificationActivity.class, bundle);
                        }
                    }
                    // The search action is reported as handled even when the text is empty, so
                    // nothing further happens for it.
                    return true;
                }
                // Other editor actions return false and are left to default handling.
                return false;
            }
        });
    }

    @Override
    public void setStatusbar(Activity activity) {
        // From KitKat on, the SearchSysStatusBar view's height is set to
        // getStatusHeight(activity); on older versions it keeps its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View childAt = findViewById(R.id.SearchSysStatusBar);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = getStatusHeight(activity);
            childAt.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.clearHistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // Same flow as the keyboard action, except that an empty keyword shows a prompt
                // instead of being ignored.
                String name = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    DDSP.putSearchRecord(name);
                    historySearch.setLabels(DDSP.getSearchRecord());
                    AppTools.hideInputWindow(SearchActivity.this, edtSearch);
                    if(!TextUtils.isEmpty(shopType)){
                        Bundle bundle = new Bundle();
                        bundle.putString("searchName", name);
                        if (shopType.equals("GroupBooking")) {
                            startActivity(GroupBookingActivity.class, bundle);
                        }else if(shopType.equals("VieBuying")){
                            bundle.putString("start", startTimeAll);
                            bundle.putString("end", endTimeAll);
                            startActivity(VieBuyingSearchActivity.class, bundle);
                        }else if (shopType.equals("NewExclusive")) {
                            startActivity(NewExclusiveActivity.class, bundle);
                        }
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryName", name);
                        bundle.putString("searchName", name);
                        if(!TextUtils.isEmpty(shopId)){
                            bundle.putString("shopId", shopId);
                        }
                        startActivity(SecondaryClassificationActivity.class, bundle);
                    }
                } else {
                    showMsg("请输入搜索内容");
                }
                break;
            case R.id.clearHistory:
                // Clearing empties the label view and stores null as the record through DDSP.
                historySearch.setLabels(null);
                DDSP.putSearchRecord(null);
                break;
        }
    }

    @Override
    public void setLeftButtonImage(int imageRes) {
        Drawable drawable = getResources().getDrawable(imageRes);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes on the left of the button text, at the bounds set above.
        back.setCompoundDrawables(drawable, null, null, null);
    }
}
