/*
 * Shows house cards (image, name, area, price) in a RecyclerView and opens a web detail page when
 * one is tapped. Each bound row stores its position as the tag of its root layout. The adapter
 * itself is the single click listener, which reads that tag back to find the item. The list is
 * held by reference, and setNewData only swaps that reference.
 */
package com.torsatra.function.home.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.home.model.HomePageInfEntity;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.welvono.until.ImageLoaderUtil;

import java.util.List;

public class RentSellRecyclerViewAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Context context;
    private List<HomePageInfEntity.TodayToSeeBean> houseEntityList;

    public RentSellRecyclerViewAdapter(Context context, List<HomePageInfEntity.TodayToSeeBean> houseEntityList) {
        this.context = context;
        this.houseEntityList = houseEntityList;
    }

    /**
     * Replaces the held list reference; no change notification is sent from this method.
     */
    public void setNewData(List<HomePageInfEntity.TodayToSeeBean> houseEntityList) {
        this.houseEntityList = houseEntityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_small_img_vertical, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        HomePageInfEntity.TodayToSeeBean item = houseEntityList.get(position);
        holder.tvTitle.setText(item.houseName);

        // houseType 0 appends "AED/" and the localized year string, for example a rent of 50000
        // becomes "50000AED/" plus that string. Any other type appends only "AED", giving
        // "50000AED".
        holder.tvPrice.setText(item.houseRent + (item.houseType == 0 ? ("AED/" + context.getString(R.string.year)) : "AED"));
        ImageLoaderUtil.loadRoundedCorners(context, item.houseMainImg, holder.imgHouse);
        holder.tvPosition.setText(item.subCommunity);
        holder.linRootView.setOnClickListener(this);
        // The tag holds the position at bind time, which onClick uses to index the current list.
        holder.linRootView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return houseEntityList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_house)
        ImageView imgHouse;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.lin_root_view)
        LinearLayout linRootView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is always an Integer set in onBindViewHolder, so the cast unboxes it.
        int position = (int) v.getTag();
        // With no signed-in user the id parameter is empty, giving a URL ending in "?userId=".
        String userId = UserConstant.userInfEntity != null ? UserConstant.userInfEntity.id + "" : "";
        FirebaseAnalyticsUtils.logEvent(context,FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
        // For item id 42 and user id 7, the URL is the base HTML address followed by
        // "/detail/42?userId=7".
        String url = Config.newBaseHtmlUrl + "/detail/" + houseEntityList.get(position).id + "?userId=" + userId;
        // The context is cast to Activity, so this adapter must be built with an Activity to open
        // the detail screen.
        CommonWebViewActivity.start((Activity) context, url, context.getString(R.string.housing_details), false);
    }
}
