/*
 * A full-width popup that shows a list of items of any type through
 * SelectConditionsListViewAdapter. Tapping an item passes its position to the abstract
 * onClickItem, refreshes the list and closes the popup. The context must be an Activity, since
 * both show methods look up their anchor by id in it.
 */
package com.welvono.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.welvono.R;
import com.welvono.help.SelectConditionsListViewAdapter;

import java.util.List;

public abstract class SelectConditionsListView<T> extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context context;
    private List<T> datas;
    private SelectConditionsListViewAdapter selectConditionsListViewAdapter;
    private View view;
    private ListView dataList;

    /**
     * datas must be assigned before initView, which hands it to the adapter.
     */
    public SelectConditionsListView(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
        initView();
        initOnClickListener();
    }

    private void initOnClickListener() {
        dataList.setOnItemClickListener(this);
    }

    private void initView() {
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_select_conditions_list, null);
        dataList = view.findViewById(R.id.listview);
        selectConditionsListViewAdapter = new SelectConditionsListViewAdapter(context, datas);
        dataList.setAdapter(selectConditionsListViewAdapter);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setContentView(view);
    }

    public abstract void onClickItem(int position);

    /**
     * Replaces the WRAP_CONTENT height from initView with a fixed pixel height.
     */
    public void setViewHeigh(int px) {
        this.setHeight(px);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The subclass callback runs first, so any change it makes to the shared data list is
        // picked up by the refresh before the popup closes.
        onClickItem(i);
        selectConditionsListViewAdapter.notifyDataSetChanged();
        this.dismiss();
    }

    public void showViewAtBottom(boolean show, int rId) {
        if (show) {
            // Pins the popup to the bottom of the window holding the view with this id; with show
            // false, both show methods only dismiss.
            this.showAtLocation((View) ((Activity) context).findViewById(rId), Gravity.BOTTOM, 0, 0);
        } else this.dismiss();
    }

    public void showViewBelow(boolean show, int rId) {
        if (show) {
            this.showAsDropDown(((Activity) context).findViewById(rId));
        } else this.dismiss();
    }

}
