/*
 * ListView adapter that shows one level of the CityEntity tree at a time. getView reuses each
 * inflated row through a ViewHolder stored as the view's tag. It sets the row text to the
 * element's cityNameCn and uses the primary color when isSelect is set, otherwise the main text
 * color. One class serves all three levels by checking each element's type.
 */
package com.welvono.Activity.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvono.R;

import java.util.List;

public class CityLinkageAdapter<T> extends BaseAdapter {

    private List<T> datas;
    private Context context;

    public CityLinkageAdapter(Context context, List<T> datas) {
        this.context = context;
        // The list is kept by reference, so later getCount and getView calls see any changes the
        // caller makes to it.
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the element; callers that need the entity read it from
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated only when the ListView has no view to recycle; the holder stored as the tag
            // avoids repeating findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selector_view, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvCity = (TextView) convertView.findViewById(R.id.tv_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An element that is not one of the three city types leaves the recycled row's previous
        // text and color unchanged.
        T t = datas.get(position);

        if (t instanceof CityEntity){
            viewHolder.tvCity.setText(((CityEntity) t).cityNameCn);
            if (((CityEntity) t).isSelect){
                viewHolder.tvCity.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                viewHolder.tvCity.setTextColor(context.getResources().getColor(R.color.colorTextMain));
            }
        }else if (t instanceof CityEntity.CityLeve1){
            viewHolder.tvCity.setText(((CityEntity.CityLeve1) t).cityNameCn);
            if (((CityEntity.CityLeve1) t).isSelect){
                viewHolder.tvCity.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                viewHolder.tvCity.setTextColor(context.getResources().getColor(R.color.colorTextMain));
            }
        }else if (t instanceof CityEntity.CityLeve1.CityLeve2){
            viewHolder.tvCity.setText(((CityEntity.CityLeve1.CityLeve2) t).cityNameCn);
            if (((CityEntity.CityLeve1.CityLeve2) t).isSelect){
                viewHolder.tvCity.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                viewHolder.tvCity.setTextColor(context.getResources().getColor(R.color.colorTextMain));
            }
        }

        return convertView;
    }

    static class ViewHolder {
        TextView tvCity;
    }
}
