/*
 * Binds each price-change reminder in the inherited datas list to a recycled list row. absGetView
 * inflates a row only when none is offered and keeps its child views in a Holder stored as the
 * row's tag. On every call it rewrites every field, so a reused row shows nothing from its earlier
 * position. The direction text, title, price, room counts, area and housing-type name all come
 * from the entity. The type name is looked up in the shared UserConstant.houseDisposalEntity
 * dictionary, in the language given by UserConstant.curLanguageCode.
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
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.ownerchild.entity.PriceRemindListEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

/**
 * 价格变动提醒的适配器
 *
 */
public class PriceRemindListAdapter extends BaseListviewAdapter implements View.OnClickListener {
    /**
     * Passes the list and context to the base adapter; absGetView casts each item, so the list
     * must hold only PriceRemindListEntity objects.
     */
    public PriceRemindListAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The cast throws ClassCastException if datas holds any other type at this position.
        final PriceRemindListEntity priceRemindEntity = (PriceRemindListEntity) datas.get(position);
        if (convertView == null) {
            holder = new Holder();
            // Passing parent with false lets the list supply layout params while leaving the list
            // to attach the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_price_remind_list, parent, false);
            holder.tvPriceState =  convertView.findViewById(R.id.tv_price_state);
            holder.imgHouse =  convertView.findViewById(R.id.img_house);
            holder.tvTitle =  convertView.findViewById(R.id.tv_title);
            holder.tvPrice =  convertView.findViewById(R.id.tv_price);
            holder.imgCollection =  convertView.findViewById(R.id.img_collection);
            holder.tvBedroomNum =  convertView.findViewById(R.id.tv_bedroom_num);
            holder.tvBathroomNum =  convertView.findViewById(R.id.tv_batnrooms_num);
            holder.tvAreaNum =  convertView.findViewById(R.id.tv_area_number);
            holder.tvType =  convertView.findViewById(R.id.tv_room_type);

            // Storing the holder in the tag means findViewById runs only for newly inflated rows,
            // not for recycled ones.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Only the exact string "down" picks the decline text and primary colour; any other value,
        // null included, shows the increase text. differPrice fills the format placeholder in
        // either string.
        if ("down".equals(priceRemindEntity.upFlag)) {
            holder.tvPriceState.setText(String.format(context.getString(R.string.rent_decline), priceRemindEntity.differPrice));
            holder.tvPriceState.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvPriceState.setText(String.format(context.getString(R.string.rent_increase), priceRemindEntity.differPrice));
            holder.tvPriceState.setTextColor(context.getResources().getColor(R.color.colorTitleBarBg));
        }

        ImageLoaderUtil.loadRoundedCorners(context, priceRemindEntity.houseMainImg, holder.imgHouse);
        // The selected state is on only when isFavorite is exactly 1, although the icon is set to
        // GONE further down.
        holder.imgCollection.setSelected(priceRemindEntity.isFavorite == 1);
        // Joins the three place names with commas; a null part prints as the text "null".
        holder.tvTitle.setText(priceRemindEntity.subCommunity + "," + priceRemindEntity.community + "," + priceRemindEntity.city);
        // With formatPrice "50K" and houseType 0 this shows "AED 50K " followed by the year
        // string; any other houseType ends with a single space.
        holder.tvPrice.setText("AED " + priceRemindEntity.formatPrice + (priceRemindEntity.houseType == 0
                ? " " + context.getString(R.string.year) : " "));
        // A bedroomNum of 100 shows the studio string instead of a number.
        if (priceRemindEntity.bedroomNum == 100) {
            holder.tvBedroomNum.setText(context.getString(R.string.studio));
        } else {
            holder.tvBedroomNum.setText(priceRemindEntity.bedroomNum + "");
        }
        holder.tvBathroomNum.setText("" + priceRemindEntity.bathroomNum);
        holder.tvAreaNum.setText(priceRemindEntity.getFormatHouseAcreage() + " SqFt");

        // Starts empty, so the type stays blank when the dictionary is not loaded or no item
        // matches, instead of keeping a recycled row's old text.
        String houseType = "";
        if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            // The loop never breaks, so if several items share the id, the last one wins. Language
            // code "0" picks itemValue and any other code picks itemValueEn.
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                // housingTypeDictcode is compared as a string with each item's numeric id, and it
                // must be non-null here and in the visibility check below.
                if (priceRemindEntity.housingTypeDictcode.equals(String.valueOf(bean.id))) {
                    houseType = "0".equals(UserConstant.curLanguageCode) ? bean.itemValue : bean.itemValueEn;
                }
            }
        }
        holder.tvType.setText(houseType);

        holder.imgCollection.setVisibility(View.GONE);
        // The bedroom count shows only for these housing-type codes. Both branches set visibility,
        // so a recycled row never keeps the other state.
        if (priceRemindEntity.housingTypeDictcode.equals("20060")
                || priceRemindEntity.housingTypeDictcode.equals("20065")
                || priceRemindEntity.housingTypeDictcode.equals("20070")
                || priceRemindEntity.housingTypeDictcode.equals("20071")
                || priceRemindEntity.housingTypeDictcode.equals("20072")
                || priceRemindEntity.housingTypeDictcode.equals("20073")
                || priceRemindEntity.housingTypeDictcode.equals("20053")
                || priceRemindEntity.housingTypeDictcode.equals("20054")
                || priceRemindEntity.housingTypeDictcode.equals("20055")
                || priceRemindEntity.housingTypeDictcode.equals("20056")
                || priceRemindEntity.housingTypeDictcode.equals("20057")) {
            holder.tvBedroomNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvBedroomNum.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Per-row cache of child views, filled once when a row is inflated and reached again through
     * the view tag.
     */
    class Holder {
        TextView tvPriceState;
        ImageView imgHouse;
        TextView tvTitle;
        TextView tvPrice;
        ImageView imgCollection;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;
        TextView tvType;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer position; a null tag fails on unboxing.
        int position = (int) v.getTag();
        switch (v.getId()) {

        }
    }
}
