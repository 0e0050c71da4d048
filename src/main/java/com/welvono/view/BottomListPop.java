/*
 * Builds a bottom popup whose rows come from BottomListPopAdapter over the given strings. showPop
 * anchors it to the bottom of the parent's window and dims the whole activity window to half
 * alpha. The dismiss listener set in the constructor brings the alpha back to full however the
 * popup closes: a row tap, the cancel button, an outside touch or the back key. Subclasses receive
 * the tapped row's position through onItemOnClick.
 */
package com.welvono.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvono.R;

import java.util.List;

/**
 * Popup at the bottom of the screen listing strings; a tap reports the row's position and
 * closes it. The context must be an Activity (its window is dimmed while the popup shows).
 */
public abstract class BottomListPop extends PopupWindow {
    private Context context;
    private TextView tvTitle;

    public BottomListPop(Context context, List<String> options) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_list, null);
        ListView list = contentView.findViewById(R.id.list);
        tvTitle = contentView.findViewById(R.id.tv_title);
        list.setAdapter(new BottomListPopAdapter(context, options));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before dismiss, so the subclass handles the choice while the
                // popup is still showing.
                onItemOnClick(position);
                dismiss();
            }
        });
        contentView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs on every way of closing, so the window dimmed in showPop never stays dark.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) BottomListPop.this.context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) BottomListPop.this.context).getWindow().setAttributes(lp);
            }
        });
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, works with the two flags below so that
        // outside touches and the back key close the popup.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setContentView(contentView);
    }

    /** Shows a title line above the options. */
    public void setTitleStr(String title) {
        // The title view is only made visible here, so a popup that never gets setTitleStr shows
        // no title from this code.
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void showPop(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Dims the whole activity window instead of drawing a scrim; the dismiss listener resets
        // alpha to 1.
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public abstract void onItemOnClick(int position);
}
