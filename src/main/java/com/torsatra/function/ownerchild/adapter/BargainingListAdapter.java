/*
 * Binds a list of BargainingListEntity rows into recycled item_visited_list views and sends taps
 * on a row's button to the bargain chat screen. absGetView keeps one Holder per row view and fills
 * in the image, title, price and room counts. It looks up a housing-type label in the shared
 * UserConstant.houseDisposalEntity dictionary and styles the button by bargainStatus. The adapter
 * itself is the click listener for every row's button, and the row index reaches onClick through
 * the button's tag, which is rewritten on each bind. A second click case asks for CALL_PHONE
 * permission and confirms through a PromptDialog before dialing.
 */
package com.torsatra.function.ownerchild.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.chat.ui.BargainChatRoomActivity;
import com.torsatra.function.ownerchild.entity.BargainingListEntity;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.PromptDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 砍价记录
 */
public class BargainingListAdapter extends BaseListviewAdapter implements View.OnClickListener{

    /**
     * Set once in the constructor; when true each row shows the rent/sell badge, otherwise the
     * badge is hidden.
     */
    private boolean isShowType;
    public BargainingListAdapter(List datas, Context ctx,boolean isShowType) {
        super(datas, ctx);
        this.isShowType = isShowType;
    }

    @Override
    public View absGetView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // datas must hold only BargainingListEntity objects, or this cast fails when the row is
        // bound.
        final BargainingListEntity entity =  (BargainingListEntity)datas.get(position);
        // On first use of a row view, inflate it and cache its child lookups in a Holder stored as
        // the view's tag, so recycled views skip findViewById.
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_visited_list, parent, false);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.imgHouse = convertView.findViewById(R.id.img_house);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvType = convertView.findViewById(R.id.tv_room_type);
            holder.tvHouseType = convertView.findViewById(R.id.tv_type);
            holder.tvPrice = convertView.findViewById(R.id.tv_price);
            holder.btComplaint = convertView.findViewById(R.id.bt_complaint);
            holder.tvSasition = convertView.findViewById(R.id.tv_salesman);
            holder.imgCollection = convertView.findViewById(R.id.img_collection);
            holder.tvBedroomNum = convertView.findViewById(R.id.tv_bedroom_num);
            holder.tvBathroomNum = convertView.findViewById(R.id.tv_batnrooms_num);
            holder.tvAreaNum = convertView.findViewById(R.id.tv_area_number);
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }

        // Both branches set visibility because a recycled view keeps whatever state it had for the
        // row it last showed.
        if(isShowType){
            holder.tvHouseType.setVisibility(View.VISIBLE);
            // houseType 0 gets the rent_1 text in the primary colour on a green circle; any other
            // value gets the sell_1 text in orange.
            if(entity.houseType == 0){

                holder.tvHouseType.setText(R.string.rent_1);
                holder.tvHouseType.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvHouseType.setBackgroundResource(R.drawable.bg_circle_green);
            }else {
                holder.tvHouseType.setText(R.string.sell_1);
                holder.tvHouseType.setTextColor(context.getResources().getColor(R.color.colorOrange));
                holder.tvHouseType.setBackgroundResource(R.drawable.bg_circle_orange);
            }
        }else {
            holder.tvHouseType.setVisibility(View.GONE);
        }

        ImageLoaderUtil.loadRoundedCorners(context, entity.houseMainImg, holder.imgHouse);

        holder.tvTime.setText(entity.createTime);
        holder.imgCollection.setSelected(entity.isFavorite == 1);
        holder.tvTitle.setText(entity.subCommunity + "," + entity.community + "," + entity.city);

        // Example: leaseType 0 and formatPrice "85,000" give "AED 85,000 " followed by the year_1
        // string; any other leaseType leaves only a trailing space after the price.
        String rent = entity.leaseType==0? " "+context.getString(R.string.year_1) : " ";
        rent = "AED "+ entity.formatPrice+rent;
        holder.tvPrice.setText(rent);

        // A bedroomNum of 100 is shown as the studio string instead of a number.
        if(entity.bedroomNum == 100){
            holder.tvBedroomNum.setText(context.getString(R.string.studio));
        }else {
            holder.tvBedroomNum.setText(String.valueOf(entity.bedroomNum));
        }

        holder.tvBathroomNum.setText(entity.bathroomNum+"");
        holder.tvAreaNum.setText( entity.getFormatHouseAcreage() + " SqFt");

        // Stays empty unless some dictionary item's id, turned into a string, equals
        // housingTypeDictcode; the null checks skip the lookup while the shared dictionary is not
        // loaded.
        String housingTypeDictcode = "";
        if(!TextUtils.isEmpty(entity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null){
            // The loop does not stop at a match, so the last matching item wins; curLanguageCode
            // "0" selects itemValue, any other value selects itemValueEn.
            for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items){
                if(entity.housingTypeDictcode.equals(String.valueOf(bean.id))){
                    if("0".equals(UserConstant.curLanguageCode)){
                        housingTypeDictcode = bean.itemValue;
                    }else{
                        housingTypeDictcode = bean.itemValueEn;
                    }
                }
            }
        }

        holder.tvType.setText(housingTypeDictcode);

        // The favourite icon's selected state is set above, but the icon is hidden on every bind
        // in this list.
        holder.imgCollection.setVisibility(View.GONE);

        // Putting the constant first makes these equals calls null-safe; the bedroom count is
        // shown only for these eleven codes and hidden for all others.
        if( "20060".equals(entity.housingTypeDictcode)||
                "20065".equals(entity.housingTypeDictcode)||
                "20070".equals(entity.housingTypeDictcode)||
                "20071".equals(entity.housingTypeDictcode)||
                "20072".equals(entity.housingTypeDictcode)||
                "20073".equals(entity.housingTypeDictcode)
                || "20053".equals(entity.housingTypeDictcode)
                || "20054".equals(entity.housingTypeDictcode)
                || "20055".equals(entity.housingTypeDictcode)
                || "20056".equals(entity.housingTypeDictcode)
                || "20057".equals(entity.housingTypeDictcode))
        {

            holder.tvBedroomNum.setVisibility(View.VISIBLE);
        }else{
            holder.tvBedroomNum.setVisibility(View.GONE);
        }
        // The tag holds this bind's position, so onClick reads the current row even after the view
        // has been recycled.
        holder.btComplaint.setOnClickListener(this);
        holder.btComplaint.setTag(position);
        holder.tvSasition.setVisibility(View.GONE);

        // Statuses 0 and 1 share the green style with different labels; every other status gets
        // the gray re_bargain style.
        if(entity.bargainStatus == 0){
            holder.btComplaint.setText(R.string.bargaining);
            holder.btComplaint.setTextColor(context.getResources().getColor(R.color.color_02A45C));
            holder.btComplaint.setBackgroundResource(R.drawable.bg_rect_green_02a45c);
        }else if(entity.bargainStatus == 1){
            holder.btComplaint.setText(R.string.obligation);
            holder.btComplaint.setTextColor(context.getResources().getColor(R.color.color_02A45C));
            holder.btComplaint.setBackgroundResource(R.drawable.bg_rect_green_02a45c);
        }else {
            holder.btComplaint.setText(R.string.re_bargain);
            holder.btComplaint.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.btComplaint.setBackgroundResource(R.drawable.bg_rect_gray_333333);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so any view handled here must carry an Integer tag.
        int position = (int)v.getTag();
        Intent intent;
        switch (v.getId()){
            case R.id.bt_complaint:
                // Passes the chat room id, the whole entity as houseInf and the bargain id;
                // putExtra accepts the entity only through its Serializable or Parcelable
                // overload.
                intent = new Intent(context, BargainChatRoomActivity.class);
                intent.putExtra("chatRoomId",((BargainingListEntity) datas.get(position)).groupId);
                intent.putExtra("houseInf",(BargainingListEntity)datas.get(position));
                intent.putExtra("bargainId",((BargainingListEntity) datas.get(position)).id);
                context.startActivity(intent);

                break;
            case R.id.tv_salesman:
                // Without CALL_PHONE, permission is requested with request code 1 and this tap
                // opens no dialog; the context must be a BaseActivity for the cast to succeed.
                if (!EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)){
                    EasyPermissions.requestPermissions((BaseActivity) context,
                            "We need to call, please open the targeting permission.",
                            1,
                            Manifest.permission.CALL_PHONE);
                    return;
                }
                // The left button only closes the dialog; the right button closes it and starts an
                // ACTION_CALL intent to a fixed number, which relies on the permission checked
                // above.
                PromptDialog promptDialog = new PromptDialog(context, R.style.MyDialog) {
                    @Override
                    public void onClickLeft() {
                        cancel();
                    }

                    @Override
                    public void onClickRight() {
                        cancel();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        Uri uri = Uri.parse("tel:+97140000000");
                        intent.setData(uri);
                        BargainingListAdapter.this.context.startActivity(intent);
                    }
                };
                promptDialog.setLeftBtString(R.string.cancel);
                promptDialog.setRightBtString(R.string.ok);
                promptDialog.setTitle(R.string.hint);
                promptDialog.setContentString(R.string.call_salesman);
                promptDialog.showDialog();
                break;
        }
    }

    /**
     * Per-row cache of child views, kept as the row view's tag and refilled on every bind.
     */
    class Holder{
        TextView tvTime;
        ImageView imgHouse;
        TextView tvTitle;
        TextView tvType;
        TextView tvHouseType;
        TextView tvPrice;
        TextView tvPosition;
        Button btComplaint;
        TextView tvSasition;
        ImageView imgCollection;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;
    }
}
