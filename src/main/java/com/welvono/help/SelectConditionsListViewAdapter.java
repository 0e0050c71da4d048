/*
 * Binds a list of ListDataEntity entries to rows inflated from item_list_data_view, showing each
 * entry's name. Selection is shown only through text colour: entries with isSelect set use the
 * primary colour and the rest use the main text colour. getCount, getItem and getView all read the
 * caller's list directly, so they follow whatever that list holds at the time of the call.
 */
package com.welvono.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvono.R;

import java.util.List;

/**
 * Bounding T by ListDataEntity is what lets getView read name and isSelect directly without casts.
 */
public class SelectConditionsListViewAdapter<T extends ListDataEntity> extends BaseAdapter {
    private List<T> ListDataEntities;
    private Context context;

    /**
     * The list is stored as given, not copied, so later edits to it or to an entry's isSelect
     * appear the next time rows are drawn.
     */
    public SelectConditionsListViewAdapter(Context context, List<T> ListDataEntities) {
        this.context = context;
        this.ListDataEntities = ListDataEntities;
    }

    @Override
    public int getCount() {
        return ListDataEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return ListDataEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        // A recycled row already carries its Holder in its tag, so the findViewById lookups run
        // only when a new row is inflated.
        Holder holder = null;
        if (converView == null) {
            converView = LayoutInflater.from(context).inflate(R.layout.item_list_data_view, parent, false);
            holder = new Holder();
            holder.tvName = (TextView) converView.findViewById(R.id.tv_name);
            holder.imgSelect = (ImageView) converView.findViewById(R.id.img_select);
            converView.setTag(holder);
        } else {
            holder = (Holder) converView.getTag();
        }
        T ListDataEntity = ListDataEntities.get(position);
        holder.tvName.setText(ListDataEntity.name);
        // Both branches set a colour because a recycled row otherwise keeps the colour of the
        // entry it showed before.
        if (ListDataEntity.isSelect) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.colorTextMain));
        }
        return converView;
    }

    class Holder {
        TextView tvName;
        ImageView imgSelect;
    }
}
