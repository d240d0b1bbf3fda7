/*
 * Reply with one user setting under data, setmembersound. It is a primitive int, so it reads as 0
 * when the reply leaves it out.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.responseBody;

import com.dd2007.app.baiXingDY.base.BaseResult;

public class UserSettingResponse extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int setmembersound;

        public int getSetmembersound() {
            return setmembersound;
        }
    }
}
