/*
 * Tests the scan screen, which takes a code type and a code as extras and writes one answer into
 * tv_result. It covers chair codes, recharge codes that go through house, club card and socket
 * lookups, and card binding. Each test waits for that text, then checks it together with the
 * backend's request log, its maps and the ids the screen stores in DDSP.
 */
package com.dd2007.app.baiXingDY.MVP.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.Host;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.tools.DDSP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    /** Scans the code and answers the text the screen shows once it has an answer. */
    private String scan(String type, String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("type", type).putExtra("code", code);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        TextView result = activity.findViewById(R.id.tv_result);
        // Empty text means there is no answer yet; the first nonempty text is treated as final.
        Host.await(() -> result.getText().length() > 0);
        return result.getText().toString();
    }

    @Test
    public void chairCodeShowsTheChairOrWhyNot() {
        assertTrue(scan("chair", "M001").contains("按摩椅1号"));
        assertEquals("未找到该设备", scan("chair", "M404"));
    }

    @Test
    public void rechargeCodeGoesThroughHouseClubCardAndSocket() {
        String shown = scan("recharge", "S001");
        // the socket's card id replaces the club card's id
        assertTrue(shown.startsWith("会员卡 c2\n"));
        assertTrue(shown.contains("1号充电桩"));
        // The operator id from the device lookup is sent on in a later request.
        assertTrue(backend.log.toString().contains("operatorId=op1"));
        // the club card's house id replaces the project id kept after the first step
        assertEquals("op1", DDSP.getSmartOperatorId());
        assertEquals("h1", DDSP.getSmartHouseId());
    }

    @Test
    public void rechargeWithoutClubCardShowsTheSocketAndKeepsTheProjectId() {
        String shown = scan("recharge", "S002");
        assertTrue(shown.startsWith("{") && shown.contains("2号充电桩"));
        // S002 has no club card, so the text starts as the socket's JSON and the stored house id
        // stays the project id p2.
        assertEquals("p2", DDSP.getSmartHouseId());
    }

    @Test
    public void rechargeShowsTheMessageOfTheStepThatFailed() {
        assertEquals("未找到该设备", scan("recharge", "S404"));
        // a failed answer whose data is text shows that text
        backend.sockets.remove("S001");
        assertEquals("该设备暂未开通", scan("recharge", "S001"));
        // A socket entry given as a list makes the answer a fixed platform message instead of the
        // data text.
        backend.sockets.put("S001", List.of("x"));
        assertEquals("非本平台设备！", scan("recharge", "S001"));
    }

    @Test
    public void unparseableHouseOrClubCardAnswerEndsTheScan() {
        // S003's device answer has a list where a single operator id is expected, so the scan
        // stops with the parse error.
        backend.rechargeDevices.put("S003", Map.of("operatorId", List.of("op1")));
        assertEquals("数据解析错误", scan("recharge", "S003"));
        // The club card's id given as a list breaks S001 at the club card step in the same way.
        backend.clubCards.put("op1", Map.of("id", List.of("c1")));
        assertEquals("数据解析错误", scan("recharge", "S001"));
    }

    @Test
    public void cardBindsOnce() {
        assertEquals("绑定成功 卡号 NO2002", scan("card", "NO2002"));
        // The backend records the card number against user u1.
        assertEquals("u1", backend.boundCards.get("NO2002"));
        // A second bind of the same card number is refused with the server's reason.
        assertEquals("绑定失败 该卡已被绑定", scan("card", "NO2002"));
    }
}
