/*
 * Runs a one-to-one chat screen on the Tencent IM UI kit and adds card-style custom messages to
 * it. onCreate reads the chat info and shopId from the intent and then sets the layout. initViews
 * configures the ChatLayout, adds commodity and map input actions, fetches the self and peer
 * profiles, and may send an order card. A picked commodity arrives in setImItemsDataBean. A map
 * pick returns through onActivityResult; the presenter uploads its snapshot, and setFileUpload
 * then sends a location card. CustomMessageDraw parses each custom message's JSON and builds a
 * card by messgeType, and robot-reply taps send the accounts and shopId that the profile callbacks
 * fill in.
 */
package com.dd2007.app.baiXingDY.MVP.activity.im.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.baiXingDY.MVP.activity.im.imMap.ImMapActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.baiXingDY.MVP.activity.shopMarket.coupon.CouponActivity;
import com.dd2007.app.baiXingDY.R;
import com.dd2007.app.baiXingDY.adapter.ImAutoReplysAdapter;
import com.dd2007.app.baiXingDY.base.BaseActivity;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.baiXingDY.okhttp3.entity.bean.PutImageBean;
import com.dd2007.app.baiXingDY.okhttp3.entity.responseBody.ImItemsResponse;
import com.dd2007.app.baiXingDY.tools.AppTools;
import com.dd2007.app.baiXingDY.tools.DDSP;
import com.dd2007.app.baiXingDY.tools.GsonUtils;
import com.dd2007.app.baiXingDY.tools.LogUtils;
import com.dd2007.app.baiXingDY.view.dialog.ImSelectCommodityDialog;
import com.dd2007.app.baiXingDY.view.dialog.MapSelectDialog;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity extends BaseActivity<ChatContract.View, ChatPresenter> implements ChatContract.View {

    /**
     * Assigned by ChatActivity_ViewBinding from R.id.chat_layout and set back to null when the
     * binding is unbound.
     */
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    private MessageLayout messageLayout;
    /**
     * Read from the "chatInfo" extra; initViews calls getChatName and getId on it without a null
     * check, so the caller has to supply it.
     */
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    /**
     * Starts as the "shopId" extra and is replaced by the peer's unitId profile field when that
     * field is present. It is read by the commodity dialog, the store button and robot-reply
     * queries at the moment each one is used.
     */
    private String shopId;
    /**
     * Peer's IM identifier; it is null until getUsersProfile succeeds.
     */
    private String cusAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra makes this null.
        mChatInfo = (ChatInfo) this.getIntent().getSerializableExtra("chatInfo");
        shopId = getIntent().getStringExtra("shopId");
        // A recreated chat holds the order message already sent.
        if (savedInstanceState != null) getIntent().removeExtra("OrderInfo");
        setView(R.layout.activity_chat);
    }

    @Override
    protected ChatPresenter createPresenter() {
        // ClassName is passed through to ChatModel as its simpleName.
        return new ChatPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle(mChatInfo.getChatName());
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonImage(R.mipmap.ic_gotoshop);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        // The kit's own title bar is hidden, and the activity's title from setTopTitle is shown
        // instead; the peer's nickname later replaces the chat name there.
        mTitleBar.setVisibility(View.GONE);
        InputLayout inputLayout = mChatLayout.getInputLayout();

        // Only file sending and video recording are switched off; the two custom units below are
        // added to whatever other actions the input layout keeps.
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);

        InputMoreActionUnit commodity = new InputMoreActionUnit();
        commodity.setIconResId(R.mipmap.default_commodity_icon);
        commodity.setTitleId(R.string.commodity);
        commodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 选择商品
                 */
                ImSelectCommodityDialog.Builder builder = new ImSelectCommodityDialog.Builder(ChatActivity.this);
                // The dialog receives the shopId value current at the time of the click, so a
                // shopId later replaced from the peer profile applies to dialogs opened after
                // that.
                builder.setShopId(shopId)
                        .setmView(ChatActivity.this)
                        .create().show();
            }
        });
        inputLayout.addAction(commodity);

        InputMoreActionUnit map = new InputMoreActionUnit();
        map.setIconResId(R.mipmap.default_map_icon);
        map.setTitleId(R.string.map);
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 地图定位
                 */
                Intent intent = new Intent(ChatActivity.this, ImMapActivity.class);
                // The pick comes back in onActivityResult, which matches it by MAP_REQUEST.
                startActivityForResult(intent, MAP_REQUEST);
            }
        });
        inputLayout.addAction(map);

        messageLayout = mChatLayout.getMessageLayout();
        // From here on, custom messages in the list get their content view from
        // CustomMessageDraw.onDraw.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        // 获取登录用户信息
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMUserProfile res) {
                // This callback is asynchronous, so userAccount stays null until it succeeds, and
                // it stays null if the call fails.
                userAccount = res.getIdentifier();
                LogUtils.i("im----Self: " + res.toString());
            }
        });

        // 获取客户信息
        List<String> users = new ArrayList<>();
        // Only the peer's id is requested.
        users.add(mChatInfo.getId());
        TIMFriendshipManager.getInstance().getUsersProfile(users, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMUserProfile> res) {
                // With a single id requested, cusAccount and the title end up holding the values
                // from the last profile returned.
                for (TIMUserProfile timUserProfile : res) {
                    cusAccount = timUserProfile.getIdentifier();
                    setTopTitle(timUserProfile.getNickName());
                    // The unitId custom field is raw bytes. When set, new String decodes it with
                    // the platform default charset and replaces the shopId taken from the intent.
                    byte[] unitId = timUserProfile.getCustomInfo().get("unitId");
                    if (unitId != null) shopId = new String(unitId);
                    LogUtils.i("im----Users: " + res.toString());
                }
            }
        });

        // An order passed in by the caller is sent once, when the chat first opens, as a type 4
        // custom message. The bracketed text is the description that goes with the JSON payload.
        if (getIntent().hasExtra("OrderInfo")) {
            // GsonUtils turns the order into the same JSON form that onDraw parses back, and the
            // type 4 branch there draws it.
            CustomMessageData orderInfo = (CustomMessageData) getIntent().getSerializableExtra("OrderInfo");
            MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtils.getInstance().toJson(orderInfo), "[订单消息]");
            mChatLayout.sendMessage(info, false);
        }
    }

    @Override
    protected void initEvents() {
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo) {
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
            }
        });
    }

    @Override
    public void onRightButtonClick(View view) {
        // The store page opens with whichever shopId was set last: the intent value or the peer's
        // unitId.
        Bundle b = new Bundle();
        b.putString("shopId", shopId);
        startActivity(StoreInfoActivity.class, b);
    }

    /**
     * Request code shared by startActivityForResult in the map action and the check in
     * onActivityResult.
     */
    public static final int MAP_REQUEST = 1011;

    /**
     * lat, lng and mapTitle hold the last pick between onActivityResult and setFileUpload, because
     * the upload response carries only the image path.
     */
    double lat = 0;// 纬度
    double lng = 0; // 经度
    String mapTitle = "";
    private String userAccount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored. Missing coordinates default to 0. The card is not sent
        // here: the snapshot at filePath is uploaded first, and setFileUpload sends it only after
        // a successful upload.
        if (data != null&&requestCode == MAP_REQUEST) {
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lng", 0);
            mapTitle = data.getStringExtra("title");
            mPresenter.fileUpload(data.getStringExtra("filePath"));

        }
    }

    public static final int COMMODITY_REQUEST = 1021;

    /**
     * 点击商品获取商品信息，转成自定义消息
     *
     * @param imItemsDataBean
     */
    @Override
    public void setImItemsDataBean(ImItemsResponse.DataBean imItemsDataBean) {
        // Type 1 card. itemName is taken from getItemInfo, and the object is sent as JSON that the
        // type 1 branch of onDraw reads.
        CustomMessageData commodity = new CustomMessageData();
        commodity.messgeType = 1;
        commodity.itemId = imItemsDataBean.getItemId();
        commodity.itemName = imItemsDataBean.getItemInfo();
        commodity.imagePath = imItemsDataBean.getImagePath();
        commodity.price = imItemsDataBean.getPrice();
        MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtils.getInstance().toJson(commodity), "[商品消息]");
        mChatLayout.sendMessage(info, false);
    }

    /**
     * 上传地图图片返回并发送位置消息
     *
     * @param fileUploadBean
     */
    @Override
    public void setFileUpload(PutImageBean fileUploadBean) {
        // Type 2 card. Title and coordinates come from the fields set in onActivityResult, and the
        // image path comes from the upload response.
        CustomMessageData orderMessage = new CustomMessageData();
        orderMessage.messgeType = 2;
        orderMessage.title = mapTitle;
        orderMessage.latitude = lat;
        orderMessage.longitude = lng;
        // The presenter calls this only when the response's state is true, so getData is expected
        // to be present here.
        orderMessage.imagePath = fileUploadBean.getData().getFilepath();
        MessageInfo info = MessageInfoUtil.buildCustomMessage(GsonUtils.getInstance().toJson(orderMessage), "[位置消息]");
        mChatLayout.sendMessage(info, false);
    }

    /**
     * 自定义消息重绘
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        /**
         * Only the message's first element is read, and it is cast to TIMCustomElem. Its bytes are
         * decoded with the platform default charset and parsed by Gson. An empty payload parses to
         * null and returns before any view is added, and a messgeType outside 1 to 5 adds nothing
         * either.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
            // 自定义消息界面重绘

            TIMCustomElem e = (TIMCustomElem) info.getTIMMessage().getElement(0);
            Gson gson = new Gson();
            CustomMessageData customMessageData = gson.fromJson(new String(e.getData()), CustomMessageData.class);
            LogUtils.i("im log:" + new String(e.getData()));
            if (customMessageData == null) return;

            if (customMessageData.messgeType == 1) {
                //商品消息
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.im_custom_message_layout_commodity, null, false);
                parent.addMessageContentView(rootView);
                TextView tv_itemName = rootView.findViewById(R.id.tv_itemName);
                TextView tv_price = rootView.findViewById(R.id.tv_price);
                ImageView iv_imagePath = rootView.findViewById(R.id.iv_imagePath);
                tv_itemName.setText(customMessageData.itemName);
                // The price is appended after the currency sign exactly as stored, so a price of
                // 12.5 shows as ¥12.5.
                tv_price.setText("¥" + customMessageData.price);
                Glide.with(ChatActivity.this).load(customMessageData.imagePath).apply(AppTools.getOptions()).into(iv_imagePath);
                LinearLayout ll_item = rootView.findViewById(R.id.ll_item);
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChatActivity.this, ShopDetailsActivity.class);
                        // The card's itemId is the only key handed to ShopDetailsActivity.
                        intent.putExtra("itemId", customMessageData.itemId);
                        startActivity(intent);
                    }
                });
            } else if (customMessageData.messgeType == 2) {
                //位置消息
                View rootView = LayoutInflater.from(getContext()).inflate(R.layout.im_custom_message_layout_address, null, false);
                parent.addMessageContentView(rootView);
                LinearLayout ll_item = rootView.findViewById(R.id.ll_item);
                TextView tv_title = rootView.findViewById(R.id.tv_title);
                ImageView iv_imagePath = rootView.findViewById(R.id.iv_imagePath);
                tv_title.setText(customMessageData.title);
                // Unlike the commodity and order cards, this image is loaded without
                // AppTools.getOptions().
                Glide.with(ChatActivity.this).load(customMessageData.imagePath).into(iv_imagePath);
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If no map app has been saved, a dialog asks for one and passes its name
                        // and flag straight to appGoMap. Otherwise the saved choice is used with
                        // the flag false.
                        if (TextUtils.isEmpty(DDSP.getSelectMap())) {
                            MapSelectDialog.Builder builder = new MapSelectDialog.Builder(getContext());
                            builder.setmListener(new MapSelectDialog.OnSelectMapClickListener() {
                                @Override
                                public void selectMap(boolean b, String s) {
                                    AppTools.appGoMap(ChatActivity.this, customMessageData.latitude, customMessageData.longitude, customMessageData.title, s, b);
                                }
                            }).create().show();
                        } else {
                            AppTools.appGoMap(ChatActivity.this, customMessageData.latitude, customMessageData.longitude, customMessageData.title, DDSP.getSelectMap(), false);
                        }
                    }
                });
            } else if (customMessageData.messgeType == 3) {
                //优惠券
                View rootView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.im_custom_message_layout_coupon, null, false);
                parent.addMessageContentView(rootView);
                TextView tv_preferentialAmount = rootView.findViewById(R.id.tv_preferentialAmount);
                TextView tv_preferentialContent = rootView.findViewById(R.id.tv_preferentialContent);
                TextView tv_preferentialType = rootView.findViewById(R.id.tv_preferentialType);
                TextView tv_time = rootView.findViewById(R.id.tv_time);
                tv_preferentialAmount.setText(customMessageData.preferentialAmount);
                tv_preferentialContent.setText(customMessageData.preferentialContent);
                // preferentialType 1, 2 and 3 select store, product and platform coupon labels;
                // any other value leaves the label's layout text as it is.
                if (customMessageData.preferentialType == 1) {
                    tv_preferentialType.setText("店铺优惠券");
                } else if (customMessageData.preferentialType == 2) {
                    tv_preferentialType.setText("商品优惠券");
                } else if (customMessageData.preferentialType == 3) {
                    tv_preferentialType.setText("平台优惠券");
                }

                // couponEffective 1 shows the fixed start-to-end range. 2 shows a day count that
                // starts at claiming, so ceDateNum 7 reads as valid for 7 days after claiming. Any
                // other value leaves tv_time unchanged.
                if (customMessageData.couponEffective == 1) {
                    tv_time.setText(customMessageData.startDate + "至" + customMessageData.endDate);
                } else if (customMessageData.couponEffective == 2) {
                    tv_time.setText("领取后" + customMessageData.ceDateNum + "天有效");
                }
                LinearLayout ll_item = rootView.findViewById(R.id.ll_item);
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any coupon card opens the coupon list, whichever coupon the card
                        // shows.
                        startActivity(CouponActivity.class);
                    }
                });
            } else if (customMessageData.messgeType == 5) {
                //机器人自动回复
                View rootView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.im_custom_message_layout_robot, null, false);
                parent.addMessageContentView(rootView);
                TextView tv_title = rootView.findViewById(R.id.tv_title);
                RecyclerView rv_autoReplys = rootView.findViewById(R.id.rv_autoReplys);
                tv_title.setText(customMessageData.title);
                // Each draw builds its own layout manager and adapter because the robot view is
                // inflated fresh each time.
                rv_autoReplys.setLayoutManager(new LinearLayoutManager(ChatActivity.this));
                ImAutoReplysAdapter imAutoReplysAdapter = new ImAutoReplysAdapter();
                rv_autoReplys.setAdapter(imAutoReplysAdapter);
                imAutoReplysAdapter.setNewData(customMessageData.autoReplys);
                imAutoReplysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped keyword is sent together with both accounts and shopId. These
                        // are read at the moment of the tap, so they reflect whichever profile
                        // callbacks have finished by then.
                        String keyWord = (String) adapter.getData().get(position);
                        Map<String, String> map = new HashMap<>();
                        map.put("keyWord", keyWord);
                        map.put("cusAccount", cusAccount);
                        map.put("userAccount", userAccount);
                        map.put("shopId", shopId);
                        mPresenter.querykeywordsendmsg(map);
                    }
                });

            } else if (customMessageData.messgeType == 4) {
                //订单消息
                View rootView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.im_custom_message_layout_order, null, false);
                parent.addMessageContentView(rootView);
                TextView tv_itemInfo = rootView.findViewById(R.id.tv_itemInfo);
                TextView tv_recordPayPrice = rootView.findViewById(R.id.tv_recordPayPrice);
                TextView tv_orderNo = rootView.findViewById(R.id.tv_orderNo);
                TextView tv_createTime = rootView.findViewById(R.id.tv_createTime);
                TextView tv_orderState = rootView.findViewById(R.id.tv_orderState);
                ImageView iv_imagePath = rootView.findViewById(R.id.iv_imagePath);
                tv_itemInfo.setText(customMessageData.itemInfo);
                tv_recordPayPrice.setText("订单金额：¥" + customMessageData.recordPayPrice);
                tv_orderNo.setText("订单编号：" + customMessageData.orderNo);
                tv_createTime.setText("订单时间：" + customMessageData.createTime);
                // A state outside 0 to 9 leaves orderState empty, so only the prefix is shown.
                String orderState = "";
                //订单状态 0 待付款   1 待发货  2 待服务  3 已发货  4 已完成   5 已关闭 6 售后、退款   7 拼团中  8 成功  9 失败
                if (customMessageData.orderState == 0) {
                    orderState = "待付款";
                } else if (customMessageData.orderState == 1) {
                    orderState = "待发货";
                } else if (customMessageData.orderState == 2) {
                    orderState = "待服务";
                } else if (customMessageData.orderState == 3) {
                    orderState = "已发货";
                } else if (customMessageData.orderState == 4) {
                    orderState = "已完成";
                } else if (customMessageData.orderState == 5) {
                    orderState = "已关闭";
                } else if (customMessageData.orderState == 6) {
                    orderState = "售后、退款";
                } else if (customMessageData.orderState == 7) {
                    orderState = "拼团中";
                } else if (customMessageData.orderState == 8) {
                    orderState = "拼团成功";
                } else if (customMessageData.orderState == 9) {
                    orderState = "拼团失败";
                }
                tv_orderState.setText("订单状态：" + orderState);
                Glide.with(ChatActivity.this).load(customMessageData.imagePath).apply(AppTools.getOptions()).into(iv_imagePath);
                LinearLayout ll_item = rootView.findViewById(R.id.ll_item);
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The order number is the only key passed to OrderDetailsActivity.
                        bundle.putString("orderNo", customMessageData.orderNo);
                        startActivity(OrderDetailsActivity.class, bundle);
                    }
                });
            }
        }
    }
}
