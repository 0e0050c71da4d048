/*
 * Binds SearchEntity results to list rows, reusing each row's child views through a SmallImgHolder
 * stored in the view tag. absGetView fills the title, price, room counts and area from the entity
 * and loads the main image. It takes the housing-type label from the shared dictionary in
 * UserConstant, in the language set by UserConstant.curLanguageCode. Each view is set on every
 * call, so a recycled row keeps nothing from an earlier item.
 */
package com.torsatra.function.search.ui;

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
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.view.HouseImgViewPageView;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

public class SearchListAdapter extends BaseListviewAdapter{


    /**
     * Hands the list and context to BaseListviewAdapter, which keeps them as the datas and context
     * read below. Every list item must be a SearchEntity, or the cast in absGetView fails.
     */
    public SearchListAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    public View absGetView(int i, View itemView, ViewGroup viewGroup) {
        SearchEntity entity = (SearchEntity) datas.get(i);

        LayoutInflater inflater = LayoutInflater.from(context);

        SmallImgHolder holder = null;
        // A null itemView means there is no row to recycle, so the layout is inflated and its
        // child views are cached in the holder. Otherwise the cached holder is read back from the
        // tag.
        if (itemView == null) {
            holder = new SmallImgHolder();

            itemView = inflater.inflate(R.layout.item_house_small_img2, viewGroup, false);
            holder.imgHouse = itemView.findViewById(R.id.img);
            holder.tvImageNum = itemView.findViewById(R.id.tv_img_num);
            holder.tvTitle = itemView.findViewById(R.id.tv_title);
            holder.tvPrice = itemView.findViewById(R.id.tv_price);
            holder.imgCollection = itemView.findViewById(R.id.img_collection);
            holder.tvBedroomNum = itemView.findViewById(R.id.tv_bedroom_num);
            holder.tvBathroomNum = itemView.findViewById(R.id.tv_batnrooms_num);
            holder.tvAreaNum = itemView.findViewById(R.id.tv_area_number);
            holder.tvType=itemView.findViewById(R.id.tv_room_type);
            itemView.setTag(holder);
        } else {
            holder = (SmallImgHolder) itemView.getTag();
        }

        ImageLoaderUtil.load(context,entity.houseMainImg,holder.imgHouse);
        holder.imgCollection.setSelected(entity.isFavorite == 1);

        holder.tvTitle.setText(entity.subCommunity+","+entity.community+","+entity.city);
        // A leaseType of 0 appends the year string, and any other value appends just a space. For
        // example, formatPrice "120,000" with leaseType 0 gives "AED 120,000 " followed by the
        // year text.
        holder.tvPrice.setText("AED "+entity.formatPrice + (entity.leaseType == 0 ? " "+context.getString(R.string.year) : " "));

        // 100 marks a studio rather than a bedroom count
        if (entity.bedroomNum == 100){
            holder.tvBedroomNum.setText(context.getString(R.string.studio));
        }else {
            holder.tvBedroomNum.setText(String.valueOf(entity.bedroomNum));
        }

        holder.tvBathroomNum.setText(""+entity.bathroomNum);
        holder.tvAreaNum.setText(entity.getFormatHouseAcreage()+" SqFt");

        // Starts empty, so when the dictionary is missing or has no matching id, the type text is
        // cleared rather than left over from a recycled row.
        String str="";
        if (UserConstant.houseDisposalEntity!=null&&
                UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE!=null){
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean itemsBean:UserConstant.houseDisposalEntity.
                    SYS_HOUSING_TYPE_DICTCODE.items){
                // Compares the entity's code with each item id as a string. The loop does not stop
                // early, so if several items match, the last one wins. Language code "0" picks
                // itemValue, and anything else picks itemValueEn.
                if (entity.housingTypeDictcode.equals(String.valueOf(itemsBean.id))){
                    str= "0".equals(UserConstant.curLanguageCode)?itemsBean.itemValue:itemsBean.itemValueEn;
                }
            }
        }
        holder.tvType.setText(str);

        // The bedroom count is shown only for these eleven housing-type codes and is hidden for
        // all others.
        if (entity.housingTypeDictcode.equals("20060") || entity.housingTypeDictcode.equals("20065") || entity.housingTypeDictcode.equals("20070") || entity.housingTypeDictcode.equals("20071") || entity.housingTypeDictcode.equals("20072") || entity.housingTypeDictcode.equals("20073") ||
            entity.housingTypeDictcode.equals("20053") || entity.housingTypeDictcode.equals("20054") || entity.housingTypeDictcode.equals("20055") || entity.housingTypeDictcode.equals("20056") || entity.housingTypeDictcode.equals("20057")) {
            holder.tvBedroomNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvBedroomNum.setVisibility(View.GONE);
        }

        if (null != entity.houseSubImg) {
            holder.tvImageNum.setText("" + entity.houseSubImg.size());
        } else {
            holder.tvImageNum.setText("0");
        }

        // Both views are filled above but then hidden on every row, so neither shows in this list.
        holder.tvImageNum.setVisibility(View.GONE);
        holder.imgCollection.setVisibility(View.GONE);
        return itemView;
    }

    class BaseHolder {
        ImageView imgCollection;
        TextView tvPrice;
        TextView tvTitle;
        TextView tvImageNum;

        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;
        TextView tvPosition;
        TextView tvType;
    }

    class SmallImgHolder extends BaseHolder {
        ImageView imgHouse;
    }

    class BigImgHolder extends BaseHolder {
        HouseImgViewPageView bannerView;
    }

    class BannerHolder {
        ImageView imgBanner;
    }


}
