/*
 * Shows each saved search subscription in datas as a list row, with its filter conditions as tag
 * chips, up to three sample houses, and delete, edit and show-more actions. Before the views are
 * touched, absGetView converts the entity's comma-separated housingTypeDictcode and payNode
 * strings into RadioButtonEntity lists stored back on the entity. initConditionsData then turns
 * the entity into tagged TextViewEntity items, and initFluidLayout renders them into the row's
 * FluidLayout. Each button's tag holds its row position, so onClick can find the entity. Delete
 * calls the server and drops the item on success, edit opens AdvancedFilterActivity2 for a result,
 * and show-more opens the house list.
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
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public class SubscriberAdapter extends BaseListviewAdapter implements View.OnClickListener {

    private int fragmentType;

    /**
     * The context must be a BaseOwnerFragmentActivity, because the edit action casts it to start
     * an activity for a result.
     */
    public SubscriberAdapter(List datas, Context context, int fragmentType) {
        super(datas, context);
        this.fragmentType = fragmentType;
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        SubscriberEntity subscriberEntity = (SubscriberEntity) datas.get(position);
        // Both calls rebuild the entity's derived lists on every bind, so the chips always match
        // the raw strings. They must run before initConditionsData reads those lists. A
        // non-numeric segment in either string makes Integer.parseInt throw.
        initHouseType(subscriberEntity);
        initPayNode(subscriberEntity);
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_subscriber, parent, false);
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
            holder.tvType1 = convertView.findViewById(R.id.tv_type_1);
            holder.tvType2 = convertView.findViewById(R.id.tv_type_2);
            holder.tvType3 = convertView.findViewById(R.id.tv_type_3);
            holder.tvPrice1 = convertView.findViewById(R.id.tv_price_1);
            holder.tvPrice2 = convertView.findViewById(R.id.tv_price_2);
            holder.tvPrice3 = convertView.findViewById(R.id.tv_price_3);
            holder.tvPosition1 = convertView.findViewById(R.id.tv_position_1);
            holder.tvPosition2 = convertView.findViewById(R.id.tv_position_2);
            holder.tvPosition3 = convertView.findViewById(R.id.tv_position_3);
            holder.btDelete = convertView.findViewById(R.id.bt_del);
            holder.btEdit = convertView.findViewById(R.id.bt_edit);
            holder.tvShowMore = convertView.findViewById(R.id.tv_show_more);
            // lins holds the three house containers in index order, so the loop below can show
            // container i for house i. With only three entries, houseData is expected to hold at
            // most three houses.
            holder.lins.add(holder.lin1);
            holder.lins.add(holder.lin2);
            holder.lins.add(holder.lin3);


            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The chips are rebuilt on every bind, because initFluidLayout first clears any chips left
        // from the row's previous position.
        initFluidLayout(initConditionsData(subscriberEntity), holder.fluidLayout);

        // All three house slots are hidden first, so a recycled row with fewer houses does not
        // keep earlier houses visible.
        holder.lin1.setVisibility(View.GONE);
        holder.lin2.setVisibility(View.GONE);
        holder.lin3.setVisibility(View.GONE);
        List<SubscriberEntity.HouseDataBean> houseList = subscriberEntity.houseData;
        if (houseList != null) {
            int m = houseList.size();
            for (int i = 0; i < m; i++) {
                SubscriberEntity.HouseDataBean bean = houseList.get(i);
                holder.lins.get(i).setVisibility(View.VISIBLE);
                switch (i) {
                    case 0:
                        ImageLoaderUtil.loadRoundedCorners(context, bean.houseMainImg, holder.img1);
                        holder.tvTitle1.setText(bean.houseName);
                        // Area and price get their units with no space, e.g. formatPrice "50K" is
                        // shown as "50KAED".
                        holder.tvType1.setText(bean.houseAcreage + "SqFt");
                        holder.tvPosition1.setText(bean.community);
                        holder.tvPrice1.setText(bean.formatPrice + "AED");
                        break;
                    case 1:
                        ImageLoaderUtil.loadRoundedCorners(context, bean.houseMainImg, holder.img2);
                        holder.tvTitle2.setText(bean.houseName);
                        holder.tvType2.setText(bean.houseAcreage + "SqFt");
                        holder.tvPosition2.setText(bean.community);
                        holder.tvPrice2.setText(bean.formatPrice + "AED");
                        break;
                    case 2:
                        ImageLoaderUtil.loadRoundedCorners(context, bean.houseMainImg, holder.img3);
                        holder.tvTitle3.setText(bean.houseName);
                        holder.tvType3.setText(bean.houseAcreage + "SqFt");
                        holder.tvPosition3.setText(bean.community);
                        holder.tvPrice3.setText(bean.formatPrice + "AED");
                        break;
                }
            }
        }

        // The tags are set again on every bind because recycled buttons would otherwise keep the
        // position of the row they were first bound to; onClick reads this value.
        holder.btDelete.setOnClickListener(this);
        holder.btDelete.setTag(position);
        holder.btEdit.setOnClickListener(this);
        holder.btEdit.setTag(position);
        holder.tvShowMore.setOnClickListener(this);
        holder.tvShowMore.setTag(position);

        return convertView;
    }

    /**
     * 从返回的数据中遍历条件
     */
    private List<TextViewEntity> initConditionsData(SubscriberEntity subscriberEntity) {
        // Chips are added in a fixed order: bedrooms, bathrooms, price, area, address, pay nodes,
        // housing types. Each tag string later decides whether initFluidLayout adds a label
        // prefix.
        List<TextViewEntity> conditions = new ArrayList<>();
        if (!TextUtils.isEmpty(subscriberEntity.bedrooms)) {
            StringBuilder stringBuilder = new StringBuilder();
            // Trace for "100,2,3": the studio text and a comma are added, then the unit label and
            // a colon because there are three parts, then "2," and "3," with "100" skipped.
            // Trimming gives studio,unit_type:2,3. A lone "2" gets no unit label, and a lone "100"
            // becomes just the studio text.
            if (subscriberEntity.bedrooms.startsWith("100")) {
                stringBuilder.append(context.getString(R.string.studio) + ",");
            }

            String bs[] = subscriberEntity.bedrooms.split(",");
            if (bs.length > 1) {
                stringBuilder.append(context.getString(R.string.unit_type) + ":");
            }

            for (String b : bs) {
                if (!b.equals("100")) {
                    stringBuilder.append(b + ",");
                }
            }
            String bedrooms = stringBuilder.toString();
            if (bedrooms.endsWith(",")) {
                // Only the final comma is removed, by taking the builder's text up to its last
                // character.
                bedrooms = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            conditions.add(new TextViewEntity("bedroom", bedrooms));
        }
        if (!TextUtils.isEmpty(subscriberEntity.bathrooms)) {
            StringBuilder stringBuilder = new StringBuilder();
            // A non-empty string always splits into at least one part, so bathrooms always carry
            // the label, e.g. "1,2" becomes the label followed by ":1,2".
            String bs[] = subscriberEntity.bathrooms.split(",");
            if (bs.length > 0) {
                stringBuilder.append(context.getString(R.string.bathroom_number2) + ":");
                for (String b : bs) {
                    stringBuilder.append(b + ",");
                }
            }
            String bathrooms = stringBuilder.toString();
            if (bathrooms.endsWith(",")) {
                bathrooms = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            conditions.add(new TextViewEntity("bathroom", bathrooms));
        }

        // The price chip appears only when maxPrice is positive. Both bounds are divided by 1000
        // as floats, so minPrice 50000 and maxPrice 120000 give "50.0-120.0K", while minPrice 0
        // and maxPrice 80000 give "0K-80.0K".
        if (subscriberEntity.maxPrice > 0) {
            String min = "0K-";
            if (subscriberEntity.minPrice <= 0) {
                min = "0K-";
            } else {
                min = Math.abs(subscriberEntity.minPrice / 1000f) + "-";
            }
            String max = "0K-";
            if (subscriberEntity.maxPrice <= 0) {
                max = "0K-";
            } else {
                max = Math.abs(subscriberEntity.maxPrice / 1000f) + "K";
            }

            conditions.add(new TextViewEntity("price", min + max));
        }
        // The area chip uses the raw bounds, e.g. "500-1200"; initFluidLayout adds the area label
        // in front.
        if (subscriberEntity.maxHouseArea > 0) {
            conditions.add(new TextViewEntity("houseArea", subscriberEntity.minHouseArea + "-" + subscriberEntity.maxHouseArea));
        }
        if (subscriberEntity.address != null && !subscriberEntity.address.isEmpty()) {
            conditions.add(new TextViewEntity("address", subscriberEntity.address));
        }
        // 遍历支付方式
        if (subscriberEntity.payNodeList != null && subscriberEntity.payNodeList.size() > 0) {
            // One chip per pay node; its title is null for any value initPayNode does not map.
            for (RadioButtonEntity entity : subscriberEntity.payNodeList) {
                conditions.add(new TextViewEntity("payNode", entity.title));
            }
        }
        // 遍历房屋类型
        if (subscriberEntity.houseTypeDictcodeList != null && subscriberEntity.houseTypeDictcodeList.size() > 0) {
            for (RadioButtonEntity entity : subscriberEntity.houseTypeDictcodeList) {
                conditions.add(new TextViewEntity("houseType", entity.title));
            }
        }
        return conditions;
    }


    /**
     * Turns a code string such as "20060,20065" into one RadioButtonEntity per code, with id set
     * to the code. When the dictionary has an item with that id, the title is its name followed by
     * the commercial label if standby1 is "0", and by the residence label otherwise. If no item
     * matches, the title stays null. An empty string leaves any list already on the entity
     * untouched.
     */
    private void initHouseType(SubscriberEntity subscriberEntity) {
        String houseTypeStr = subscriberEntity.housingTypeDictcode;

        if (!TextUtils.isEmpty(houseTypeStr)) {
            List<RadioButtonEntity> subscriberEntities = new ArrayList<>();
            String houseTypes[] = houseTypeStr.split(",");
            for (String houseType : houseTypes) {
                RadioButtonEntity entity = new RadioButtonEntity();
                int houseTypeInt = Integer.parseInt(houseType);
                if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
                    for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                        String s = UserConstant.isZhLanguage() ? bean.itemValue : bean.itemValueEn;
                        if ((houseTypeInt == bean.id)) {
                            if ("0".equals(bean.standby1)) {
                                entity.title = s + "(" + context.getString(R.string.the_commercial) + ")";
                            } else {
                                entity.title = s + "(" + context.getString(R.string.the_residence) + ")";
                            }
                        }
                    }
                }
                entity.id = houseTypeInt;
                subscriberEntities.add(entity);
            }
            subscriberEntity.houseTypeDictcodeList = subscriberEntities;
        }
    }

    /**
     * Maps the values 12, 6, 4, 3, 2 and 1 to positions 0 to 5 of the pay_nodes3 array, so that
     * array needs at least six entries. For example, "12,3" gives titles node[0] and node[3] with
     * ids 12 and 3. Unlike initHouseType, this always assigns a new list, which is empty when
     * payNode is empty.
     */
    public void initPayNode(SubscriberEntity subscriberEntity) {
        String payNodes = subscriberEntity.payNode;
        String[] node = context.getResources().getStringArray(R.array.pay_nodes3);
        List<RadioButtonEntity> radioList = new ArrayList<>();
        if (!TextUtils.isEmpty(payNodes)) {
            String radioArr[] = payNodes.split(",");
            for (String s : radioArr) {
                RadioButtonEntity radioButtonEntity = new RadioButtonEntity();
                int sInt = Integer.parseInt(s);
                if (sInt == 12) {
                    radioButtonEntity.title = node[0];
                } else if (sInt == 6) {
                    radioButtonEntity.title = node[1];
                } else if (sInt == 4) {
                    radioButtonEntity.title = node[2];
                } else if (sInt == 3) {
                    radioButtonEntity.title = node[3];
                } else if (sInt == 2) {
                    radioButtonEntity.title = node[4];
                } else if (sInt == 1) {
                    radioButtonEntity.title = node[5];
                }
                radioButtonEntity.id = sInt;
                radioList.add(radioButtonEntity);
            }
        }
        subscriberEntity.payNodeList = radioList;
    }

    /**
     * A single layout params object with a 3sp margin on every side, converted to pixels, is
     * shared by all chips in the layout.
     */
    private void initFluidLayout(List<TextViewEntity> content, FluidLayout vGroup) {
        FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        int padding = DisplayUtil.sp2px(context, 3);
        lp.setMargins(padding, padding, padding, padding);
        // The FluidLayout belongs to a recycled row, so old chips must go before the new ones are
        // added.
        if (vGroup.getChildCount() != 0) {
            vGroup.removeAllViews();
        }

        for (TextViewEntity entity : content) {
            TextView tv = new TextView(context);
            tv.setTextColor(context.getResources().getColor(R.color.colorTextTag));
            tv.setBackgroundResource(R.drawable.text_bg);
            String str = "";

            tv.setTextSize(DisplayUtil.sp2px(context, 3));
            tv.setHeight(DisplayUtil.sp2px(context, 25));
            tv.setGravity(Gravity.CENTER);
            String tvStr = entity.tvStrText;
            // Only price and area chips get a label prefix here, since the bedroom and bathroom
            // text already carry their own labels. All tags come from string literals in
            // initConditionsData, so the String switch never sees null.
            switch (entity.tvTag) {
                case "price":
                    str = context.getString(R.string.price) + ":";
                    break;
                case "houseArea":
                    str = context.getString(R.string.area) + ":";
                    break;
            }
            // A trailing space is added after every chip's text.
            tv.setText(str + tvStr + " ");
            vGroup.addView(tv, lp);
        }

    }

    @Override
    public void onClick(View v) {
        // This position comes from the tag absGetView set on the same button.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.bt_del:
                // The subscription id is sent as a string, and the position is passed so the
                // success callback can find the matching item.
                deleteMemberHousesSubscribe(((SubscriberEntity) datas.get(position)).idInfo.id + "", position);
                break;
            case R.id.bt_edit:
                Intent intent = new Intent(context, AdvancedFilterActivity2.class);
                intent.putExtra("isModify", true);
                intent.putExtra("houseType", ((SubscriberEntity) datas.get(position)).houseType);
                // putExtra accepts this object, so SubscriberEntity must be Serializable or
                // Parcelable; the edit screen also gets isModify true and the houseType.
                intent.putExtra("entity", ((SubscriberEntity) datas.get(position)));
                Log.e("intent", "entity = " + datas.get(position).toString());
                ((BaseOwnerFragmentActivity) context).startActivityForResult(intent, 1);
                break;
            case R.id.tv_show_more:
                SubscriberEntity subscriberEntity = (SubscriberEntity) datas.get(position);
                // Show-more hands the whole subscription to MoreHouseListActivity through its
                // static start method.
                MoreHouseListActivity.start(context, subscriberEntity);
                break;
        }
    }

    /**
     * 从列表中移除与给定条件标签相同的条件
     */
    private void removeSubscriberConfig(TextViewEntity textViewEntity, List<TextViewEntity> texts) {

        // Iterator.remove drops items during the walk without a ConcurrentModificationException.
        // Every item whose tag matches is removed, not just the first.
        Iterator<TextViewEntity> iterator = texts.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().tvTag.equals(textViewEntity.tvTag)) {
                iterator.remove();
            }
        }

    }

    private void removeConfig(String isDelete, String longitude, String latitude, String zoom, String payNode, String boyBorder, String county,
                              String bedroom, String bathroom, String flag, String houseType,
                              String mCostPriceStart, String mCostPriceEnd) {

        // Sends every filter field to removeSubscribeConfig. On success it shows a toast and
        // redraws the rows, but it does not change datas itself; an expired token is ignored.
        RetrofitHelper.getInstance()
                .getService(Service.class)
                .removeSubscribeConfig(isDelete, longitude, latitude, zoom,
                        payNode, boyBorder, county, bedroom, bathroom, flag, houseType, mCostPriceStart, mCostPriceEnd)
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        ToastUtils.showToast(R.string.edit_subscribe_success);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        ToastUtils.showToast(failureMessage);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    private void deleteMemberHousesSubscribe(String id, final int position) {
        // The item object is captured before the asynchronous call, so success removes that entity
        // even if positions have moved in the meantime.
        final Object item = datas.get(position);

        RetrofitHelper.getInstance()
                .getService(Service.class)
                .deleteMemberHousesSubscribe(id, MySelfInfo.get().getToken())
                .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<Object>> response) {
                        // List.remove(Object) drops the first element equal to the captured item,
                        // then the rows are redrawn.
                        datas.remove(item);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String failureMessage) {
                        ToastUtils.showToast(failureMessage);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    /**
     * Per-row cache of the chip layout, the action buttons and the views of the three house slots.
     */
    class Holder {
        FluidLayout fluidLayout;
        Button btDelete;
        Button btEdit;
        TextView tvShowMore;
        ImageView img1, img2, img3;
        TextView tvTitle1, tvTitle2, tvTitle3;
        TextView tvPosition1, tvPosition2, tvPosition3;
        TextView tvType1, tvType2, tvType3;
        TextView tvPrice1, tvPrice2, tvPrice3;
        LinearLayout lin1, lin2, lin3;
        /**
         * Filled once when the row is inflated and reused by every later bind of that row.
         */
        List<LinearLayout> lins = new ArrayList<>();
    }

}
