package com.dd2007.app.baiXingDY;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.baiXingDY.tools.GsonUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import standin.backend.BackendServer;

/**
 * The app's start on this machine, with Robolectric as the Android host (see README): opens the
 * screen -Dscreen (a class under MVP.activity) with the extras -Dextras (key=value, comma
 * separated; chatInfo=id:name makes the chat's ChatInfo), -DOrderInfo (its JSON) and the backend
 * stand-in running, puts the shop's messages -Dreceive (a JSON array of CustomMessageData) into the
 * chat's list as the IM service would, taps the views -Dclick (id names, comma separated),
 * prints the texts shown and the requests the taps posted, and saves a PNG of the screen to
 * target/screen.png; a screen of this app that it opens is opened too, and is the one saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        BackendServer backend = Host.backend();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
                "com.dd2007.app.baiXingDY.MVP.activity." + System.getProperty("screen", "TextActivity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (String extra : System.getProperty("extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq > 0 && extra.startsWith("chatInfo=")) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(extra.substring(eq + 1).split(":")[0]);
                chatInfo.setChatName(extra.substring(eq + 1).split(":")[1]);
                intent.putExtra("chatInfo", chatInfo);
            } else if (eq > 0) {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        if (System.getProperty("OrderInfo") != null) {
            intent.putExtra("OrderInfo", GsonUtils.getInstance().fromJson(System.getProperty("OrderInfo"), CustomMessageData.class));
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Host.settle();
        if (System.getProperty("receive") != null) {
            // the IM service's part: the shop's messages, delivered into the open chat
            MessageLayout messages = ((ChatLayout) activity.findViewById(R.id.chat_layout)).getMessageLayout();
            for (CustomMessageData data : GsonUtils.getInstance().fromJson(System.getProperty("receive"), CustomMessageData[].class)) {
                messages.addMessage(MessageInfoUtil.buildCustomMessage(GsonUtils.getInstance().toJson(data), ""));
            }
            Host.settle();
        }
        int requests = backend.log.size();
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isEmpty()) {
                top(activity).findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
                Host.settle();
            }
        }
        View root = top(activity);
        print(root);
        if (Host.toast() != null) {
            System.out.println("toast: " + Host.toast());
        }
        for (String request : backend.log.subList(requests, backend.log.size())) {
            System.out.println("posts: " + request);
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("opens: " + next + " " + next.getDataString() + " " + next.getExtras());
        }
        if (next != null && next.getComponent() != null) {
            // the opened screen of this app: its texts, and it is the one saved
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            Host.settle();
            root = activity.getWindow().getDecorView();
            print(root);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The showing dialog's window, else the screen's. */
    private static View top(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
