/*
 * Binds each row of a list to one MyHouseProgressEntity in item_my_house_progress through
 * BaseListviewAdapter's absGetView. Each row shows the house name, the date part of createTime and
 * a review status text chosen from isCheck. Child views are cached in a nested Holder when a row
 * is first inflated and read back from the view tag when it is recycled.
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
import com.torsatra.function.ownerchild.entity.MyHouseProgressEntity;

import java.util.List;

public class MyHouseProgressAdapter extends BaseListviewAdapter {

    public MyHouseProgressAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Views are looked up only for a newly inflated row; later calls take them from the stored
        // Holder.
        if(convertView==null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_house_progress,parent,false);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvProgress= convertView.findViewById(R.id.tv_progress);
            holder.imgState = convertView.findViewById(R.id.img_state);
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        // Read after the holder is ready; the cast assumes every element of datas is a
        // MyHouseProgressEntity.
        MyHouseProgressEntity entity = (MyHouseProgressEntity) datas.get(position);
        holder.tvTitle.setText(entity.houseName);
        // Only the text before the first space of createTime is shown. A null createTime clears
        // tvTime.
        if (entity.createTime!=null) {
            String[] split = entity.createTime.split(" ");
            holder.tvTime.setText(split[0]);
        } else {
            holder.tvTime.setText("");
        }
        // isCheck 0 to 3 map to the check_pending, verified, disqualification and
        // temporary_storage strings. Any other value leaves tvProgress unchanged, so a recycled
        // row keeps its previous status text.
        switch (entity.isCheck){
            case 0:
                holder.tvProgress.setText(R.string.check_pending);
                break;
            case 1:
                holder.tvProgress.setText(R.string.verified);
                break;
            case 2:
                holder.tvProgress.setText(R.string.disqualification);
                break;
            case 3:
                holder.tvProgress.setText(R.string.temporary_storage);
                break;
            default:
                break;
        }



        return convertView;
    }
    class Holder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvProgress;
        ImageView imgState;
    }

}
