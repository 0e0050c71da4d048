/*
 * Binds each row of a list to one HousingContrastEntity in item_love_list3 through
 * BaseListviewAdapter's absGetView. Besides image, price, room counts, area and the housing type
 * from the shared UserConstant.houseDisposalEntity dictionary, a row shows the community, a
 * formatted saving, a title built from bed and bath counts, an optional viewing date, and a viewer
 * count with a hot badge. Child views are cached in a nested Holder on first inflation and set
 * again on every call. The conditional widgets therefore set text or visibility explicitly, so a
 * recycled row does not keep its old state.
 */
package com.torsatra.function.ownerchild.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

public class LoveListAdapter3 extends BaseListviewAdapter {

    public LoveListAdapter3(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The cast assumes every element of datas is a HousingContrastEntity.
        HousingContrastEntity entity = (HousingContrastEntity) datas.get(position);
        // Found once per inflated row; recycled rows reuse the Holder kept in the view tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_love_list3, parent, false);
            holder.imgHouse = (ImageView) convertView.findViewById(R.id.img_house);
            holder.saveAedTv = (TextView) convertView.findViewById(R.id.save_aed_tv);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvPosition = (TextView) convertView.findViewById(R.id.tv_position);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
            holder.imgCollection = (ImageView) convertView.findViewById(R.id.img_collection);
            holder.tvBedroomNum = (TextView) convertView.findViewById(R.id.tv_bedroom_num);
            holder.tvBathroomNum = (TextView) convertView.findViewById(R.id.tv_batnrooms_num);
            holder.tvAreaNum = (TextView) convertView.findViewById(R.id.tv_area_number);
            holder.relViewing = (RelativeLayout) convertView.findViewById(R.id.rel_viewing);
            holder.tvViewingTime = (TextView) convertView.findViewById(R.id.tv_viewing_data);
            holder.linPeopleNum = (LinearLayout) convertView.findViewById(R.id.lin_people_num);
            holder.tvPeopleNum = (TextView) convertView.findViewById(R.id.tv_people_num);
            holder.tvHot = (TextView) convertView.findViewById(R.id.tv_hot);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The position line shows only the community; subCommunity goes into the title instead.
        holder.tvPosition.setText(entity.community);
        // houseImageList must not be null. Only its first image is shown, and an empty list clears
        // imgHouse.
        if (entity.houseImageList.size()>0) {
            ImageLoaderUtil.loadRoundedCorners(context, entity.houseImageList.get(0), holder.imgHouse);
        } else {
            Glide.with(context).clear(holder.imgHouse);
        }
        holder.imgCollection.setSelected(entity.isFavorite==1);

        // The saving is formatted into the save_aed string only when preferential is present;
        // a recycled row is cleared otherwise.
        if (entity.preferential!=null) {
            holder.saveAedTv.setText(context.getString(R.string.save_aed, entity.preferential));
        } else {
            holder.saveAedTv.setText("");
        }
        // Title joins subCommunity with room counts. With subCommunity "A" and 2 baths, bedroomNum
        // 100 gives "A,Studio,2 BathRoom", while 3 bedrooms give "A,3 Bedroom,2 BathRoom".
        if (entity.bedroomNum == 100) {
            holder.tvTitle.setText(entity.subCommunity+",Studio,"+entity.bathroomNum+" BathRoom");
        }else {
            holder.tvTitle.setText(entity.subCommunity+","+entity.bedroomNum+" Bedroom"+","+entity.bathroomNum+" BathRoom");
        }
        // Shows houseRent rather than formatPrice, with the year_1 string. leaseType 0 adds a
        // space and that suffix; other values add only a space.
        holder.tvPrice.setText("AED "+entity.houseRent+(entity.leaseType==0?" "+context.getString(R.string.year_1):" "));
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
        // Needs a non-empty code and a loaded dictionary, or type stays empty. Code "12" matches
        // the item whose id is 12, and the last match wins because the loop has no break.
        if (!TextUtils.isEmpty(entity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE!=null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean dictcodeBean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if(entity.housingTypeDictcode.equals(String.valueOf(dictcodeBean.id))){
                    // Language code "0" picks itemValue; every other code picks itemValueEn.
                    type ="0".equals(UserConstant.curLanguageCode)?dictcodeBean.itemValue:dictcodeBean.itemValueEn;
                }
            }
        }
        holder.tvType.setText(type);
        // The favourite icon is hidden for every row, whatever isFavorite was.
        holder.imgCollection.setVisibility(View.GONE);
        // bedroom count is only shown for these housing types
        if (entity.housingTypeDictcode!=null) {
            // Only these eleven exact strings show the bedroom count; other codes and a null code
            // hide it.
            if (entity.housingTypeDictcode.equals("20060")||entity.housingTypeDictcode.equals("20065")||entity.housingTypeDictcode.equals("20070")||entity.housingTypeDictcode.equals("20071")||entity.housingTypeDictcode.equals("20072")||entity.housingTypeDictcode.equals("20073")||entity.housingTypeDictcode.equals("20053")||entity.housingTypeDictcode.equals("20054")||entity.housingTypeDictcode.equals("20055")||entity.housingTypeDictcode.equals("20056")||entity.housingTypeDictcode.equals("20057")) {
                holder.tvBedroomNum.setVisibility(View.VISIBLE);
            }else {
                holder.tvBedroomNum.setVisibility(View.GONE);
            }
        } else {
            holder.tvBedroomNum.setVisibility(View.GONE);
        }
        // A null or empty viewing hides the whole viewing block. Otherwise only the text before
        // the first space is shown, so "day time" displays "day".
        if (entity.viewing == null||entity.viewing.isEmpty()) {
            holder.relViewing.setVisibility(View.GONE);
        }else {
            holder.relViewing.setVisibility(View.VISIBLE);
            String[] split = entity.viewing.split(" ");
            holder.tvViewingTime.setText(split[0]);
        }
        // The viewer count appears only above 5 and the hot badge only above 8. For example,
        // viewNum 7 shows "7 " without the badge, 9 shows both, and 5 hides the count row.
        if (entity.viewNum>5) {
            holder.linPeopleNum.setVisibility(View.VISIBLE);
            holder.tvPeopleNum.setText(entity.viewNum+" ");
            if (entity.viewNum>8) {
                holder.tvHot.setVisibility(View.VISIBLE);
            }else {
                holder.tvHot.setVisibility(View.GONE);
            }
        }else {
            holder.linPeopleNum.setVisibility(View.GONE);
        }
        return convertView;
    }

    class Holder {
        ImageView imgHouse;
        TextView saveAedTv;
        TextView tvTitle;
        TextView tvPosition;
        TextView tvType;
        TextView tvPrice;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;
        ImageView imgCollection;
        RelativeLayout relViewing;
        TextView tvViewingTime;
        LinearLayout linPeopleNum;
        TextView tvPeopleNum;
        TextView tvHot;
    }

}
