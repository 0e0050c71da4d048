/*
 * Binds HousingContrastEntity rows into recycled item_browing_history views that show an image,
 * name, price, area and address. Each row view caches its children in a Holder held as the view's
 * tag, and every field is set on each bind so recycled views show no stale data.
 */
package com.torsatra.function.ownerchild.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

/**
 * 浏览记录
 */
public class BrowsingHistoryAdapter extends BaseListviewAdapter {
    public BrowsingHistoryAdapter(List datas, Context ctx) {
        super(datas, ctx);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // datas must hold only HousingContrastEntity objects for this cast to succeed.
        HousingContrastEntity entity = (HousingContrastEntity) datas.get(position);

        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_browing_history, parent, false);
            holder.imgHouse = convertView.findViewById(R.id.img_house);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvType = convertView.findViewById(R.id.tv_type);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            holder.tvPosition = convertView.findViewById(R.id.tv_position);
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }

        // With leaseType 0, "AED/" and the year string follow the price directly with no space,
        // for example "85,000AED/" plus the year text; other types end in "AED".
        if(entity.leaseType == 0){
            holder.tvPrice.setText(entity.formatPrice + "AED/" + context.getString(R.string.year));
        }else {
            holder.tvPrice.setText(entity.formatPrice + "AED");
        }


        // Shows the raw houseAcreage rather than the formatted value the other house lists use.
        holder.tvType.setText(entity.houseAcreage + " SqFt");

        ImageLoaderUtil.loadRoundedCorners(context, entity.houseMainImg, holder.imgHouse);
        // Concatenating with an empty string shows "null" instead of throwing when houseName is
        // null.
        holder.tvTitle.setText(entity.houseName + "");
        holder.tvPosition.setText(entity.address);

        return convertView;
    }

    class Holder{
        ImageView imgHouse;
        TextView tvTitle;
        TextView tvType;
        TextView tvPrice;
        TextView tvPosition;
    }

}
