package com.torsatra.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list; subclasses build the rows in absGetView.
 */
public abstract class BaseListviewAdapter<T> extends BaseAdapter {

    protected List<T> datas;
    protected Context context;

    public BaseListviewAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return absGetView(position, convertView, parent);
    }

    public abstract View absGetView(int position, View convertView, ViewGroup parent);
}
