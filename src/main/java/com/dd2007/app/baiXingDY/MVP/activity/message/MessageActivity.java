/*
 * Shows a message centre screen with four tabs, each a MessageTypeFragment built with a type
 * string from "0" to "3". The pages sit in a NoScrollViewPager, and the TabLayout draws their
 * tabs. onCreate sets the layout through setView. initViews builds the fragment list and the title
 * list in the same order and hands both to one adapter. onDestroy empties both lists and drops
 * them.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.dd2007.app.baiXingDY.MVP.fragment.message.MessageTypeFragment;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.adapter.PagerHasTitleFragmentAdapter;
import com.dd2007.app.baiXingDY.base.BaseActivity;
import com.dd2007.app.baiXingDY.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页面
 */
public class MessageActivity extends BaseActivity<MessageContract.View, MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tab_message)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Tab labels kept index-aligned with fragments, so title i labels page i.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_message);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("消息中心");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Order matters: fragment "0" pairs with the first title, "1" with the second, and so on
        // through "3".
        fragments = new ArrayList<>();
        fragments.add(MessageTypeFragment.newInstance("0"));
        fragments.add(MessageTypeFragment.newInstance("1"));
        fragments.add(MessageTypeFragment.newInstance("2"));
        fragments.add(MessageTypeFragment.newInstance("3"));
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("物业通知");
        titles.add("系统消息");
        titles.add("订单通知");
        PagerHasTitleFragmentAdapter adapter = new PagerHasTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // The pager gets its adapter before setupWithViewPager, so the TabLayout can build one tab
        // per page from it straight away.
        viewPager.setAdapter(adapter);
        //将TabLayout和ViewPager进行关联
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lists stay null if initViews never ran, so each is checked before it is cleared.
        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }
        fragments = null;
        titles = null;
    }
}
