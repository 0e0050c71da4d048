/*
 * Wraps a list of ListDataEntity whose isSelect flags choose the highlight. getView reuses rows
 * and keeps each row's TextView in its tag. A change to the flags shows up only when the adapter
 * redraws its rows, e.g. after notifyDataSetChanged.
 */
package com.welvono.view.selectorview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvono.R;
import com.welvono.help.ListDataEntity;

import java.util.List;

/**
 * Rows of one column of the two-level picker. The chosen row is highlighted; on the left column
 * its background also turns white, joining it to the right column.
 */
public class SelectorAdapter extends BaseAdapter {
    private Context context;
    private List<ListDataEntity> list;
    private boolean isLeft;

    public SelectorAdapter(Context context, List<ListDataEntity> list, boolean isLeft) {
        this.context = context;
        this.list = list;
        this.isLeft = isLeft;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selector_view, parent, false);
            tvName = convertView.findViewById(R.id.tv_name);
            // The tag holds the TextView, so reused rows skip findViewById.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        ListDataEntity entity = list.get(position);
        tvName.setText(entity.name);
        tvName.setTextColor(context.getResources().getColor(entity.isSelect ? R.color.colorPrimary : R.color.colorTextMain));
        // The left column sets the background in both states, so a reused row never keeps the
        // white of an earlier pick; right-column rows keep the background from their layout.
        if (isLeft) {
            convertView.setBackgroundColor(context.getResources().getColor(entity.isSelect ? R.color.colorWhite : R.color.color_e6e6e6));
        }
        return convertView;
    }
}
