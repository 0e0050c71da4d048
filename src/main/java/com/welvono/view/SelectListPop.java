/*
 * A full-screen single-choice list popup over ListDataEntity items. Tapping a row marks only that
 * entity as selected, reports it to onChildItemClick, refreshes the list and closes the popup. The
 * public isShow flag tracks whether the popup is meant to be open: showView sets it, and every
 * close path clears it. popDismiss runs after each close through the dismiss listener. Tapping the
 * area around the list also closes the popup.
 */
package com.welvono.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welvono.R;
import com.welvono.help.ListDataEntity;
import com.welvono.help.SelectConditionsListViewAdapter;

import java.util.List;

public abstract class SelectListPop extends PopupWindow {
    private Context context;
    private SelectConditionsListViewAdapter adapter;
    private View view;
    private ListView listView;
    private LinearLayout relListOut;
    /**
     * Callers can read this to decide whether to open or close the popup; it is written only by
     * showView and the close paths.
     */
    public boolean isShow = false;

    private List<ListDataEntity> listDataEntityList;

    public SelectListPop(Context context, List<ListDataEntity> listDataEntityList) {
        this.context = context;
        this.listDataEntityList = listDataEntityList;
        initView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new SelectConditionsListViewAdapter<>(context, listDataEntityList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing every entity first leaves only the tapped one with isSelect true.
                for (ListDataEntity d :
                        listDataEntityList) {
                    d.isSelect = false;
                }
                listDataEntityList.get(i).isSelect = true;
                // Runs before dismiss, so the subclass sees the choice before popDismiss is
                // called.
                onChildItemClick(i, listDataEntityList.get(i));
                adapter.notifyDataSetChanged();
                isShow = false;
                dismiss();
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Fires for item taps, outside taps and showView(false) alike, so popDismiss runs
                // once per close.
                isShow = false;
                popDismiss();
            }
        });
    }

    public abstract void onChildItemClick(int i, ListDataEntity data);

    public abstract void popDismiss();

    private void initView() {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_list, null);
        listView = view.findViewById(R.id.listview);
        relListOut = view.findViewById(R.id.list_out);
        // The outer container surrounds the list, so a tap beside the list closes the popup.
        relListOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow = false;
                dismiss();
            }
        });
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setContentView(view);
    }

    public void showView(boolean show, View view) {
        this.isShow = show;
        if (show) {
            this.showAsDropDown(view);
        } else this.dismiss();

    }

    //高度设为锚点下方剩余的屏幕高度
    @Override
    public void showAsDropDown(View anchor) {
        // rect.bottom is the anchor's visible bottom in screen pixels. For example, a 1920 px
        // screen with the anchor bottom at 300 gives a height of 1620. Below API 24 the height
        // stays MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
