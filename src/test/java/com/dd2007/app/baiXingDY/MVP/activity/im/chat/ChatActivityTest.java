/*
 * Drives the chat screen under Robolectric against a local backend that each test gets fresh
 * through Host.backend. Helpers open the chat with a shop account and an optional order, wait
 * until the profile nickname replaces the title, send custom messages as Gson JSON, and fetch a
 * message's drawn card by scrolling to its row. Tests then tap cards and input actions and check
 * the intents started, the dialogs shown, the stored map choice, the upload and the backend's
 * request log.
 */
package com.dd2007.app.baiXingDY.MVP.activity.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.Host;
import com.dd2007.app.baiXingDY.MVP.activity.im.imMap.ImMapActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shopMarket.coupon.CouponActivity;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.baiXingDY.tools.DDSP;
import com.dd2007.app.baiXingDY.tools.GsonUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;
import java.util.HashMap;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Replaced before each test through setUp, so its files and request log hold only this test's
     * traffic.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.backend();
    }

    private ChatActivity open(CustomMessageData order) {
        // The profile behind shop_s1 yields shop id s1, which the first test expects to win over
        // the "x" extra.
        return open("shop_s1", "示例店铺客服", order);
    }

    /** Opens the chat with that customer service, once its nickname is the title. */
    private ChatActivity open(String id, final String nickname, CustomMessageData order) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(id);
        chatInfo.setChatName("店铺客服");
        // The "x" shopId extra is what the screen uses when the account's profile has no unitId,
        // as the first test checks with shop_s2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", chatInfo).putExtra("shopId", "x");
        if (order != null) {
            // Added only when given, so otherwise the screen sees no OrderInfo extra at all.
            intent.putExtra("OrderInfo", order);
        }
        final ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The title starts as the chat name and changes once the profile nickname loads. Waiting
        // on it means the profile, and the shop id taken from it, are in place.
        Host.await(() -> nickname.equals(text(activity.getWindow().getDecorView(), R.id.tv_title)));
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int count(ChatActivity activity) {
        // Minus one because adapter row 0 holds no message; an empty chat counts 0.
        return activity.mChatLayout.getMessageLayout().getAdapter().getItemCount() - 1;
    }

    /** The drawn card of the message at index (row index + 1). */
    private static View card(ChatActivity activity, final int index) {
        final MessageLayout list = activity.mChatLayout.getMessageLayout();
        Host.await(() -> {
            // Scrolls first, since a row that is off screen has no view holder to find.
            list.scrollToPosition(index + 1);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(index + 1);
            // A bound row can still be empty until its message view is added, so the wait also
            // requires a child.
            return row != null && ((ViewGroup) row.itemView).getChildCount() > 0;
        });
        return ((ViewGroup) list.findViewHolderForAdapterPosition(index + 1).itemView).getChildAt(0);
    }

    private static void send(ChatActivity activity, CustomMessageData data) {
        // Builds a custom message from data's JSON through the shared Gson and sends it through
        // the chat layout, so it is drawn as a card like any other.
        activity.mChatLayout.sendMessage(MessageInfoUtil.buildCustomMessage(GsonUtils.getInstance().toJson(data), ""), false);
    }

    private static CustomMessageData data(int type) {
        CustomMessageData data = new CustomMessageData();
        // Only the type is set; each test fills in the fields that type's card reads.
        data.messgeType = type;
        return data;
    }

    private static ViewGroup actions(ChatActivity activity) {
        // The input layout's children are the action views, reached by index in the tests.
        return activity.mChatLayout.getInputLayout();
    }

    @Test
    public void opensWithNicknameShopFromUnitIdAndItsActions() {
        ChatActivity activity = open(null);
        // Exactly two actions, items first and place second; the later tests rely on indexes 0 and
        // 1.
        assertEquals(2, actions(activity).getChildCount());
        assertEquals("商品", ((TextView) actions(activity).getChildAt(0)).getText().toString());
        assertEquals("位置", ((TextView) actions(activity).getChildAt(1)).getText().toString());
        Host.click(activity.findViewById(R.id.iv_right));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        // s1 comes from the shop_s1 profile, not from the "x" extra.
        assertEquals("s1", store.getStringExtra("shopId"));
        // a profile without unitId keeps the shop given
        TIMFriendshipManager.getInstance().put(new TIMUserProfile("shop_s2", "二号店客服", new HashMap<String, byte[]>()));
        // The profile just added has an empty custom map, so no unitId reaches the screen.
        activity = open("shop_s2", "二号店客服", null);
        Host.click(activity.findViewById(R.id.iv_right));
        // With no unitId, the "x" extra from open is passed on.
        assertEquals("x", shadowOf(activity).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    public void pickedCommoditySendsACardThatOpensTheItem() {
        ChatActivity activity = open(null);
        // Index 0 is the items action, which opens ImSelectCommodityDialog as the latest dialog.
        Host.click(actions(activity).getChildAt(0));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content frame holds the RecyclerView as its only child.
        final RecyclerView items = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Waits for the backend's item list to arrive; adapter position 1 is the second item.
        Host.await(() -> items.findViewHolderForAdapterPosition(1) != null);
        Host.click(items.findViewHolderForAdapterPosition(1).itemView);
        // One tap both sends the item and dismisses the dialog.
        assertFalse(dialog.isShowing());
        // Card 0 is the first message row, the item card just sent.
        View card = card(activity, 0);
        assertEquals("纯牛奶12盒", text(card, R.id.tv_itemName));
        assertEquals("¥45.00", text(card, R.id.tv_price));
        Host.click(card);
        // Tapping the card starts a screen carrying the item's id, i2 for the second item.
        assertEquals("i2", shadowOf(activity).getNextStartedActivity().getStringExtra("itemId"));
    }

    private Intent pickPlace(ChatActivity activity) {
        Host.click(actions(activity).getChildAt(1));
        // The place action asks ImMapActivity for a result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImMapActivity.class.getName(), request.getComponent().getClassName());
        // Grants location and sets a last known fix at 31.2, 121.5, so the map screen has a
        // position with no real provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Starts the map screen with the very request intent, as the system would.
        ImMapActivity map = Robolectric.buildActivity(ImMapActivity.class, request).setup().get();
        ((EditText) map.findViewById(R.id.et_title)).setText("人民广场");
        // Send finishes the map screen with RESULT_OK and a result intent that carries filePath.
        Host.click(map.findViewById(R.id.btn_send));
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The map's result is passed back to the chat by hand; the chat then uploads the file and
        // sends the place.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // Returned so callers can read filePath from it.
        return shadowOf(map).getResultIntent();
    }

    @Test
    public void placeIsUploadedThenSentAndOpensTheChosenMapApp() {
        ChatActivity activity = open(null);
        // filePath names a local file; the backend is expected to store it under the part after
        // the last slash.
        String file = pickPlace(activity).getStringExtra("filePath");
        View card = card(activity, 0);
        assertEquals("人民广场", text(card, R.id.tv_title));
        // Proof of the upload: the backend's files map holds that last path part.
        assertTrue(backend.files.containsKey(file.substring(file.lastIndexOf('/') + 1)));

        Host.click(card);
        // With no map choice stored yet, the tap opens MapSelectDialog.
        Dialog maps = ShadowDialog.getLatestDialog();
        // Ticks keep, so appGoMap receives save as true and stores the choice.
        Host.click(maps.findViewById(R.id.cb_keep));
        // The second label; appGoMap matches its text to the package asserted next.
        Host.click(maps.findViewById(R.id.tv_baidu));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", open.getPackage());
        // The geo URI starts with the place's coordinates, 31.2 and 121.5 from pickPlace.
        assertTrue(open.getDataString().startsWith("geo:31.2,121.5"));
        assertEquals("百度地图", DDSP.getSelectMap());
        // the kept choice opens the app without asking
        Host.click(card);
        // A stored choice skips the dialog and launches the same package directly.
        assertEquals("com.baidu.BaiduMap", shadowOf(activity).getNextStartedActivity().getPackage());
        // The latest dialog is still the earlier one, so no new dialog was shown.
        assertEquals(maps, ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedUploadSendsNothing() {
        ChatActivity activity = open(null);
        // Nothing listens on port 1 of the loopback, so the upload fails. The property is changed
        // after open and still takes effect, because the next request reads it.
        System.setProperty("dd.backend", "http://127.0.0.1:1");
        pickPlace(activity);
        // The error toast is the only visible sign of the failed upload.
        Host.await(() -> "网络异常，请稍后重试".equals(Host.toast()));
        // Nothing was sent: zero message rows.
        assertEquals(0, count(activity));
    }

    @Test
    public void orderCardShowsItsStateAndOpensTheOrder() {
        // Type 4 is the order card. Passed as the OrderInfo extra, it is shown as the first
        // message when the chat opens.
        CustomMessageData order = data(4);
        order.orderNo = "D100";
        order.recordPayPrice = "99.00";
        order.orderState = 3;
        ChatActivity activity = open(order);
        View card = card(activity, 0);
        assertEquals("订单编号：D100", text(card, R.id.tv_orderNo));
        assertEquals("订单金额：¥99.00", text(card, R.id.tv_recordPayPrice));
        // orderState 3 maps to the shipped label.
        assertEquals("订单状态：已发货", text(card, R.id.tv_orderState));
        Host.click(card);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The card opens the order screen with the order number, D100.
        assertEquals("D100", intent.getStringExtra("orderNo"));
        // a state outside 0-9 shows the label alone
        order.orderState = 12;
        // The same object is sent again with state 12. The new card keeps the label with nothing
        // after it.
        send(activity, order);
        // Card 1 is the second message, the one just sent.
        assertEquals("订单状态：", text(card(activity, 1), R.id.tv_orderState));
    }

    @Test
    public void couponCardsShowTypeAndTimeAndOpenCoupons() {
        ChatActivity activity = open(null);
        CustomMessageData coupon = data(3);
        coupon.preferentialAmount = "¥10";
        // Type 1 shows the shop coupon label; effective mode 1 shows the start and end dates
        // joined.
        coupon.preferentialType = 1;
        coupon.couponEffective = 1;
        coupon.startDate = "2026-12-01";
        coupon.endDate = "2026-12-31";
        send(activity, coupon);
        // Type 9 has no label of its own and gets the plain one; mode 2 shows ceDateNum as days
        // valid after claiming.
        coupon.preferentialType = 9;
        coupon.couponEffective = 2;
        coupon.ceDateNum = 7;
        // Each send turns the fields into JSON at that moment, so changing coupon after the first
        // send leaves the first card as it was.
        send(activity, coupon);
        View first = card(activity, 0);
        assertEquals("店铺优惠券", text(first, R.id.tv_preferentialType));
        assertEquals("2026-12-01至2026-12-31", text(first, R.id.tv_time));
        View second = card(activity, 1);
        assertEquals("优惠券", text(second, R.id.tv_preferentialType));
        assertEquals("领取后7天有效", text(second, R.id.tv_time));
        Host.click(second);
        // Tapping a coupon card opens CouponActivity.
        assertEquals(CouponActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void robotKeywordTapAsksTheServer() {
        ChatActivity activity = open(null);
        // Type 5 is the robot card: a title plus a list of keyword rows.
        CustomMessageData robot = data(5);
        robot.title = "您可能想问";
        robot.autoReplys = Arrays.asList("运费", "退货");
        send(activity, robot);
        assertEquals("您可能想问", text(card(activity, 0), R.id.tv_title));
        final RecyclerView keywords = card(activity, 0).findViewById(R.id.rv_autoReplys);
        // Keyword rows have no header, so adapter position 1 is the second keyword.
        Host.await(() -> keywords.findViewHolderForAdapterPosition(1) != null);
        Host.click(keywords.findViewHolderForAdapterPosition(1).itemView);
        // Waits until the backend has logged a request to the keyword path.
        Host.await(() -> backend.log.toString().contains("querykeywordsendmsg"));
        // The last logged request is taken as the keyword post. It must carry the keyword, the
        // shop account, the signed-in user u1 set by Host, and shop s1 from the profile.
        String posted = backend.log.get(backend.log.size() - 1);
        assertTrue(posted, posted.contains("keyWord=退货") && posted.contains("cusAccount=shop_s1")
                && posted.contains("userAccount=u1") && posted.contains("shopId=s1"));
    }

    @Test
    public void longPressOpensThatMessagesMenu() {
        ChatActivity activity = open(null);
        CustomMessageData commodity = data(1);
        commodity.itemName = "A";
        // The same object is renamed between sends; each send takes the name current at that
        // moment.
        send(activity, commodity);
        commodity.itemName = "B";
        send(activity, commodity);
        ((View) card(activity, 1).getParent()).performLongClick();
        // The long press on card 1's row raised this popup for the second message.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Runs menu item 0 directly, which removes the pressed message here.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertEquals(1, count(activity));
        // Only A is left, so the menu acted on the pressed message, not the first one.
        assertEquals("A", text(card(activity, 0), R.id.tv_itemName));
    }
}
