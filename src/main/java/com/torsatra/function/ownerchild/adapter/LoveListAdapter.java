/*
 * Binds each row of a list to one HousingContrastEntity in item_love_list through
 * BaseListviewAdapter's absGetView, with datas and context supplied by the base class. Rows are
 * recycled through a nested Holder kept in the view tag. Each row is then filled with image,
 * location title, price, room counts, area and a housing type name taken from the shared
 * UserConstant.houseDisposalEntity dictionary in the current language. tvBedroomNum is hidden
 * first and made visible only for a listed housing type code.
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
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

public class LoveListAdapter extends BaseListviewAdapter {

    public LoveListAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The cast assumes every element of datas is a HousingContrastEntity.
        HousingContrastEntity entity = (HousingContrastEntity) datas.get(position);
        // Views are found once per inflated row; recycled rows reuse the tagged Holder, so each
        // field is set again on every call.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_love_list, parent, false);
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

        ImageLoaderUtil.loadRoundedCorners(context, entity.houseMainImg, holder.imgHouse);
        holder.imgCollection.setSelected(entity.isFavorite==1);
        holder.tvTitle.setText(entity.subCommunity+","+entity.community+","+entity.city);
        // Uses leaseType: 0 appends a space plus the year string, and any other value appends only
        // a trailing space.
        holder.tvPrice.setText("AED "+entity.formatPrice+(entity.leaseType==0?" "+context.getString(R.string.year):" "));
        if (entity.bedroomNum == 100) {
            //Studio
            holder.tvBedroomNum.setText(context.getString(R.string.studio));
        }else {
            holder.tvBedroomNum.setText(entity.bedroomNum+"");
        }
        holder.tvBathroomNum.setText(entity.bathroomNum+"");
        holder.tvAreaNum.setText(entity.getFormatHouseAcreage()+" SqFt");

        //设置房源类型
        String type ="";
        // Lookup runs only for a non-empty code with a loaded dictionary; otherwise type stays
        // empty and clears a recycled label. Code "12" matches the item whose id is 12, and with
        // no break the last matching item wins.
        if (!TextUtils.isEmpty(entity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE!=null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean dictcodeBean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if(entity.housingTypeDictcode.equals(String.valueOf(dictcodeBean.id))){
                    // Language code "0" selects itemValue; any other code selects itemValueEn.
                    type ="0".equals(UserConstant.curLanguageCode)?dictcodeBean.itemValue:dictcodeBean.itemValueEn;
                }
            }
        }
        holder.tvType.setText(type);
        holder.imgCollection.setVisibility(View.GONE);
        // Hidden up front so a null code leaves the count hidden without an else branch; the check
        // below can make it visible again.
        holder.tvBedroomNum.setVisibility(View.GONE);
        // bedroom count is only shown for these housing types
        if (entity.housingTypeDictcode!=null) {
            // Only these eleven exact strings make the bedroom count visible.
            if (entity.housingTypeDictcode.equals("20060")||entity.housingTypeDictcode.equals("20065")||entity.housingTypeDictcode.equals("20070")||entity.housingTypeDictcode.equals("20071")||entity.housingTypeDictcode.equals("20072")||entity.housingTypeDictcode.equals("20073")||entity.housingTypeDictcode.equals("20053")||entity.housingTypeDictcode.equals("20054")||entity.housingTypeDictcode.equals("20055")||entity.housingTypeDictcode.equals("20056")||entity.housingTypeDictcode.equals("20057")) {
                holder.tvBedroomNum.setVisibility(View.VISIBLE);
            }else {
                holder.tvBedroomNum.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class Holder {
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
