/*
 * RecyclerView adapter that shows the user's houses as grid items with image, name, price with
 * unit and sub-community. The adapter is itself the click listener for every item, and it finds
 * the tapped house through the position stored in the view's tag. A tap on an eligible house logs
 * an analytics event and opens that house's detail page in a web view.
 */
package com.torsatra.function.proprietor.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.ownerchild.entity.MyHousesEntity;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

public class MyHouseAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private List<MyHousesEntity> houseEntityList;

    public MyHouseAdapter(Context context, List<MyHousesEntity> houseEntityList) {
        this.context = context;
        this.houseEntityList = houseEntityList;
    }

    /**
     * Only swaps the list reference; it does not notify the RecyclerView itself.
     */
    public void setNewData(List<MyHousesEntity> houseEntityList){
        this.houseEntityList=houseEntityList;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_my_house_grid,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder holder1=(Holder) holder;
        MyHousesEntity myHousesEntity=houseEntityList.get(position);
        ImageLoaderUtil.loadRoundedCorners(context, myHousesEntity.houseMainImg, holder1.imgHouse);
        holder1.tvTitle.setText(myHousesEntity.houseName);
        // With formatPrice "50,000" and leaseType 0 this shows "50,000AED/" followed by the year
        // string; any other leaseType shows "50,000AED".
        holder1.tvPrice.setText(myHousesEntity.formatPrice+""+(myHousesEntity.leaseType == 0?"AED/"+context.getString(R.string.year):"AED"));
        holder1.tvPosition.setText(myHousesEntity.subCommunity);
        holder1.itemView.setOnClickListener(this);
        // Stores the bind-time position, which onClick casts back to int to find the house.
        holder1.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return houseEntityList.size();
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // Items whose isCheck is 0 or 2 ignore taps.
        if(houseEntityList.get(position).isCheck==0 || houseEntityList.get(position).isCheck == 2){
            return;
        }
        // Without user info, userId stays empty and the URL ends in "?userId=".
        String userId = "";
        if(UserConstant.userInfEntity != null){
            userId += UserConstant.userInfEntity.id;
        }
        FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
        // For house id 42 and user id 7 this gives newBaseHtmlUrl + "/detail/42?userId=7".
        String url = Config.newBaseHtmlUrl + "/detail/"+ houseEntityList.get(position).id + "?userId=" + userId;
        // The cast requires the adapter to be built with an Activity context; any other Context
        // throws ClassCastException here.
        CommonWebViewActivity.start((Activity) context,url,context.getString(R.string.housing_details),false);
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_house)
        ImageView imgHouse;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this,itemView);
        }

    }
}
