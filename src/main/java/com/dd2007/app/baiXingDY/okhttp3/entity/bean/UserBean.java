/*
 * Holds a user's id, name and phone, fixed at construction with no setters; BaseApplication keeps
 * the signed-in one.
 */
package com.dd2007.app.baiXingDY.okhttp3.entity.bean;

public class UserBean {
    private String userId;
    private String userName;
    private String phone;

    /**
     * Values are stored exactly as given, with nulls included and nothing checked.
     */
    public UserBean(String userId, String userName, String phone) {
        this.userId = userId;
        this.userName = userName;
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }
}
