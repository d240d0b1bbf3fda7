/*
 * Builds a dialog from a fixed layout whose three text views each close it and pass a fixed key to
 * the listener. Builder collects the context and the listener; create sets the layout and wires
 * each view through choice. The constructor is private, so create is the only way to get one.
 */
package com.dd2007.app.baiXingDY.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dd2007.app.baiXingDY.R;

/**
 * Offers the three limits a phone may put on the app's notifications, and hands the one picked to
 * its listener: "Notification", "Suspend" or "SelfStarting".
 */
public class DDNotificationLimitsDialog extends Dialog {
    private DDNotificationLimitsDialog(Context context) {
        super(context);
    }

    public interface DialogLimitsClickListener {
        void onSelectOver(String checkContent);
    }

    public static class Builder {
        private final Context context;
        /**
         * Read when a choice is tapped, not when create runs, so it must be set before the user
         * taps. If it is null, the tap throws after the dialog has closed.
         */
        private DialogLimitsClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(DialogLimitsClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DDNotificationLimitsDialog create() {
            DDNotificationLimitsDialog dialog = new DDNotificationLimitsDialog(context);
            // Must come before the choice calls, whose findViewById lookups search this layout.
            dialog.setContentView(R.layout.dialog_notification_limits);
            choice(dialog, R.id.tv_notification, "Notification");
            choice(dialog, R.id.tv_suspend, "Suspend");
            choice(dialog, R.id.tv_self_starting, "SelfStarting");
            return dialog;
        }

        /**
         * Binds one view to one fixed key. The key reaches the listener unchanged, so listeners
         * must compare against these exact strings.
         */
        private void choice(final Dialog dialog, int id, final String checkContent) {
            dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling back, so the listener can open another screen or
                    // dialog without this one still on top.
                    dialog.dismiss();
                    listener.onSelectOver(checkContent);
                }
            });
        }
    }
}
