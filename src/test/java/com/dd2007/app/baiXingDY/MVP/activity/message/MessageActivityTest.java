/*
 * Checks that the message screen builds four tabs whose titles line up, by position, with pager
 * fragments whose "type" argument is that position. It also checks that selecting a tab moves the
 * pager, and that the pager turns down a finger's down event, so the page changes only through the
 * tabs.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;

import com.dd2007.app.baiXingDY.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Test
    public void fourTabsEachShowTheirTypeAndTheFingerDoesNotSwipe() {
        MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        String[] titles = {"全部", "物业通知", "系统消息", "订单通知"};
        assertEquals(4, activity.tabLayout.getTabCount());
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) activity.viewPager.getAdapter();
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText().toString());
            // Page i's fragment must carry type "i"; for example, the third tab "系统消息" maps to
            // "2".
            assertEquals(String.valueOf(i), adapter.getItem(i).getArguments().getString("type"));
        }
        activity.tabLayout.getTabAt(2).select();
        // Lets the tab selection reach the pager before its current item is read.
        Host.settle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Both calls returning false means the pager neither intercepts nor consumes the touch, so
        // a drag cannot turn the page.
        assertFalse(activity.viewPager.onInterceptTouchEvent(down));
        assertFalse(activity.viewPager.onTouchEvent(down));
    }
}
