/*
 * Builds a dialog from a fixed layout with three map labels and a keep checkbox. Each label closes
 * the dialog and passes the checkbox state and its own text to the listener. AppTools.appGoMap
 * matches that text to a package and, when save is true, stores it through DDSP.
 */
package com.dd2007.app.baiXingDY.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dd2007.app.baiXingDY.R;

/**
 * Asks which map app to open, and whether to keep the choice.
 */
public class MapSelectDialog extends Dialog {
    private MapSelectDialog(Context context) {
        super(context);
    }

    public interface OnSelectMapClickListener {
        void selectMap(boolean save, String map);
    }

    public static class Builder {
        private final Context context;
        /**
         * Must be set before any label is tapped; with none set, the tap throws after the dialog
         * has closed.
         */
        private OnSelectMapClickListener mListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setmListener(OnSelectMapClickListener listener) {
            mListener = listener;
            return this;
        }

        public MapSelectDialog create() {
            final MapSelectDialog dialog = new MapSelectDialog(context);
            dialog.setContentView(R.layout.dialog_map_select);
            // Read at tap time, so the checkbox state just before the tap is what gets passed.
            final CheckBox keep = dialog.findViewById(R.id.cb_keep);
            // The three labels share one listener body; each captures its own TextView, so the
            // text passed is always the tapped label's.
            for (int id : new int[]{R.id.tv_gaode, R.id.tv_baidu, R.id.tv_tencent}) {
                final TextView map = dialog.findViewById(id);
                map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The visible text is the value passed on, so the layout's strings must
                        // match exactly the labels appGoMap compares against.
                        mListener.selectMap(keep.isChecked(), map.getText().toString());
                    }
                });
            }
            return dialog;
        }
    }
}
