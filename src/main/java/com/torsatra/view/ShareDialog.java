/*
 * Builds a title-less dialog in code: a white vertical column with one centered text row per entry
 * of TARGETS plus a cancel row, pinned to the bottom of the window at full width. Each target row
 * dismisses the dialog and then passes the raw target string, not the shown label, to the listener
 * set through setOnClickShare. Cancel only dismisses.
 */
package com.torsatra.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsatra.R;

/**
 * Bottom dialog listing the share targets. A tap closes it and reports the target's name:
 * "Twitter", "WeChat", "Facebook", "WhatsApp" or "System".
 */
public class ShareDialog extends Dialog {

    /**
     * Rows are added top to bottom in this order, and these strings are what the listener
     * receives.
     */
    private static final String[] TARGETS = {"WhatsApp", "Facebook", "Twitter", "WeChat", "System"};
    private OnClickShare onClickShare;

    public ShareDialog(Activity activity) {
        super(activity);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // 14dp of padding on every side of each row; e.g. 42px at density 3.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        for (final String target : TARGETS) {
            TextView tv = new TextView(activity);
            // "System" is the phone's own share sheet.
            tv.setText("System".equals(target) ? activity.getString(R.string.share_more_corec) : target);
            tv.setTextSize(16);
            tv.setTextColor(0xFF333333);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the callback, so the dialog is already closing whatever the
                    // listener does.
                    dismiss();
                    // The listener is optional; with none set, a tap only closes the dialog.
                    if (onClickShare != null) {
                        onClickShare.onClickShare(target);
                    }
                }
            });
            root.addView(tv);
        }
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.cancel);
        cancel.setTextSize(16);
        cancel.setTextColor(0xFF999999);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        // getWindow may return null, so the bottom gravity and full-width layout are applied only
        // when a window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnClickShare(OnClickShare onClickShare) {
        this.onClickShare = onClickShare;
    }

    public interface OnClickShare {
        void onClickShare(String text);
    }
}
