/*
 * Binds each saved property-search subscription to a list row: a wrap-around strip of filter tags,
 * then up to three sample houses, each with image, location, price, type, room counts and area. On
 * every bind, absGetView first rebuilds the entity's pay-node and house-type lists, then turns the
 * entity into tag texts, then fills the three house rows. The adapter is its own click listener:
 * each row's delete, edit and show-more buttons carry their position as a view tag. Delete calls
 * the server and drops the row only on success, edit opens the filter screen for a result, and
 * show-more opens the wider house list.
 */
package com.torsatra.function.ownerchild.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.advancedfilter.AdvancedFilterActivity2;
import com.torsatra.function.advancedfilter.RadioButtonEntity;
import com.torsatra.function.morehouse.MoreHouseListActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.function.ownerchild.base.TextViewEntity;
import com.torsatra.function.ownerchild.entity.SubscriberEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.DisplayUtil;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.FluidLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * List adapter for subscription rows; datas holds SubscriberEntity objects and is cast on each
 * access, and the context is cast to BaseOwnerFragmentActivity when editing, so it must be that
 * activity.
 */
public class SubscriberAdapter2 extends BaseListviewAdapter implements View.OnClickListener{
    private int fragmentType;

    public SubscriberAdapter2(List datas, Context context, int fragmentType) {
        super(datas, context);
        this.fragmentType = fragmentType;
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        SubscriberEntity subscriberEntity = (SubscriberEntity) datas.get(position);
        // Both init calls rewrite lists on the entity itself and must run before
        // initConditionsData, which reads payNodeList and houseTypeDictcodeList to build tags.
        initHouseType(subscriberEntity);
        initPayNode(subscriberEntity);
        Holder holder;
        // Standard view-holder reuse: the findViewById lookups run once per inflated row, and
        // recycled rows take the cached Holder from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subscriber2,parent,false);
            holder.fluidLayout = convertView.findViewById(R.id.fluid_layout);
            holder.lin1 = convertView.findViewById(R.id.lin_1);
            holder.lin2 = convertView.findViewById(R.id.lin_2);
            holder.lin3 = convertView.findViewById(R.id.lin_3);
            holder.img1 = convertView.findViewById(R.id.img_house_1);
            holder.img2 = convertView.findViewById(R.id.img_house_2);
            holder.img3 = convertView.findViewById(R.id.img_house_3);
            holder.tvTitle1 = convertView.findViewById(R.id.tv_title_1);
            holder.tvTitle2 = convertView.findViewById(R.id.tv_title_2);
            holder.tvTitle3 = convertView.findViewById(R.id.tv_title_3);
            holder.tvRoomType1 = convertView.findViewById(R.id.tv_room_type_1);
            holder.tvRoomType2 = convertView.findViewById(R.id.tv_room_type_2);
            holder.tvRoomType3 = convertView.findViewById(R.id.tv_room_type_3);
            holder.tvPrice1 = convertView.findViewById(R.id.tv_price_1);
            holder.tvPrice2 = convertView.findViewById(R.id.tv_price_2);
            holder.tvPrice3 = convertView.findViewById(R.id.tv_price_3);
            holder.tvBedroomNum1 = convertView.findViewById(R.id.tv_bedroom_num_1);
            holder.tvBedroomNum2 = convertView.findViewById(R.id.tv_bedroom_num_2);
            holder.tvBedroomNum3 = convertView.findViewById(R.id.tv_bedroom_num_3);
            holder.tvBathroomNum1 = convertView.findViewById(R.id.tv_bathrooms_num_1);
            holder.tvBathroomNum2 = convertView.findViewById(R.id.tv_bathrooms_num_2);
            holder.tvBathroomNum3 = convertView.findViewById(R.id.tv_bathrooms_num_3);
            holder.tvAreaNumber1 = convertView.findViewById(R.id.tv_area_number_1);
            holder.tvAreaNumber2 = convertView.findViewById(R.id.tv_area_number_2);
            holder.tvAreaNumber3 = convertView.findViewById(R.id.tv_area_number_3);
            holder.btDelete = convertView.findViewById(R.id.bt_del);
            holder.btEdit = convertView.findViewById(R.id.bt_edit);
            holder.tvShowMore = convertView.findViewById(R.id.tv_show_more);

            // lins keeps the three house rows in index order so the loop below can show row i by
            // position.
            holder.lins.add(holder.lin1);
            holder.lins.add(holder.lin2);
            holder.lins.add(holder.lin3);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Tags are rebuilt on every bind, because a recycled FluidLayout may still hold the
        // previous entity's tags.
        List<TextViewEntity> StrText = initConditionsData(subscriberEntity);
        initFluidLayout(StrText, holder.fluidLayout);

        // All three house rows are hidden first so that a recycled row never keeps houses from an
        // earlier entity; only rows with data are shown again.
        holder.lin1.setVisibility(View.GONE);
        holder.lin2.setVisibility(View.GONE);
        holder.lin3.setVisibility(View.GONE);
        if (subscriberEntity.houseData != null) {
            // lins has exactly three entries, so houseData is expected to hold at most three
            // houses; index i picks both the row and the switch case.
            for (int i = 0, l = subscriberEntity.houseData.size(); i < l; i++) {
                SubscriberEntity.HouseDataBean item = subscriberEntity.houseData.get(i);
                holder.lins.get(i).setVisibility(View.VISIBLE);
                switch (i) {
                    case 0:
                        ImageLoaderUtil.loadRoundedCorners(context, item.houseMainImg, holder.img1);
                        holder.tvTitle1.setText(item.subCommunity + "," + item.community + "," + item.city);
                        // leaseType 1 shows the formatted price alone; any other value appends the
                        // year string after it.
                        if (item.leaseType == 1) {
                            holder.tvPrice1.setText("AED" + item.formatPrice);
                        } else {
                            holder.tvPrice1.setText("AED" + item.formatPrice + context.getString(R.string.year));
                        }
                        getRoomType(item.housingTypeDictcode, holder.tvRoomType1);
                        // The empty-string prefix turns the number into text; passing a bare int
                        // to setText would be read as a string resource id.
                        holder.tvBedroomNum1.setText("" + item.bedroomNum);
                        holder.tvBathroomNum1.setText("" + item.bathroomNum);
                        holder.tvAreaNumber1.setText(item.getFormatHouseAcreage() + " SqFt");
                        // The bedroom count is visible only when the house's type code is one of
                        // this fixed set; any other code hides it, including for recycled rows.
                        if (item.housingTypeDictcode.equals("20060") ||
                                item.housingTypeDictcode.equals("20065") ||
                                item.housingTypeDictcode.equals("20070") || item.housingTypeDictcode.equals("20071")
                                || item.housingTypeDictcode.equals("20072") || item.housingTypeDictcode.equals("20073")
                                || item.housingTypeDictcode.equals("20053") || item.housingTypeDictcode.equals("20054")
                                || item.housingTypeDictcode.equals("20055") || item.housingTypeDictcode.equals("20056")
                                || item.housingTypeDictcode.equals("20057")) {
                            holder.tvBedroomNum1.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvBedroomNum1.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        ImageLoaderUtil.loadRoundedCorners(context, item.houseMainImg, holder.img2);
                        holder.tvTitle2.setText(item.subCommunity + "," + item.community + "," + item.city);
                        // Same binding as the first house, for the second row; this branch puts
                        // spaces around the year suffix.
                        if (item.leaseType == 1) {
                            holder.tvPrice2.setText("AED " + item.formatPrice);
                        } else {
                            holder.tvPrice2.setText("AED " + item.formatPrice + " " + context.getString(R.string.year));
                        }
                        getRoomType(item.housingTypeDictcode, holder.tvRoomType2);
                        holder.tvBedroomNum2.setText("" + item.bedroomNum);
                        holder.tvBathroomNum2.setText("" + item.bathroomNum);
                        holder.tvAreaNumber2.setText(item.getFormatHouseAcreage() + " SqFt");
                        if (item.housingTypeDictcode.equals("20060") ||
                                item.housingTypeDictcode.equals("20065") ||
                                item.housingTypeDictcode.equals("20070") || item.housingTypeDictcode.equals("20071")
                                || item.housingTypeDictcode.equals("20072") || item.housingTypeDictcode.equals("20073")
                                || item.housingTypeDictcode.equals("20053") || item.housingTypeDictcode.equals("20054")
                                || item.housingTypeDictcode.equals("20055") || item.housingTypeDictcode.equals("20056")
                                || item.housingTypeDictcode.equals("20057")) {
                            holder.tvBedroomNum2.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvBedroomNum2.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // Same binding for the third row and its views.
                        ImageLoaderUtil.loadRoundedCorners(context, item.houseMainImg, holder.img3);
                        holder.tvTitle3.setText(item.subCommunity + "," + item.community + "," + item.city);
                        if (item.leaseType == 1) {
                            holder.tvPrice3.setText("AED" + item.formatPrice);
                        } else {
                            holder.tvPrice3.setText("AED" + item.formatPrice + context.getString(R.string.year));
                        }
                        getRoomType(item.housingTypeDictcode, holder.tvRoomType3);
                        holder.tvBedroomNum3.setText("" + item.bedroomNum);
                        holder.tvBathroomNum3.setText("" + item.bathroomNum);
                        holder.tvAreaNumber3.setText(item.getFormatHouseAcreage() + " SqFt");
                        if (item.housingTypeDictcode.equals("20060") ||
                                item.housingTypeDictcode.equals("20065") ||
                                item.housingTypeDictcode.equals("20070") || item.housingTypeDictcode.equals("20071")
                                || item.housingTypeDictcode.equals("20072") || item.housingTypeDictcode.equals("20073")
                                || item.housingTypeDictcode.equals("20053") || item.housingTypeDictcode.equals("20054")
                                || item.housingTypeDictcode.equals("20055") || item.housingTypeDictcode.equals("20056")
                                || item.housingTypeDictcode.equals("20057")) {
                            holder.tvBedroomNum3.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvBedroomNum3.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
        // Listeners and position tags are reset on every bind so that, after recycling, each
        // button points at the entity now shown in its row.
        holder.btDelete.setOnClickListener(this);
        holder.btDelete.setTag(position);
        holder.btEdit.setOnClickListener(this);
        holder.btEdit.setTag(position);
        holder.tvShowMore.setOnClickListener(this);
        holder.tvShowMore.setTag(position);
        return convertView;
    }

    /**
     * Looks up the display name for one housing type code in the shared dictionary on
     * UserConstant. A language code of "0" picks itemValue, any other picks itemValueEn. If the
     * dictionary is not loaded or no id matches, the text is set to an empty string. If several
     * items share the id, the last one wins.
     */
    private void getRoomType(String houseType, TextView tvRoomType) {
        String houseName = "";
        if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
            List<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean> items = UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items;
            for(HouseDisposalEntity.HouseConfig.HouseConfigItemsBean item : items){
                if(houseType.equals(String.valueOf(item.id))){
                    houseName = "0".equals(UserConstant.curLanguageCode) ? item.itemValue : item.itemValueEn;
                }
            }
        }
        tvRoomType.setText(houseName);
    }

    /**
     * Builds the tag list for the FluidLayout from the entity's filter fields in a fixed order:
     * bedrooms, bathrooms, parking, price, area, address, pay nodes, house types. Each tag carries
     * a key in tvTag that initFluidLayout uses to choose a label prefix. Empty or unset fields add
     * no tag.
     */
    private List<TextViewEntity> initConditionsData(SubscriberEntity subscriberEntity) {
        List<TextViewEntity> listTags = new ArrayList<>();
        if (!TextUtils.isEmpty(subscriberEntity.bedrooms)){
            StringBuilder strConditions = new StringBuilder();
            String[] bedrooms = subscriberEntity.bedrooms.split(",");
            // The value "100" marks the studio choice and is written as the studio string, not as
            // a number. Example: "100,1,2" gives "<studio>,<unit_type>:1,2". "100" alone gives
            // "<studio>,", and the trailing comma is then stripped.
            if (subscriberEntity.bedrooms.startsWith("100")) {
                strConditions.append(context.getString(R.string.studio) + ",");
                if (bedrooms.length > 1) {
                    strConditions.append(context.getString(R.string.unit_type) + ":");
                }
            } else if (bedrooms.length > 0) {
                strConditions.append(context.getString(R.string.unit_type) + ":");
            }
            // Each bedroom value is appended with a comma, skipping "100" since the studio label
            // already covers it.
            for (String d : bedrooms) {
                if (!d.equals("100")) {
                    strConditions.append(d + ",");
                }
            }
            String str = strConditions.toString();
            // Every loop leaves a trailing comma, so the last character is cut off here; the same
            // trim is used for bathrooms and parking.
            if (str.endsWith(",")) {
                str = strConditions.substring(0, strConditions.length() - 1);
            }
            listTags.add(new TextViewEntity("bedroom", str));
        }

        if (!TextUtils.isEmpty(subscriberEntity.bathrooms)){
            StringBuilder strConditions = new StringBuilder();
            String[] bathrooms = subscriberEntity.bathrooms.split(",");
            if (bathrooms.length > 0) {
                strConditions.append(context.getString(R.string.bathroom_number2) + ":");
                for (String d : bathrooms) {
                    strConditions.append(d + ",");
                }
            }

            String str = strConditions.toString();
            if (str.endsWith(",")) {
                str = strConditions.substring(0, strConditions.length() - 1);
            }
            listTags.add(new TextViewEntity("bathroom", str));
        }

        if (!TextUtils.isEmpty(subscriberEntity.parkingSpace)){
            StringBuilder strConditions = new StringBuilder();
            String[] parkingSpace = subscriberEntity.parkingSpace.split(",");
            if (parkingSpace.length > 0) {
                strConditions.append(context.getString(R.string.parking) + ":");
                for (String d : parkingSpace) {
                    // A parking value of "0" is shown as the null_m string in place of the digit,
                    // and other values are shown as they are.
                    if (d.equals("0")) {
                        strConditions.append(context.getString(R.string.null_m) + ",");
                    } else {
                        strConditions.append(d + ",");
                    }
                }
            }

            String str = strConditions.toString();
            if (str.endsWith(",")) {
                str = strConditions.substring(0, strConditions.length() - 1);
            }
            listTags.add(new TextViewEntity("parkings", str));
        }


        // The price tag is added only when a positive maximum is set. Values are shown in
        // thousands as floats. Example: min 250000 and max 500000 give "250.0-500.0K". A min of 0
        // or less gives "0K-500.0K".
        if (subscriberEntity.maxPrice > 0) {
            String minPrice = subscriberEntity.minPrice <= 0 ? "0K-" : Math.abs(subscriberEntity.minPrice / 1000f) + "-";
            String maxPrice = subscriberEntity.maxPrice <= 0 ? "0K-" : Math.abs(subscriberEntity.maxPrice / 1000f) + "K";
            listTags.add(new TextViewEntity("price", minPrice + maxPrice));
        }

        // Area is shown as raw "min-max" with no unit; initFluidLayout adds the area label in
        // front.
        if (subscriberEntity.maxHouseArea > 0) {
            listTags.add(new TextViewEntity("houseArea", subscriberEntity.minHouseArea + "-" + subscriberEntity.maxHouseArea));
        }

        if (subscriberEntity.address != null && !subscriberEntity.address.isEmpty()) {
            listTags.add(new TextViewEntity("address", subscriberEntity.address));
        }

        // One tag per pay node and per house type, using the titles filled in by initPayNode and
        // initHouseType.
        if (subscriberEntity.payNodeList != null && subscriberEntity.payNodeList.size() > 0) {
            for (RadioButtonEntity entity : subscriberEntity.payNodeList) {
                listTags.add(new TextViewEntity("payNode", entity.title));
            }
        }

        if (subscriberEntity.houseTypeDictcodeList != null && subscriberEntity.houseTypeDictcodeList.size() > 0) {
            for (RadioButtonEntity entity : subscriberEntity.houseTypeDictcodeList) {
                listTags.add(new TextViewEntity("houseType", entity.title));
            }
        }
        return listTags;
    }

    /**
     * Turns the comma-separated housingTypeDictcode string into RadioButtonEntity items for the
     * tag strip. Each code must parse as an int, or parseInt throws. The title is the dictionary
     * name with a commercial or residential suffix chosen by standby1 being "0". Codes with no
     * match keep a null title but still keep their id. An empty string leaves any earlier
     * houseTypeDictcodeList as it was.
     */
    private void initHouseType(SubscriberEntity subscriberEntity) {
        String houseType = subscriberEntity.housingTypeDictcode;
        if (!TextUtils.isEmpty(houseType)){
            List<RadioButtonEntity> dataList = new ArrayList<>();
            String[] dictCodes = houseType.split(",");
            for (String dictCode : dictCodes) {
                RadioButtonEntity entity = new RadioButtonEntity();
                int item = Integer.parseInt(dictCode);
                if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
                    List<HouseDisposalEntity.HouseConfig.HouseConfigItemsBean> items = UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items;
                    for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean vItem : items) {
                        // The language here comes from UserConstant.isZhLanguage, while
                        // getRoomType checks curLanguageCode against "0".
                        String houseValue = UserConstant.isZhLanguage() ? vItem.itemValue : vItem.itemValueEn;
                        if (item == vItem.id) {
                            if ("0".equals(vItem.standby1)) {
                                entity.title = houseValue + "(" + context.getString(R.string.the_commercial) + ")";
                            } else {
                                entity.title = houseValue + "(" + context.getString(R.string.the_residence) + ")";
                            }
                        }
                    }
                }
                entity.id = item;
                dataList.add(entity);
            }
            subscriberEntity.houseTypeDictcodeList = dataList;
        }
    }

    /**
     * Maps each comma-separated pay-node number to an entry of the pay_nodes3 array: 12, 6, 4, 3,
     * 2 and 1 map to indexes 0 to 5, so the array needs at least six entries. Other numbers are
     * kept with their id and a null title. Unlike initHouseType, this always replaces payNodeList,
     * with an empty list when payNode is empty.
     */
    public void initPayNode(SubscriberEntity subscriberEntity) {
        String paynode = subscriberEntity.payNode;
        String[] payNodes = context.getResources().getStringArray(R.array.pay_nodes3);
        List<RadioButtonEntity> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(paynode)){
            String[] paynodes= paynode.split(",");
            for (String node : paynodes) {
                int item = Integer.parseInt(node);
                RadioButtonEntity entity = new RadioButtonEntity();
                if (item == 12) {
                    entity.title = payNodes[0];
                } else if (item == 6) {
                    entity.title = payNodes[1];
                } else if (item == 4) {
                    entity.title = payNodes[2];
                } else if (item == 3) {
                    entity.title = payNodes[3];
                } else if (item == 2) {
                    entity.title = payNodes[4];
                } else if (item == 1) {
                    entity.title = payNodes[5];
                }
                entity.id = item;
                dataList.add(entity);
            }
        }
        subscriberEntity.payNodeList = dataList;
    }

    /**
     * Fills the FluidLayout with one styled TextView per tag. Old children are removed first
     * because the layout may come from a recycled row. One LayoutParams object with a 3sp margin
     * on every side is shared by all the added views.
     */
    private void initFluidLayout(List<TextViewEntity> listTags, FluidLayout fluidLayout) {
        FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtil.sp2px(context, 3);
        lp.setMargins(margin, margin, margin, margin);
        if (fluidLayout.getChildCount() != 0) {
            fluidLayout.removeAllViews();
        }
        for (TextViewEntity entity : listTags) {
            TextView tv = new TextView(context);
            tv.setTextColor(context.getResources().getColor(R.color.colorTextTag));
            tv.setBackgroundResource(R.drawable.text_bg);
            tv.setTextSize(DisplayUtil.sp2px(context,3));
            tv.setHeight(DisplayUtil.sp2px(context,25));
            tv.setGravity(Gravity.CENTER);
            String str = "";
            // Only price and area tags get a label prefix here. Bedroom, bathroom and parking
            // texts already carry their labels from initConditionsData, and address, pay-node and
            // house-type tags are shown as they are.
            switch (entity.tvTag) {
                case "price":
                    str = context.getString(R.string.price) + ":";
                    break;
                case "houseArea":
                    str = context.getString(R.string.area) + ":";
                    break;
            }
            // Each tag's text ends with a trailing space after the value.
            tv.setText(str + entity.tvStrText + " ");
            fluidLayout.addView(tv, lp);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the int position set in absGetView, so it indexes datas as it was at the last
        // bind.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.bt_del://取消订阅
                // The server call uses the subscription id from idInfo; the row stays until the
                // call succeeds.
                deleteMemberHousesSubscribe(((SubscriberEntity) datas.get(position)).idInfo.id + "", position);
                break;
            case R.id.bt_edit://编辑
                // Editing opens the filter screen in modify mode with the entity and its
                // houseType. It is started for a result with request code 1, so the hosting
                // activity handles the edited subscription when it returns.
                Intent intent = new Intent(context, AdvancedFilterActivity2.class);
                intent.putExtra("isModify", true);
                intent.putExtra("houseType", ((SubscriberEntity) datas.get(position)).houseType);
                intent.putExtra("entity", (SubscriberEntity) datas.get(position));
                Log.e("intent", "entity = " + datas.get(position).toString());
                ((BaseOwnerFragmentActivity) context).startActivityForResult(intent, 1);
                break;
            case R.id.tv_show_more://查看更多
                SubscriberEntity item = (SubscriberEntity) datas.get(position);
                // Opens the fuller house list for this subscription, passing the entity itself.
                MoreHouseListActivity.start(context, item);
                break;
        }
    }

    /**
     * 移除某个配置
     */
    private void removeSubscriberConfig(TextViewEntity intag, List<TextViewEntity> strTextlist) {
        // Matches on tvTag only, so any entry with the same key as intag is a target, whatever its
        // text.
        for (TextViewEntity tag : strTextlist) {
            if (tag.tvTag.equals(intag.tvTag)) {
                strTextlist.remove(tag);
            }
        }
    }

    /**
     * 删除订阅的配置
     */
    private void removeConfig(String payNode, String houseType, String apartmentType,
                              String bedrooms, String bathroomNum, String parkingStall, String minPrice,
                              String maxPrice, String minHouseArea, String maxHouseArea,
                              String mail, String mobile, String language) {
        // Sends every filter field of a subscription to removeSubscribeConfig. On success it shows
        // the edited toast and refreshes the list; local data is left unchanged, so the refresh
        // shows datas as it stands. On failure it shows the server message. An expired token is
        // ignored.
        RetrofitHelper.getInstance().getService(Service.class)
                .removeSubscribeConfig(payNode, houseType, apartmentType, bedrooms, bathroomNum, parkingStall, minPrice, maxPrice, minHouseArea, maxHouseArea, mail, mobile, language)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        ToastUtils.showToast(R.string.edit_subscribe_success);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * 删除会员订阅配置
     */
    private void deleteMemberHousesSubscribe(String id, int position) {
        // The object is held, not the index, so remove(Object) in the callback finds this
        // subscription even if the list shifted while the request was in flight.
        final Object entry = datas.get(position);
        RetrofitHelper.getInstance().getService(Service.class)
                .deleteMemberHousesSubscribe(id, MySelfInfo.get().getToken())
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        // The entry was captured when the delete started. That entry is
                        // removed only after the server confirms the delete.
                        datas.remove(entry);
                        // Redraws the list without the removed row; positions in button tags are
                        // rebound on the next getView.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the row stays and only the message is shown.
                        ToastUtils.showToast(msg);
                    }

                    // An expired token is ignored here: nothing is removed and no message is
                    // shown.
                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }


    /**
     * Caches the views of one inflated row. The numbered fields 1 to 3 match house slots 0 to 2 in
     * absGetView, and lins holds the three row containers in the same order.
     */
    class Holder {
        FluidLayout fluidLayout;
        LinearLayout lin1;
        LinearLayout lin2;
        LinearLayout lin3;
        ImageView img1;
        ImageView img2;
        ImageView img3;
        TextView tvTitle1;
        TextView tvTitle2;
        TextView tvTitle3;
        TextView tvRoomType1;
        TextView tvRoomType2;
        TextView tvRoomType3;
        TextView tvPrice1;
        TextView tvPrice2;
        TextView tvPrice3;
        TextView tvBedroomNum1;
        TextView tvBedroomNum2;
        TextView tvBedroomNum3;
        TextView tvBathroomNum1;
        TextView tvBathroomNum2;
        TextView tvBathroomNum3;
        TextView tvAreaNumber1;
        TextView tvAreaNumber2;
        TextView tvAreaNumber3;
        TextView tvShowMore;
        Button btDelete;
        Button btEdit;
        List<LinearLayout> lins = new ArrayList<>();
    }
}
