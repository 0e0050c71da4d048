/*
 * Feeds a plain list of strings to an AdapterView, with one item_bottom_list_pop row per string.
 * Recycled rows keep their text view in a Holder tag, so binding a row is just a setText.
 */
package com.welvono.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvono.R;

import java.util.List;

class BottomListPopAdapter extends BaseAdapter {
    private List<String> options;
    private Context context;

    public BottomListPopAdapter(Context context, List<String> options) {
        this.options = options;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is held by reference, not copied, so its size is read on every call.
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows a slot in the list, not a particular
        // string.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated and its text view cached in the tag only once; recycled rows reuse
        // that tag and skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_bottom_list_pop, parent, false);
            holder.tvOption = (TextView) convertView.findViewById(R.id.tv_option);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvOption.setText(options.get(position));
        return convertView;
    }

    class Holder {
        TextView tvOption;
    }

}
