/*
 * Checks that BaseResult.parseToT fills a DataStringBean from a body of its shape, and gives null
 * without throwing when data is an object.
 */
package com.dd2007.app.baiXingDY.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dd2007.app.baiXingDY.okhttp3.entity.bean.DataStringBean;

import org.junit.Test;

public class BaseResultTest {
    @Test
    public void parsesItsShapeAndAnswersNullForAnyOther() {
        DataStringBean bean = BaseResult.parseToT("{\"state\":true,\"msg\":\"ok\",\"data\":\"x\"}", DataStringBean.class);
        assertTrue(bean.isState());
        assertEquals("ok", bean.getMsg());
        assertEquals("x", bean.getData());
        // data as an object is not a DataStringBean; ScanPresenter then tries RechargeSocketInfo
        assertNull(BaseResult.parseToT("{\"state\":true,\"data\":{\"cardId\":\"1\"}}", DataStringBean.class));
        // A body that is not JSON at all, such as an HTML page, also gives null.
        assertNull(BaseResult.parseToT("<html>not json</html>", BaseResult.class));
    }
}
