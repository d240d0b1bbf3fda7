/*
 * Keeps only identifier, nickname and custom info; the SDK's profile carries more fields.
 */
package com.tencent.imsdk;

import java.util.Map;

/**
 * Stand-in for the IM SDK's user profile.
 */
public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final Map<String, byte[]> customInfo;

    public TIMUserProfile(String identifier, String nickName, Map<String, byte[]> customInfo) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.customInfo = customInfo;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    @Override
    public String toString() {
        return "TIMUserProfile{" + identifier + ", " + nickName + "}";
    }
}
