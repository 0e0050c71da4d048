/*
 * Binds visit-history entries into recycled rows that show the visit time, the salesman, the
 * address, the price, room counts, area and a housing-type label from the global dictionary in
 * UserConstant. The adapter itself is the click listener for the salesman text and the complaint
 * button. Each bind stores the row position in those views' tags, and onClick reads the tag back
 * to find the entry. For the complaint button it then starts ComplaintSalesmanActivity with the
 * entry's house and salesman ids.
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
import com.torsatra.function.ownerchild.ComplaintSalesmanActivity;
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

public class VisitedListAdapter extends BaseListviewAdapter implements View.OnClickListener {
    public VisitedListAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder finalHolder;
        HousingContrastEntity visitedListEntity = (HousingContrastEntity) datas.get(position);
        // Views are looked up only when a new row is inflated; a recycled row reuses the holder
        // kept in its tag.
        if (convertView == null) {
            finalHolder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_visited_list, parent, false);
            finalHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            finalHolder.imgHouse = (ImageView) convertView.findViewById(R.id.img_house);
            finalHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            finalHolder.tvType = convertView.findViewById(R.id.tv_room_type);
            finalHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            finalHolder.tvSalesman = (TextView) convertView.findViewById(R.id.tv_salesman);
            finalHolder.btComplaint = convertView.findViewById(R.id.bt_complaint);
            finalHolder.imgCollection = convertView.findViewById(R.id.img_collection);
            finalHolder.tvBedroomNum = convertView.findViewById(R.id.tv_bedroom_num);
            finalHolder.tvBathroomNum = convertView.findViewById(R.id.tv_batnrooms_num);
            finalHolder.tvAreaNum = convertView.findViewById(R.id.tv_area_number);
            convertView.setTag(finalHolder);

        } else {
            finalHolder = (Holder) convertView.getTag();
        }
        finalHolder.tvTime.setText(visitedListEntity.createTime);
        finalHolder.tvSalesman.setText(context.getString(R.string.salesman) + visitedListEntity.salesmanName);
        finalHolder.tvSalesman.setOnClickListener(this);
        // The tag is rewritten on every bind so a recycled row always carries its current
        // position, which onClick casts back to int.
        finalHolder.tvSalesman.setTag(position);

        finalHolder.btComplaint.setOnClickListener(this);
        // Both clickable views share this adapter as their listener and are told apart by view id
        // in onClick.
        finalHolder.btComplaint.setTag(position);
        ImageLoaderUtil.loadRoundedCorners(context, visitedListEntity.houseMainImg, finalHolder.imgHouse);
        finalHolder.imgCollection.setSelected(visitedListEntity.isFavorite == 1);
        finalHolder.tvTitle.setText(visitedListEntity.subCommunity + "," + visitedListEntity.community + ","
                + visitedListEntity.city);
        // For example, formatPrice "50,000" with leaseType 0 gives "AED 50,000 " plus the year
        // string; other lease types end with just a space.
        finalHolder.tvPrice.setText("AED " + visitedListEntity.formatPrice + (visitedListEntity.leaseType == 0 ? " " +
                context.getString(R.string.year) : " "));
        // A bedroom count of 100 shows the studio string instead of the number.
        if (visitedListEntity.bedroomNum == 100) {
            finalHolder.tvBedroomNum.setText(context.getString(R.string.studio));
        } else {
            finalHolder.tvBedroomNum.setText(String.valueOf(visitedListEntity.bedroomNum));

        }
        finalHolder.tvBathroomNum.setText(visitedListEntity.bathroomNum + "");
        finalHolder.tvAreaNum.setText(visitedListEntity.getFormatHouseAcreage()  + " SqFt");


        // typeString stays empty if the code or the dictionary is absent. The loop has no break,
        // so the last match wins, and language code "0" picks itemValue over itemValueEn.
        String typeString = "";
        if (!TextUtils.isEmpty(visitedListEntity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean houseConfigEntity : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if (visitedListEntity.housingTypeDictcode.equals(String.valueOf(houseConfigEntity.id))) {
                    typeString = "0".equals(UserConstant.curLanguageCode) ? houseConfigEntity.itemValue : houseConfigEntity.itemValueEn;
                }
            }
        }

        finalHolder.tvType.setText(typeString);
        // The favourite icon is always hidden here, even though its selected state is set above.
        finalHolder.imgCollection.setVisibility(View.GONE);

        // The bedroom count is only shown for these housing types
        if (!TextUtils.isEmpty(visitedListEntity.housingTypeDictcode) && (visitedListEntity.housingTypeDictcode.equals("20060") || visitedListEntity.housingTypeDictcode.equals("20065") || visitedListEntity.housingTypeDictcode.equals("20070") ||
                visitedListEntity.housingTypeDictcode.equals("20071") || visitedListEntity.housingTypeDictcode.equals("20072") || visitedListEntity.housingTypeDictcode.equals("20073")
                || visitedListEntity.housingTypeDictcode.equals("20053") || visitedListEntity.housingTypeDictcode.equals("20054") || visitedListEntity.housingTypeDictcode.equals("20055")
                || visitedListEntity.housingTypeDictcode.equals("20056") || visitedListEntity.housingTypeDictcode.equals("20057"))) {
            finalHolder.tvBedroomNum.setVisibility(View.VISIBLE);
        } else {

            finalHolder.tvBedroomNum.setVisibility(View.GONE);


        }
        return convertView;
    }


    @Override
    public void onClick(View v) {
        // This relies on absGetView having stored an Integer position in the tag of every view
        // that uses this listener.
        int poistion = (int) v.getTag();
        HousingContrastEntity housingContrastEntity = (HousingContrastEntity) datas.get(poistion);
        switch (v.getId()) {

            // The complaint button passes the entry's houseId and salesmanId as extras under those
            // key names.
            case R.id.bt_complaint:
                Intent intent = new Intent(context, ComplaintSalesmanActivity.class);
                intent.putExtra("houseId", housingContrastEntity.houseId);
                intent.putExtra("salesmanId", housingContrastEntity.salesmanId);
                context.startActivity(intent);


                break;
        }

    }

    /**
     * Caches a row's child views so rebinding a recycled row needs no further findViewById calls.
     */
    class Holder {
        TextView tvSalesman;
        TextView tvTime;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvPosition;
        TextView tvType;
        ImageView imgHouse;
        Button btComplaint;
        ImageView imgCollection;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;

    }
}
