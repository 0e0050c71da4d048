/*
 * Shows a bottom-anchored popup holding a sectioned RecyclerView list, and leaves each option's
 * text and the click handling to subclasses through onConvert and onItemOnClick. The constructor
 * inflates the layout and wires a BottomListPopAdapter2 whose option rows call onConvert. It also
 * adds a click listener that hands the tapped item to onItemOnClick and then dismisses the popup.
 * showPop places the popup at the bottom of the window, plays the show animation and dims the host
 * window to half alpha, and the dismiss listener sets alpha back to 1. The context must be an
 * Activity, because both paths cast it to reach its window.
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
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.welvono.R;

import java.util.List;

/**
 * T must be a SectionEntity so one list can mix header rows, drawn by the adapter, with option
 * rows drawn by onConvert.
 */
public abstract class BottomListPop2<T extends SectionEntity> extends PopupWindow {
    private View contentView;
    private RecyclerView list;
    private BottomListPopAdapter2<T> adapter;

    private Context context;


    public BottomListPop2(Context context, List<T> objects) {
        this.context = context;

        if (objects == null) {
            new NullPointerException("填写的条件为null");
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_bottom_list2, null);

        // Only option rows reach convert; header rows are drawn by
        // BottomListPopAdapter2.convertHead, so onConvert is not handed header items.
        adapter = new BottomListPopAdapter2<T>(objects) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                BottomListPop2.this.onConvert((TextView) helper.getView(R.id.tv_option), item);
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read back from the adapter's own data at the tapped position, and
                // onItemOnClick runs before dismiss triggers the alpha reset.
                BottomListPop2.this.onItemOnClick((T) adapter
                        .getData()
                        .get(position));
                dismiss();
            }
        });

        list = contentView.findViewById(R.id.list);
        list.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);


        // Undoes the dimming from showPop on every dismissal, whether from a tap on a row or a
        // touch outside the popup.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow()
                        .setAttributes(lp);
            }
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent, so only the inflated layout's own background shows.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setContentView(contentView);
    }

    /**
     * The alpha set here stays at 0.5 until the dismiss listener sets it back to 1.
     */
    public void showPop(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_show));

        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow()
                .setAttributes(lp);
    }

    /**
     * Called for each option row to fill its single tv_option text view from the item.
     */
    public abstract void onConvert(TextView tvOption, T item);

    /**
     * Receives the tapped row's item just before the popup dismisses itself.
     */
    public abstract void onItemOnClick(T item);

}
