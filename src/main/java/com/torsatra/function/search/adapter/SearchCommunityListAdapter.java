/*
 * Adapts a list of SearchCommunity items to list rows showing each item's address and count,
 * reusing recycled rows through a holder stored in the view tag.
 */
package com.torsatra.function.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.function.search.model.SearchCommunity;

import java.util.List;

public class SearchCommunityListAdapter extends BaseListviewAdapter {


    public SearchCommunityListAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        SearchCommunity data = (SearchCommunity) datas.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Only a new row is inflated and has its two TextViews cached; a recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            holder = new MyHolder();
            convertView = inflater.inflate(R.layout.layout_search_community, parent, false);
            holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        holder.tvTitle.setText(data.address);
        // Appends a fixed suffix to the count, so a count of 12 shows as 12 followed by that
        // suffix.
        holder.tvCount.setText(data.count+"套");
        return convertView;
    }

    class MyHolder {
        TextView tvCount;
        TextView tvTitle;
    }
}
