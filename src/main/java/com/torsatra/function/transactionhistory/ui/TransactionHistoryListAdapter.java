/*
 * Turns each HouseEntity in the list it is given into one row of a house list and reuses recycled
 * rows. When a row view is first built, its child views are looked up once and kept in a Holde
 * stored as the view's tag. Later calls read that tag instead of searching the row again. Each
 * item is cast to HouseEntity, so the list must hold only that type.
 */
package com.torsatra.function.transactionhistory.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.function.transactionhistory.model.HouseEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

public class TransactionHistoryListAdapter extends BaseListviewAdapter{
    public TransactionHistoryListAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holde holder;
        if (null == convertView){
            holder = new Holde();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_house_small_img,null);
            holder.imgHouse = convertView.findViewById(R.id.img_house);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvSizePosition = convertView.findViewById(R.id.tv_type);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        }else{
            holder = (Holde) convertView.getTag();
        }
        HouseEntity houseEntity = (HouseEntity) datas.get(position);
        ImageLoaderUtil.setImageWithCache(houseEntity.picUrl,holder.imgHouse);
        holder.tvTitle.setText(houseEntity.title);
        // Joins size and position with a space; for example, size "100 M²" and position "南山"
        // become "100 M² 南山".
        holder.tvSizePosition.setText(houseEntity.size + " " + houseEntity.position);
        holder.tvPrice.setText(houseEntity.price);
        return convertView;
    }

    class Holde{
        ImageView imgHouse;
        TextView tvTitle;
        TextView tvSizePosition;
        TextView tvPrice;
    }
}
