/*
 * Starts the text screen under Robolectric and checks its title, that the policy text is shown
 * whole from its first heading to its last sentence, and that the back icon finishes the activity.
 */
package com.dd2007.app.baiXingDY.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dd2007.app.baiXingDY.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    @Test
    public void showsTitleAndWholePolicy() {
        TextActivity activity = Robolectric.setupActivity(TextActivity.class);
        assertEquals("隐私权限与用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) activity.findViewById(R.id.tv_text)).getText().toString();
        assertTrue(text.startsWith("隐私政策\n"));
        // The trailing space is part of the expected text, so trimming the shown string would fail
        // this check.
        assertTrue(text.endsWith("本协议最终解释权归示例科技有限公司所有。 "));

        // A plain performClick with no looper run is enough, because finish marks the activity at
        // once.
        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
