/*
 * Binds each row of a ListView to one DealsDoneListEntity through BaseListviewAdapter's absGetView
 * hook, which supplies datas and context. Each call reuses or inflates item_deals_done_list and
 * caches its child views in the nested Holder. It then fills in time, image, location, price, room
 * counts, area and a housing type label. The label is looked up in the shared
 * UserConstant.houseDisposalEntity dictionary in the language given by
 * UserConstant.curLanguageCode, so both must be set before rows bind for a type to appear.
 */
package com.torsatra.function.ownerchild.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.ownerchild.entity.DealsDoneListEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

/**
 * onClick reads an int tag from the clicked view and switches on its id; the img_collection case
 * does nothing.
 */
public class DealsDoneListAdapter extends BaseListviewAdapter implements View.OnClickListener{

    public DealsDoneListAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The cast assumes every element of datas is a DealsDoneListEntity; any other element type
        // throws ClassCastException.
        DealsDoneListEntity entity = (DealsDoneListEntity) datas.get(position);
        // Child views are looked up only when a row is first inflated. A recycled row takes the
        // Holder stored as its tag, so every widget must be set again below or it keeps the
        // previous row's value.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deals_done_list, parent, false);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.imgHouse = (ImageView) convertView.findViewById(R.id.img_house);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_room_type);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.imgCollection = (ImageView) convertView.findViewById(R.id.img_collection);
            holder.tvBedroomNum = (TextView) convertView.findViewById(R.id.tv_bedroom_num);
            holder.tvBathroomNum = (TextView) convertView.findViewById(R.id.tv_batnrooms_num);
            holder.tvAreaNum = (TextView) convertView.findViewById(R.id.tv_area_number);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvTime.setText(entity.createTime);

        ImageLoaderUtil.loadRoundedCorners(context, entity.houseMainImg, holder.imgHouse);
        holder.imgCollection.setSelected(entity.isFavorite==1);
        // Title joins subCommunity, community and city with commas, with no spaces between them.
        holder.tvTitle.setText(entity.subCommunity+","+entity.community+","+entity.city);
        // Suffix depends on orderType: 0 appends a space plus the year string, and any other value
        // appends only a space. For example, formatPrice 1,200 with orderType 0 gives "AED 1,200 "
        // followed by that string.
        holder.tvPrice.setText("AED "+entity.formatPrice+(entity.orderType==0?" "+context.getString(R.string.year):" "));
        if (entity.bedroomNum == 100) {
            //Studio
            holder.tvBedroomNum.setText(context.getString(R.string.studio));
        }else {
            holder.tvBedroomNum.setText(entity.bedroomNum+"");
        }
        holder.tvBathroomNum.setText(entity.bathroomNum+"");
        holder.tvAreaNum.setText(entity.getFormatHouseAcreage()+" SqFt");

        // Starts empty, so a row with a blank code or no dictionary match shows no type instead of
        // one left from a recycled row.
        String type ="";
        if (!TextUtils.isEmpty(entity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE!=null) {
            // Codes are matched against String.valueOf(id), so code "12" matches the item whose id
            // is 12. The loop has no break, so if ids repeat the last match wins; language code
            // "0" picks itemValue and every other code picks itemValueEn.
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean dictcodeBean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if(entity.housingTypeDictcode.equals(String.valueOf(dictcodeBean.id))){
                    type ="0".equals(UserConstant.curLanguageCode)?dictcodeBean.itemValue:dictcodeBean.itemValueEn;
                }
            }
        }
        holder.tvType.setText(type);
        // The favourite icon is hidden for every row, whatever isFavorite was.
        holder.imgCollection.setVisibility(View.GONE);
        // bedroom count is only shown for these housing types
        if (entity.housingTypeDictcode!=null) {
            // Codes are compared as exact strings against these eleven values; any other code
            // hides the bedroom count.
            if (entity.housingTypeDictcode.equals("20060")||entity.housingTypeDictcode.equals("20065")||entity.housingTypeDictcode.equals("20070")||entity.housingTypeDictcode.equals("20071")||entity.housingTypeDictcode.equals("20072")||entity.housingTypeDictcode.equals("20073")||entity.housingTypeDictcode.equals("20053")||entity.housingTypeDictcode.equals("20054")||entity.housingTypeDictcode.equals("20055")||entity.housingTypeDictcode.equals("20056")||entity.housingTypeDictcode.equals("20057")) {
                holder.tvBedroomNum.setVisibility(View.VISIBLE);
            }else {
                holder.tvBedroomNum.setVisibility(View.GONE);
            }
        } else {
            // A null code also hides the bedroom count, so a recycled row never keeps it visible.
            holder.tvBedroomNum.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Assumes the clicked view carries an Integer tag; unboxing a null or non-Integer tag
        // throws.
        int tag = (int) v.getTag();
        switch (v.getId()){
            case R.id.img_collection:
                break;
        }
    }

    class Holder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvType;
        TextView tvPrice;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;
        ImageView imgHouse;
        ImageView imgCollection;
    }
}
