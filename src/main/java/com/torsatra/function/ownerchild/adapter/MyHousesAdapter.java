/*
 * Binds the user's own house listings (MyHousesEntity) into item_my_house rows, and makes each
 * row's status button open HousingShelvesActivity when the listing allows it. absGetView reuses a
 * Holder kept in the row's tag and fills the image, location, price, room and area text. It looks
 * up the housing type name in the dictionary held by UserConstant, then derives the button label
 * and style from isCheck, houseStatus and isLock. Only rows that pass every check get this adapter
 * as the button's click listener, with their position in the button tag. onClick reads that
 * position back from datas, so datas must keep the same order until the click arrives.
 */
package com.torsatra.function.ownerchild.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.houseinf.ui.HousingShelvesActivity;
import com.torsatra.function.ownerchild.entity.MyHousesEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

/**
 * 我的房源列表适配器
 */
public class MyHousesAdapter extends BaseListviewAdapter implements View.OnClickListener {

    private boolean isHouseList;

    public MyHousesAdapter(boolean isHouseList, List datas, Context context) {
        super(datas, context);
        this.isHouseList = isHouseList;
    }

    @Override
    public View absGetView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The cast assumes datas holds only MyHousesEntity items; any other element type throws
        // ClassCastException here.
        final MyHousesEntity entity = (MyHousesEntity) datas.get(position);
        // A new row is inflated once and its child views are cached in a Holder set as the tag;
        // recycled rows skip every findViewById call.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_house, parent, false);
            holder.imgHouse = (ImageView) convertView.findViewById(R.id.img_house);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvType = (TextView) convertView.findViewById(R.id.tv_room_type);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.btProgress = (Button) convertView.findViewById(R.id.bt_progress);
            holder.ivHouseState = (ImageView) convertView.findViewById(R.id.tv_house_state);
            holder.imgCollection = (ImageView) convertView.findViewById(R.id.img_collection);
            holder.tvBedroomNum = (TextView) convertView.findViewById(R.id.tv_bedroom_num);
            holder.tvBathroomNum = (TextView) convertView.findViewById(R.id.tv_batnrooms_num);
            holder.tvAreaNum = (TextView) convertView.findViewById(R.id.tv_area_number);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ImageLoaderUtil.loadRoundedCorners(context, entity.houseMainImg, holder.imgHouse);
        holder.imgCollection.setSelected(entity.isFavorite == 1);
        // The parts are joined by bare commas with no spaces, for example "A,B,C".
        holder.tvTitle.setText(entity.subCommunity + "," + entity.community + "," + entity.city);
        // Example: formatPrice "120,000" with leaseType 0 gives "AED 120,000 " followed by the
        // year string; any other leaseType ends with a single trailing space.
        holder.tvPrice.setText("AED " + entity.formatPrice + (entity.leaseType == 0 ? " " + context.getString(R.string.year) : " "));

        // A bedroomNum of exactly 100 is shown as the studio string instead of the number.
        if(entity.bedroomNum==100){
            holder.tvBedroomNum.setText(context.getString(R.string.studio));
        }else{
            holder.tvBedroomNum.setText(String.valueOf(entity.bedroomNum));
        }
        holder.tvBathroomNum.setText(entity.bathroomNum+"");
        holder.tvAreaNum.setText(entity.getFormatHouseAcreage() + " SqFt");

        // The name stays empty when the entity has no code, when the dictionary is not loaded, or
        // when no item id matches.
        String housingTypeName = "";
        //房屋类型
        if (!TextUtils.isEmpty(entity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null
                && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            // The loop has no break, so if several items share the id, the last match wins; ids
            // are compared as strings against the entity's dictcode.
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean
                    : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if (entity.housingTypeDictcode.equals(String.valueOf(bean.id))) {
                    // A curLanguageCode of "0" selects itemValue; any other code selects
                    // itemValueEn.
                    housingTypeName = "0".equals(UserConstant.curLanguageCode) ?
                            bean.itemValue : bean.itemValueEn;
                }
            }
        }
        holder.tvType.setText(housingTypeName);

        holder.imgCollection.setVisibility(View.GONE);

