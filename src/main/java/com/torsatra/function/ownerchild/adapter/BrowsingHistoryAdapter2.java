/*
 * Binds HousingContrastEntity rows into recycled item_house_small_img2 views that show an image, a
 * location title, price, bedroom, bathroom and area counts, and a housing-type label. The label
 * comes from looking up housingTypeDictcode in the shared UserConstant.houseDisposalEntity
 * dictionary, with the language chosen by UserConstant.curLanguageCode. The same code also decides
 * whether the bedroom count is visible. The image count and favourite icon are hidden on every
 * bind.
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

public class BrowsingHistoryAdapter2 extends BaseListviewAdapter {

    public BrowsingHistoryAdapter2(List datas, Context ctx) {
        super(datas, ctx);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // datas must hold only HousingContrastEntity objects for this cast to succeed.
        HousingContrastEntity entity =  (HousingContrastEntity)datas.get(position);
        // On first use of a row view, inflate it and cache its child views in a Holder stored as
        // the tag; recycled views reuse that Holder.
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_house_small_img2, parent, false);
            holder.imgHouse = convertView.findViewById(R.id.img);
            holder.tvImageNum = convertView.findViewById(R.id.tv_img_num);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            holder.imgCollection = convertView.findViewById(R.id.img_collection);
            holder.tvBedroomNum = convertView.findViewById(R.id.tv_bedroom_num);
            holder.tvBathroomNum = convertView.findViewById(R.id.tv_batnrooms_num);
            holder.tvAreaNum = convertView.findViewById(R.id.tv_area_number);
            holder.tvType= convertView.findViewById(R.id.tv_room_type);
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }
        ImageLoaderUtil.loadRoundedCorners(context, entity.houseMainImg, holder.imgHouse);
        holder.imgCollection.setSelected(entity.isFavorite == 1);
        // The title is subCommunity, community and city joined by commas; a null part appears as
        // "null".
        holder.tvTitle.setText(entity.subCommunity + "," + entity.community + "," + entity.city);

        // Example: leaseType 0 and formatPrice "85,000" give "AED 85,000 " followed by the year
        // string; other lease types leave only a trailing space.
        String rent = entity.leaseType==0? " "+context.getString(R.string.year) : " ";
        rent = "AED "+ entity.formatPrice + rent;
        holder.tvPrice.setText(rent);

        // A bedroomNum of 100 is shown as the studio string; any other value is printed as a
        // number.
        if(entity.bedroomNum == 100){
            holder.tvBedroomNum.setText(context.getString(R.string.studio));
        }else {
            holder.tvBedroomNum.setText(String.valueOf(entity.bedroomNum));
        }

        holder.tvBathroomNum.setText(entity.bathroomNum+"");
        holder.tvAreaNum.setText( entity.getFormatHouseAcreage()+ " SqFt");

        // Stays empty when the code is empty or the shared dictionary or its housing-type table is
        // not loaded, so the label view is cleared rather than left showing a recycled value.
        String housingTypeDictcode = "";
        if(!TextUtils.isEmpty(entity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null){
        // Every item is checked with no early exit, so the last item whose id matches wins; "0" as
        // the language code picks itemValue, anything else picks itemValueEn.
        for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items){
            if(entity.housingTypeDictcode.equals(String.valueOf(bean.id))){
                if("0".equals(UserConstant.curLanguageCode)){
                    housingTypeDictcode = bean.itemValue;
                }else{
                    housingTypeDictcode = bean.itemValueEn;
                }
            }
        }}
        holder.tvType.setText(housingTypeDictcode);
        // Both views are hidden on every bind, so tvImageNum is never filled in.
        holder.tvImageNum.setVisibility(View.GONE);
        holder.imgCollection.setVisibility(View.GONE);

        // The isEmpty check guards the equals calls against a null code; only these eleven codes
        // show the bedroom count, and every other code, including an empty one, hides it.
        if(!TextUtils.isEmpty(entity.housingTypeDictcode)&&( entity.housingTypeDictcode.equals("20060")||
                entity.housingTypeDictcode.equals("20065")||
                entity.housingTypeDictcode.equals("20070")||
                entity.housingTypeDictcode.equals("20071")||
                entity.housingTypeDictcode.equals("20072")||
                entity.housingTypeDictcode.equals("20073")
                ||entity.housingTypeDictcode.equals("20053")
                ||entity.housingTypeDictcode.equals("20054")
                ||entity.housingTypeDictcode.equals("20055")
                ||entity.housingTypeDictcode.equals("20056")
                ||entity.housingTypeDictcode.equals("20057")))
        {

            holder.tvBedroomNum.setVisibility(View.VISIBLE);
        }else{
            holder.tvBedroomNum.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Child views cached per row view so a recycled row only rebinds data.
     */
    class Holder{
        ImageView imgHouse;
        TextView tvImageNum;
        TextView tvTitle;
        TextView tvPrice;
        ImageView imgCollection;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;
        TextView tvType;
    }
}
