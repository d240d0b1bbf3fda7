/*
 * Drives the activity goods screen against the backend from Host. Each test opens the screen with
 * a title and an activity id and waits for the first rows. It then checks the two-column grid, the
 * tap into goods details, paging as the list is scrolled to its end, pull-to-refresh and the
 * footer of an empty page. Rows are counted through the recycler's adapter, so every count
 * includes the loading or end footer when one is shown.
 */
package com.dd2007.app.baiXingDY.MVP.activity.message.activity_inform.activityInformGoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.Host;
import com.dd2007.app.baiXingDY.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.baiXingDY.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityInformGoodsActivityTest {
    /**
     * The tests read its request log and change its goods map before opening the screen.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    private ActivityInformGoodsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInformGoodsActivity.class)
                .putExtra("title", "年货节").putExtra("id", id);
        final ActivityInformGoodsActivity activity = Robolectric.buildActivity(ActivityInformGoodsActivity.class, intent).setup().get();
        // Rows arrive asynchronously, so a count above zero is taken to mean the first page has
        // been shown.
        Host.await(() -> count(activity) > 0);
        return activity;
    }

    private static int count(ActivityInformGoodsActivity activity) {
        return activity.mRecyclerView.getAdapter().getItemCount();
    }

    /** Shows the last row, and waits until the list has the given number of rows. */
    private static void scrollUntil(final ActivityInformGoodsActivity activity, int rows) {
        Host.await(() -> {
            // Repeated on each poll, so that every newly added page is also scrolled to its end
            // until the expected count appears.
            activity.mRecyclerView.scrollToPosition(count(activity) - 1);
            return count(activity) == rows;
        });
    }

    @Test
    public void showsFirstPageInTwoColumnsAndOpensTappedGoods() {
        ActivityInformGoodsActivity activity = open("a1");
        assertEquals("年货节", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((GridLayoutManager) activity.mRecyclerView.getLayoutManager()).getSpanCount());
        RecyclerView.ViewHolder first = activity.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("活动商品1", ((TextView) first.itemView.findViewById(R.id.tv_itemName)).getText().toString());
        Host.click(first.itemView);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row's sku id, "a1-1" for the first goods of activity a1, is passed on as
        // itemId.
        assertEquals("a1-1", intent.getStringExtra("itemId"));
    }

    @Test
    public void fullPagesKeepLoadingShortOneEndsAndRefreshReplaces() throws Exception {
        ActivityInformGoodsActivity activity = open("a1");
        // 10 goods and the loading footer
        assertEquals(11, count(activity));
        // The second page adds ten more goods: 20 goods plus the footer make 21 rows.
        scrollUntil(activity, 21);
        // page 3 holds 3: the list ends without a footer
        scrollUntil(activity, 23);
        // Proves the third page was requested from the server by its number.
        assertTrue(backend.log.toString().contains("pageNum=3"));

        // SwipeRefreshLayout keeps its listener in a private field, so it is read by reflection
        // and called directly, as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.mSmartRefreshLayout)).onRefresh();
        // The refresh replaces the 23 rows with page one again: ten goods and the footer make 11.
        Host.await(() -> count(activity) == 11);
    }

    @Test
    public void emptyPageSaysThereIsNoMore() {
        List<Map<String, Object>> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add(Map.of("itemSkuId", "b" + i, "itemName", "商品", "price", "1"));
        }
        // Activity a2 has exactly ten goods, one full page, so the request for the next page finds
        // nothing.
        backend.activeGoods.put("a2", ten);
        ActivityInformGoodsActivity activity = open("a2");
        Host.await(() -> {
            // Position 10 is the footer after the ten goods, and it must end up showing the
            // no-more text.
            activity.mRecyclerView.scrollToPosition(10);
            RecyclerView.ViewHolder footer = activity.mRecyclerView.findViewHolderForAdapterPosition(10);
            return footer != null && "没有更多数据了".equals(((TextView) footer.itemView).getText().toString());
        });
    }
}
