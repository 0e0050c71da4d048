/*
 * Binds house entries into recycled list rows that show the address, the price, room counts, area
 * and a housing-type label looked up in the global dictionary in UserConstant. A row either shows
 * a fixed "Any Time" label or a wrapping strip of time chips built by setFluidLayoutData. After
 * layout, a strip that wraps past one line is clipped to one row and shows a more/shrink toggle.
 * The expanded state lives on the entity (isOpenMore), so it survives view recycling, and a toggle
 * rebinds every row. getTodaySeeTime reads weekStr, so getWeekStr has to run before it.
 */
package com.torsatra.function.ownerchild.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.torsatra.until.DateUtil;
import com.welvono.until.DisplayUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.FluidLayout;

import java.util.List;

public class TodayToSeeAdapter extends BaseListviewAdapter {
    /**
     * Holds the current weekday prefix from DateUtil.getWeek; it stays null until getWeekStr runs,
     * and getTodaySeeTime matches day segments against it.
     */
    String weekStr;
    public TodayToSeeAdapter(List datas, Context context) {
        super(datas, context);
    }
    /**
     * Stores the weekday string in weekStr instead of returning it, so it must be called before
     * getTodaySeeTime.
     */
    public void  getWeekStr(){
        weekStr=  DateUtil.getWeek();
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        // Both the holder and the entity are final because the anonymous layout listener and the
        // click lambda below capture them.
        final Holder finalHolder;
      final   HousingContrastEntity todaySeeEntity = (HousingContrastEntity) datas.get(position);

        // View lookups run only when a fresh row is inflated; recycled rows get their cached
        // holder back from the tag.
        if (convertView == null) {
            finalHolder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_today_see, parent, false);
         finalHolder. tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            finalHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            finalHolder.tvType = convertView.findViewById(R.id.tv_room_type);
            finalHolder.imgHouse = (ImageView) convertView.findViewById(R.id.img_house);
            finalHolder.tvTodaySee = (TextView) convertView.findViewById(R.id.tv_today_see);
            finalHolder.tv_switch = (TextView) convertView.findViewById(R.id.tv_switch);
            finalHolder. fluidTime = convertView.findViewById(R.id.fluid_time);
            finalHolder. linearTime = convertView.findViewById(R.id.ll_time);
            finalHolder.imgCollection = convertView.findViewById(R.id.img_collection);
            finalHolder.tvBedroomNum = convertView.findViewById(R.id.tv_bedroom_num);
            finalHolder.tvBathroomNum = convertView.findViewById(R.id.tv_batnrooms_num);
            finalHolder.tvAreaNum = convertView.findViewById(R.id.tv_area_number);
            convertView.setTag(finalHolder);

        } else {
            finalHolder = (Holder) convertView.getTag();
        }
        // Every bind resets these three views first, because a recycled row may still show the
        // expanded or "Any Time" state of another entry.
        finalHolder.linearTime.setVisibility(View.GONE);
        finalHolder.tvTodaySee.setVisibility(View.GONE);
        finalHolder.tv_switch.setVisibility(View.INVISIBLE);
        // When haveKey is 1, the row shows "Any Time" and skips the time strip entirely.
        if (todaySeeEntity.haveKey == 1){
            finalHolder.tvTodaySee.setVisibility(View.VISIBLE);

            finalHolder.tvTodaySee.setText("Any Time");
        }else {
            // A null list keeps the time row hidden, while an empty list shows the row with no
            // chips in it.
            if (todaySeeEntity.startApartmentTimeList != null) {
                finalHolder.linearTime.setVisibility(View.VISIBLE);
                setFluidLayoutData(context, finalHolder.fluidTime, todaySeeEntity.startApartmentTimeList);
                // Once laid out, collapse multi-line time lists to one row unless expanded
                finalHolder.fluidTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Only a strip that wraps onto a second line gets the toggle; a one-line
                        // strip keeps the toggle INVISIBLE from the reset above.
                        if(finalHolder. fluidTime.getLineCount()>1) {
                            if (!todaySeeEntity.isOpenMore) {
                                finalHolder.tv_switch.setText(R.string.text_more);
                                // 26dp fits exactly one row of chips: each chip is 20dp high plus
                                // a 6dp top margin, as set in setFluidLayoutData.
                                finalHolder.linearTime.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 26)));
                            } else {
                                finalHolder.tv_switch.setText(R.string.shrink);
                                finalHolder.linearTime.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            }
                            finalHolder.linearTime.setVisibility(View.VISIBLE);
                            finalHolder.tv_switch.setVisibility(View.VISIBLE);
                        }
                        // The listener removes itself so it fires once per bind; otherwise
                        // listeners added by earlier binds of a recycled row would keep firing.
                        finalHolder.fluidTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        // Flipping isOpenMore on the entity and rebinding every row lets the new layout listener
        // apply the collapsed or expanded height.
        finalHolder.tv_switch.setOnClickListener(v->{
            todaySeeEntity.isOpenMore=!todaySeeEntity.isOpenMore;
            notifyDataSetChanged();
        });
        ImageLoaderUtil.loadRoundedCorners(context, todaySeeEntity.houseMainImg, finalHolder.imgHouse);
        finalHolder.imgCollection.setSelected(todaySeeEntity.isFavorite==1);
        finalHolder.tvTitle.setText(todaySeeEntity.subCommunity + "," + todaySeeEntity.community + ","
                + todaySeeEntity.city);
        // For example, formatPrice "50,000" with leaseType 0 gives "AED 50,000 " plus the year
        // string; any other lease type ends with a single space.
        finalHolder.tvPrice.setText("AED " + todaySeeEntity.formatPrice + (todaySeeEntity.leaseType == 0 ? " " +
                context.getString(R.string.year) : " "));
        // A bedroom count of 100 is shown as the studio string instead of a number.
        if (todaySeeEntity.bedroomNum == 100) {
            finalHolder.tvBedroomNum.setText(context.getString(R.string.studio));
        } else {
            finalHolder.tvBedroomNum.setText(String.valueOf(todaySeeEntity.bedroomNum));

        }
        finalHolder.tvBathroomNum.setText(todaySeeEntity.bathroomNum + "");
        finalHolder.tvAreaNum.setText(todaySeeEntity.getFormatHouseAcreage()  + " SqFt");


        // typeString stays empty when the code or the dictionary is missing. The loop has no
        // break, so the last matching item wins, and language code "0" selects itemValue over
        // itemValueEn.
        String typeString = "";
        if (!TextUtils.isEmpty(todaySeeEntity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean houseConfigEntity : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                if (todaySeeEntity.housingTypeDictcode.equals(String.valueOf(houseConfigEntity.id))) {
                    typeString = "0".equals(UserConstant.curLanguageCode) ? houseConfigEntity.itemValue : houseConfigEntity.itemValueEn;
                }
            }
        }

        finalHolder.tvType.setText(typeString);
        // The favourite icon is hidden on every row, even though its selected state is set above.
        finalHolder.imgCollection.setVisibility(View.GONE);

        // The bedroom count is only shown for these housing types
        if (!TextUtils.isEmpty(todaySeeEntity.housingTypeDictcode) && (todaySeeEntity.housingTypeDictcode.equals("20060") || todaySeeEntity.housingTypeDictcode.equals("20065") || todaySeeEntity.housingTypeDictcode.equals("20070") ||
                todaySeeEntity.housingTypeDictcode.equals("20071") || todaySeeEntity.housingTypeDictcode.equals("20072") || todaySeeEntity.housingTypeDictcode.equals("20073")
                || todaySeeEntity.housingTypeDictcode.equals("20053")|| todaySeeEntity.housingTypeDictcode.equals("20054")|| todaySeeEntity.housingTypeDictcode.equals("20055")
                || todaySeeEntity.housingTypeDictcode.equals("20056")|| todaySeeEntity.housingTypeDictcode.equals("20057"))) {
            finalHolder.tvBedroomNum.setVisibility(View.VISIBLE);
        } else {

            finalHolder.tvBedroomNum.setVisibility(View.GONE);


        }

        return convertView;
    }


    /**
     * Splits the input on ';' and takes the first segment that starts with weekStr. It strips the
     * weekday and the following space, then splits the rest on ','. For example, with weekStr
     * "Mon", "Mon 09:00,10:00;Tue 11:00" gives ["09:00","10:00"]. It returns null for null input
     * or when no segment matches.
     */
    private String[] getTodaySeeTime(String todaySeeTime) {
     if (todaySeeTime!=null){
         String[] timeStr=todaySeeTime.split(";");
         for (String itemstr:timeStr){
             if (itemstr.startsWith(weekStr)){
                 itemstr= itemstr.replace(weekStr+" ","");
                 String[]timeStrArray= itemstr.split(",");
                 return  timeStrArray;
             }
         }
     }
        return  null;
    }

    /**
     * Splits a plain comma list with no weekday filtering; null input gives null.
     */
    private String[] getTodaySeeTime2(String todaySeeTime) {
     if (todaySeeTime!=null){
         return todaySeeTime.split(",");
         }

        return  null;
    }


    /**
     * Caches a row's child views and is stored in the row's tag so recycled rows skip
     * findViewById.
     */
    class Holder {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvType;
        TextView tvTodaySee;
        ImageView imgHouse;
        List<String> imgs;
        TextView tv_switch;
        FluidLayout fluidTime;
        LinearLayout linearTime;
        ImageView imgCollection;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvImageNum;
        TextView tvAreaNum;
        TextView tvUrgentRent;

    }
    @SuppressLint("WrongConstant")
    public void setFluidLayoutData(Context context, FluidLayout fluidLayout, List<String> items) {
        FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DisplayUtil.dp2px(context,3), 0);
        fluidLayout.removeAllViews();
        for (String languageEntity : items) {
            TextView textView = new TextView(context);
            textView.setTextSize(10);
            textView.setTextColor(context.getResources().getColor(R.color.colorTextTag));
            textView.setBackgroundResource(R.drawable.text_today_see_bg);
            textView.setHeight(DisplayUtil.dp2px(context,20));
            textView.setGravity(Gravity.CENTER);

            textView.setText(languageEntity);
            // One params object is shared by every chip, so this top margin is the same 6dp for
            // all of them.
            params.topMargin = DisplayUtil.dp2px(context,6);
            fluidLayout.addView(textView, params);
        }
    }
}
