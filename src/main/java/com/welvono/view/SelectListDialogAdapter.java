/*
 * Adapts a list of strings to ListView rows, one text view per row, and reuses recycled rows
 * through a holder kept in each row's tag.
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

class SelectListDialogAdapter extends BaseAdapter {
    private Context context;
    private List<String> itemTitles;

    public SelectListDialogAdapter(Context context, List<String> itemTitles) {
        this.context = context;
        this.itemTitles = itemTitles;
    }

    @Override
    public int getCount() {
        // The row count follows the list held by reference, so changes to it show once the list
        // view refreshes.
        return itemTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return itemTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // The row is inflated against the parent for its layout params but not attached, since
            // ListView attaches rows itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selector_view, parent, false);
            holder.tvTitle = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the findViewById lookup is skipped.
            holder = (Holder) convertView.getTag();
        }
        holder.tvTitle.setText(itemTitles.get(position));
        return convertView;
    }

    class Holder {
        TextView tvTitle;
    }
}
