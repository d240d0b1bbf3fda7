/*
 * Tests the search screen: its hot labels and stored history labels, typed and tapped searches,
 * and where each search leads. A search trims the text and stores it at the front of the DDSP
 * record, keeping one copy of each entry. It then starts the classification screen, or, when the
 * shopType extra names a marketing type, that type's search screen. Blank text starts nothing and
 * shows a toast.
 */
package com.dd2007.app.baiXingDY.MVP.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.Host;
import com.dd2007.app.baiXingDY.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shopMarket.vieBuyingSearch.VieBuyingSearchActivity;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.tools.DDSP;
import com.donkingliang.labels.LabelsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Takes extras as alternating keys and values, so the count must be even.
     */
    private SearchActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() carries the activity through create, start and resume, so its views are filled
        // when the test reads them.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static String label(LabelsView labels, int i) {
        return ((TextView) labels.getChildAt(i)).getText().toString();
    }

    private Intent search(SearchActivity activity, String text) {
        activity.edtSearch.setText(text);
        Host.click(activity.findViewById(R.id.btn_search));
        // Returns null when the search started nothing, which the blank-input test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsHotAndStoredHistoryLabelsAndGoesBack() {
        // Stored before the screen opens so that the screen finds it when it is created.
        DDSP.putSearchRecord("纸巾");
        SearchActivity activity = open();
        // Five hot labels, each with fixed text at its position.
        assertEquals(5, activity.hotSearch.getChildCount());
        assertEquals("中原小区", label(activity.hotSearch, 1));
        assertEquals("纸巾", label(activity.historySearch, 0));
        assertEquals("返回", activity.back.getText().toString());
        Host.click(activity.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchSavesHistoryAndOpensClassificationWithShopId() {
        SearchActivity activity = open("shopId", "s9");
        // Surrounding spaces are trimmed: " 牛奶 " becomes "牛奶" in the extras and in the history.
        Bundle extras = search(activity, " 牛奶 ").getExtras();
        assertEquals("牛奶", extras.getString("categoryName"));
        assertEquals("牛奶", extras.getString("searchName"));
        // The shopId extra is passed through unchanged.
        assertEquals("s9", extras.getString("shopId"));
        assertEquals("牛奶", label(activity.historySearch, 0));
        assertEquals(Arrays.asList("牛奶"), DDSP.getSearchRecord());

        activity.edtSearch.setText("纸巾");
        // The keyboard's search action routes the same way as the button.
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondaryClassificationActivity.class.getName(), intent.getComponent().getClassName());
        // The newer entry comes first: "纸巾" searched after "牛奶" gives [纸巾, 牛奶].
        assertEquals(Arrays.asList("纸巾", "牛奶"), DDSP.getSearchRecord());
    }

    @Test
    public void shopTypeOpensItsMarketingSearch() {
        Intent intent = search(open("shopType", "GroupBooking"), "纸巾");
        assertEquals(GroupBookingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("纸巾", intent.getStringExtra("searchName"));
        intent = search(open("shopType", "NewExclusive"), "纸巾");
        assertEquals(NewExclusiveActivity.class.getName(), intent.getComponent().getClassName());
        // VieBuying also passes the time window it was opened with on as start and end.
        intent = search(open("shopType", "VieBuying", "startTimeAll", "10:00", "endTimeAll", "12:00"), "纸巾");
        assertEquals(VieBuyingSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("10:00", intent.getStringExtra("start"));
        assertEquals("12:00", intent.getStringExtra("end"));
    }

    @Test
    public void blankInputAsksForTextAndOpensNothing() {
        SearchActivity activity = open();
        // Spaces alone count as empty input.
        assertNull(search(activity, "  "));
        assertEquals("请输入搜索内容", Host.toast());
    }

    @Test
    public void labelTapRoutesLikeATypedSearch() {
        DDSP.putSearchRecord("牛奶");
        SearchActivity activity = open("shopType", "GroupBooking");
        // A label tap searches with the label's text and follows the same shopType routing as
        // typed text.
        Host.click(activity.historySearch.getChildAt(0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupBookingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("牛奶", intent.getStringExtra("searchName"));
        Host.click(activity.hotSearch.getChildAt(2));
        // The third hot label's text becomes the search name.
        assertEquals("上海市黄埔小区点都花园", shadowOf(activity).getNextStartedActivity().getStringExtra("searchName"));
    }

    @Test
    public void clearHistoryEmptiesLabelsAndStore() {
        DDSP.putSearchRecord("a");
        DDSP.putSearchRecord("b");
        // Adding "a" again keeps a single copy; [a, b] shows the repeated entry moved to the
        // front.
        DDSP.putSearchRecord("a");
        assertEquals(Arrays.asList("a", "b"), DDSP.getSearchRecord());
        SearchActivity activity = open();
        Host.click(activity.clearHistory);
        // Clearing empties both the labels on screen and the stored record.
        assertEquals(0, activity.historySearch.getChildCount());
        assertTrue(DDSP.getSearchRecord().isEmpty());
    }
}