        // The bedroom count is visible only for these listed dictionary codes; bathrooms and area
        // are always shown.
        if (entity.housingTypeDictcode != null && (entity.housingTypeDictcode.equals("20060")
                || entity.housingTypeDictcode.equals("20065")
                || entity.housingTypeDictcode.equals("20070")
                || entity.housingTypeDictcode.equals("20071")
                || entity.housingTypeDictcode.equals("20072")
                || entity.housingTypeDictcode.equals("20073")
                || entity.housingTypeDictcode.equals("20053")
                || entity.housingTypeDictcode.equals("20054")
                || entity.housingTypeDictcode.equals("20055")
                || entity.housingTypeDictcode.equals("20056")
                || entity.housingTypeDictcode.equals("20057")
        )){
            holder.tvBedroomNum.setVisibility(View.VISIBLE);
        }else{
            holder.tvBedroomNum.setVisibility(View.GONE);
        }

        String progressTex = "";
        holder.ivHouseState.setVisibility(View.GONE);
        // Gray style is the default for every row, so a recycled row that was green last time is
        // reset before its new state is applied.
        holder.btProgress.setBackgroundResource(R.drawable.bg_rect_gray3);
        holder.btProgress.setTextColor(context.getResources().getColor(R.color.colorSplit));
        // Case 0 gives a review label (has_submitted when id is -1), and case 2 gives
        // disqualification. Any other isCheck value reaches default even though default is written
        // above case 2. There, houseStatus 4 picks rent or sold by leaseType, and otherwise isLock
        // 1 picks locked over housing_shelves.
        switch (entity.isCheck) {
            case 0:
                progressTex = entity.id == -1 ?
                        context.getString(R.string.has_submitted) : context.getString(R.string.under_review2);
                break;
            default:
                if (entity.houseStatus == 4) {
                    progressTex = entity.leaseType == 0 ?
                            context.getString(R.string.rent) : context.getString(R.string.sold);
                } else {
                    progressTex = entity.isLock == 1 ?
                            context.getString(R.string.locked) :
                            context.getString(R.string.housing_shelves);
                }
                break;
            case 2:
                progressTex = context.getString(R.string.disqualification);
                break;
        }
        holder.ivHouseState.setVisibility(View.VISIBLE);
        // leaseType 0 shows the rent icon; every other value shows the sale icon.
        if (entity.leaseType == 0) {
            holder.ivHouseState.setImageResource(R.mipmap.icon_rent);
        } else {
            holder.ivHouseState.setImageResource(R.mipmap.icon_sale);
        }

        // The button becomes active only when isCheck is 1, houseStatus is not 4 and isLock is not
        // 1. Example: isCheck 1, houseStatus 2, isLock 0 gives a green, clickable housing_shelves
        // button.
        if (entity.isCheck != 1) {
            holder.btProgress.setClickable(false);
        } else if (entity.houseStatus == 4) {
            //已出租或已售出状态，不可点击
            holder.btProgress.setClickable(false);
        } else if (entity.isLock == 1) {
            holder.btProgress.setClickable(false);
        } else {
            // The position stored here is the only link onClick has back to the row's entity.
            holder.btProgress.setTag(position);
            holder.btProgress.setBackgroundResource(R.drawable.bg_rect_green);
            holder.btProgress.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.btProgress.setOnClickListener(this);
        }
        holder.btProgress.setText(progressTex);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The tag is set only in the active branch of absGetView, so this cast relies on the
        // listener being attached there.
        int position = (int) v.getTag();
        MyHousesEntity entity = (MyHousesEntity) datas.get(position);
        // Rows whose id is -1 start nothing.
        if (entity.id != -1) {
            intent = new Intent(context, HousingShelvesActivity.class);
            // The house id and a houseRoleType of 2 are the only extras passed to the shelves
            // screen.
            intent.putExtra("houseId", entity.id);
            intent.putExtra("houseRoleType", 2);
            context.startActivity(intent);
        }
    }

    /**
     * Holds one row's child views so that absGetView can refill them without searching the layout
     * again.
     */
    class Holder {
        ImageView imgHouse;
        TextView tvTitle;
        TextView tvType;
        TextView tvPrice;
        Button btProgress;
        ImageView ivHouseState;
        ImageView imgCollection;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;
    }
}
