package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM SDK's profile service, which needs the vendor's IM service: it holds the
 * profiles itself (the signed-in user u1, and the customer service of shop s1; put adds others) and
 * answers on the main thread, as the SDK does.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final String self = "u1";

    private TIMFriendshipManager() {
        put(new TIMUserProfile(self, "测试用户", new HashMap<String, byte[]>()));
        Map<String, byte[]> shop = new HashMap<>();
        shop.put("unitId", "s1".getBytes(StandardCharsets.UTF_8));
        put(new TIMUserProfile("shop_s1", "示例店铺客服", shop));
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void put(TIMUserProfile profile) {
        profiles.put(profile.getIdentifier(), profile);
    }

    public void getSelfProfile(final TIMValueCallBack<TIMUserProfile> callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(profiles.get(self)));
    }

    /**
     * The profiles it holds of those asked for.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> callBack) {
        final List<TIMUserProfile> found = new ArrayList<>();
        for (String identifier : identifiers) {
            if (profiles.containsKey(identifier)) {
                found.add(profiles.get(identifier));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSuccess(found));
    }
}
