/*
 * Backs a ListView of rental house entries from a list of SearchEntity objects. Every row uses one
 * layout at a time, picked adapter-wide by adapterItemType: a large image carousel, a small single
 * image or an ad banner. getView creates or reuses a view holder kept in the row's tag, then fills
 * it from the entry at that position. The carousel opens a web detail page for the house. The
 * favorite icon sends an add or remove request through a Retrofit service and writes the result
 * back into the same SearchEntity the row shows. Callers swap or append data with setNewData and
 * addNewData, and set the listing count shown on the first large row with setTotal.
 */
package com.torsatra.function.tenant.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsatra.R;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.houseinf.HouseInfService;
import com.torsatra.function.houseinf.model.FavoriteRsp;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.HouseImgViewPageView;
import com.torsatra.view.ItemViewOnClickListener;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.imagelistview.ImageListView;

import java.util.List;

import retrofit2.Response;

/**
 * <p>Description：租房列表adapter</p>
 */

public class HouseListAdapter3 extends BaseAdapter implements View.OnClickListener, ImageListView.ViewOnClickListen {

    /**
     * Used to inflate rows, resolve strings, start activities and show the login dialog, so it
     * must be able to do all of these.
     */
    private Context context;
    /**
     * Kept by reference, not copied: setNewData and addNewData change this same list object, so
     * the caller's list changes with it.
     */
    private List<SearchEntity> rentHouseInfEntities;
    /**
     * When 0, prices get a per-year suffix; otherwise only the amount is shown. It is fixed at
     * construction.
     */
    private int leaseType;
    /**
     * Shown only on the first large-image row; it stays 0 until setTotal is called.
     */
    private int total = 0;

    /** Item类型：房屋大图轮播 */
    private static final int ITEM_HOUSE_BIG_IMG = 0;
    /** Item类型：房屋小图 */
    private static final int ITEM_HOUSE_SMALL_IMG = 1;
    /** Item类型：广告样式 */
    private static final int ITEM_AD_IMG = 2;

    /**
     * Applies to every row, because getItemViewType returns it whatever the position.
     */
    private int adapterItemType = ITEM_HOUSE_BIG_IMG;//默认大图模式
    /**
     * Only the four-argument constructor sets this; the other leaves it false. When true, the
     * small layout hides its image count and favorite icon.
     */
    private boolean isMoreList;

    /**
     * Leaves isMoreList false, so small rows keep their image count and favorite icon.
     */
    public HouseListAdapter3(int leaseType, Context context, List<SearchEntity> rentHouseInfEntities) {
        this.context = context;
        this.leaseType = leaseType;
        this.rentHouseInfEntities = rentHouseInfEntities;
    }

    public HouseListAdapter3(boolean isMoreList, int leaseType, Context context, List<SearchEntity> rentHouseInfEntities) {
        this.context = context;
        this.leaseType = leaseType;
        this.rentHouseInfEntities = rentHouseInfEntities;
        this.isMoreList = isMoreList;
    }

    /**
     * Affects rows bound after the call only; it does not call notifyDataSetChanged itself.
     */
    public void setAdapterItemType(int adapterItemType) {
        this.adapterItemType = adapterItemType;
    }
    public int getAdapterItemType() {
        return adapterItemType;
    }

    /**
     * Ad entries sit in the same list, so they count as rows too.
     */
    @Override
    public int getCount() {
        return rentHouseInfEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return rentHouseInfEntities.get(i);

    }

    /**
     * The position doubles as the id, so ids are not stable once the list is refilled or appended.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Runs in two phases: get a holder (new or recycled) for the current layout type, then bind
     * every field from the entry, so each recycled field is overwritten.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BigImgHolder bigImgHolder = null;
        SmallImgHolder smallImgHolder = null;
        BannerHolder bannerHolder = null;


        // Final so the click listeners below can capture it; each listener keeps the entry that
        // was bound when it was set.
        final SearchEntity rentHouseInfEntity = rentHouseInfEntities.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);

        int itemType = getItemViewType(position);

        // A new view is inflated only when the list has none to recycle, and its holder is stored
        // in the view's tag for later reuse.
        if (convertView == null) {
            switch (itemType) {
                case ITEM_HOUSE_BIG_IMG:
                    convertView = inflater.inflate(R.layout.item_house_big_img3, parent, false);

                    bigImgHolder = new BigImgHolder();

                    bigImgHolder.tvImageNum = (TextView) convertView.findViewById(R.id.tv_img_num);
                    bigImgHolder.saveAedTv = (TextView) convertView.findViewById(R.id.save_aed_tv);
                    bigImgHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    bigImgHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                    bigImgHolder.imgCollection = (ImageView) convertView.findViewById(R.id.img_collection);

                    bigImgHolder.tvBedroomNum = (TextView) convertView.findViewById(R.id.tv_bedroom_num);
                    bigImgHolder.tvBathroomNum = (TextView) convertView.findViewById(R.id.tv_batnrooms_num);
                    bigImgHolder.tvAreaNum = (TextView) convertView.findViewById(R.id.tv_area_number);
                    bigImgHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                    bigImgHolder.tvLocation = (TextView) convertView.findViewById(R.id.tv_location);
                    bigImgHolder.bannerView = (HouseImgViewPageView) convertView.findViewById(R.id.bannerView);
                    bigImgHolder.tvTotal = (TextView) convertView.findViewById(R.id.tv_total);
                    bigImgHolder.tvCheques = (TextView)convertView.findViewById(R.id.tv_cheques);

                    // The carousel is given its row position only when it is created; reuse resets
                    // it at the reuse branch below.
                    bigImgHolder.bannerView.setViewPagerPosition(position);
                    bigImgHolder.bannerView.setTag(position);
                    convertView.setTag(bigImgHolder);

                    break;
                case ITEM_HOUSE_SMALL_IMG:
                    convertView = inflater.inflate(R.layout.item_house_small_img2, parent, false);

                    smallImgHolder = new SmallImgHolder();
                    smallImgHolder.imgHouse = (ImageView) convertView.findViewById(R.id.img);
                    smallImgHolder.tvImageNum = (TextView) convertView.findViewById(R.id.tv_img_num);
                    smallImgHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    smallImgHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                    smallImgHolder.imgCollection = (ImageView) convertView.findViewById(R.id.img_collection);


                    smallImgHolder.tvBedroomNum = (TextView) convertView.findViewById(R.id.tv_bedroom_num);
                    smallImgHolder.tvBathroomNum = (TextView) convertView.findViewById(R.id.tv_batnrooms_num);
                    smallImgHolder.tvAreaNum = (TextView) convertView.findViewById(R.id.tv_area_number);
                    smallImgHolder.tvType = (TextView) convertView.findViewById(R.id.tv_room_type);

                    convertView.setTag(smallImgHolder);

                    break;

                case ITEM_AD_IMG:
                    convertView = inflater.inflate(R.layout.item_banner, parent, false);
                    bannerHolder = new BannerHolder();
                    bannerHolder.imgBanner = (ImageView) convertView.findViewById(R.id.img_banner);
                    convertView.setTag(bannerHolder);

                    break;
            }
        } else {
            // A recycled view already carries a holder of the current type in its tag, so only a
            // cast is needed.
            switch (itemType) {
                case ITEM_HOUSE_BIG_IMG:
                    bigImgHolder = (BigImgHolder) convertView.getTag();
                    // Rewinds the carousel to its first page so a recycled row does not open on
                    // the page the previous house was showing.
                    bigImgHolder.bannerView.setViewPagerPosition(0);//设置banner为初始状态
                    break;
                case ITEM_HOUSE_SMALL_IMG:
                    smallImgHolder = (SmallImgHolder) convertView.getTag();
                    break;

                case ITEM_AD_IMG:
                    bannerHolder = (BannerHolder) convertView.getTag();
                    break;
            }
        }


        switch (itemType) {
            case ITEM_HOUSE_BIG_IMG:
                // The icon is selected only when isFavorite equals 1. The tag holds the entry
                // itself so addFavorite's callback can check that the icon still shows this house.
                bigImgHolder.imgCollection.setSelected(rentHouseInfEntity.isFavorite == 1);
                bigImgHolder.imgCollection.setTag(R.id.img_collection, rentHouseInfEntity);

                // Sets an empty string when there is no discount, so a recycled row does not keep
                // the previous house's discount text.
                if (rentHouseInfEntity.preferential != null) {
                    bigImgHolder.saveAedTv.setText(
                            context.getString(R.string.save_aed,rentHouseInfEntity.preferential));
                } else {
                    bigImgHolder.saveAedTv.setText("");
                }

                // A bedroomNum of 100 is shown as a studio. With subCommunity "A", bedroomNum 2
                // and bathroomNum 3, the title reads "A,2 bedroom,3 bathRoom".
                if (rentHouseInfEntity.bedroomNum == 100) {
                    bigImgHolder.tvTitle.setText(
                            rentHouseInfEntity.subCommunity + "," + "Studio" + "," + rentHouseInfEntity.bathroomNum +
                                    " bathRoom");
                } else {
                    bigImgHolder.tvTitle.setText(
                            rentHouseInfEntity.subCommunity + "," + rentHouseInfEntity.bedroomNum + " bedroom" + "," + rentHouseInfEntity.bathroomNum +
                                    " bathRoom");
                }

                // For example, formatPrice "50,000" with leaseType 0 gives "AED 50,000 " followed
                // by the year_1 string; any other leaseType ends after the trailing space.
                if (leaseType == 0) {// 0年租
                    bigImgHolder.tvPrice.setText("AED " + rentHouseInfEntity.formatPrice + " " + context.getString(R.string.year_1));
                } else {

                    bigImgHolder.tvPrice.setText("AED " + rentHouseInfEntity.formatPrice+" ");
                }
                if (rentHouseInfEntity.bedroomNum == 100) {
                    bigImgHolder.tvBedroomNum.setText(context.getString(R.string.studio));
                } else {
                    bigImgHolder.tvBedroomNum.setText(String.valueOf(rentHouseInfEntity.bedroomNum));
                }
                bigImgHolder.tvBathroomNum.setText("" + rentHouseInfEntity.bathroomNum);
                bigImgHolder.tvAreaNum.setText(rentHouseInfEntity.getFormatHouseAcreage() + " SqFt");
                // A null image list is shown as a count of "0" rather than throwing.
                if(rentHouseInfEntity.houseSubImg!=null){
                    bigImgHolder.tvImageNum.setText(""+rentHouseInfEntity.houseSubImg.size());
                }else {
                    bigImgHolder.tvImageNum.setText("0");
                }

                // The image list is passed as is, including null; the position lets the carousel
                // know which row it belongs to.
                bigImgHolder.bannerView.setData(rentHouseInfEntity.houseSubImg, position);
                // Tapping any carousel page logs a page-view event, then opens the detail page in
                // a web view. userId stays empty when no user is signed in, so houseId 42 with
                // user id 7 gives base + "/detail/42?userId=7", and with no user "...?userId=".
                bigImgHolder.bannerView.setItemViewOnClickListener(new ItemViewOnClickListener() {
                    @Override
                    public void itemOnClick(int index) {
                        String userId = "";
                        if (UserConstant.userInfEntity != null) {
                            userId = "" + UserConstant.userInfEntity.id;
                        }
                        FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);

                        String url = Config.newBaseHtmlUrl+ "/detail/" + rentHouseInfEntity.houseId + "?userId=" + userId;

                        CommonWebViewActivity.start(context, url, context.getString(R.string.housing_details), false);

                    }
                });

                // The current state is read from the list at click time, not from the bound entry,
                // so each tap requests the opposite: isFavorite 1 sends 0, any other value sends
                // 1.
                bigImgHolder.imgCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFavorite(v, "" + rentHouseInfEntity.houseId, "" + rentHouseInfEntity.leaseType, rentHouseInfEntities
                                .get(position).isFavorite == 1 ? 0 : 1, position);
                    }
                });

                //住房类型
                String hosingType = "";
                // Lookup runs only when the entry has a code and the housing-type config is
                // loaded; otherwise the type text stays empty. The scan does not stop early, so if
                // several items share the id, the last one wins. Language code "0" picks
                // itemValue, and any other code picks itemValueEn.
                if (!TextUtils.isEmpty(rentHouseInfEntity.housingTypeDictcode) &&
                        UserConstant.houseDisposalEntity != null
                        && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {

                    for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean houseConfigItemsBean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                        if (rentHouseInfEntity.housingTypeDictcode.equals(String.valueOf(houseConfigItemsBean.id))) {

                            hosingType = "0".equals(UserConstant.curLanguageCode) ? houseConfigItemsBean.itemValue : houseConfigItemsBean.itemValueEn;
                        }
                    }

                }
                bigImgHolder.tvType.setText(hosingType);
                // The bedroom count shows only for this fixed set of housing-type codes and is
                // hidden for all others, including an empty code.
                if (!TextUtils.isEmpty(rentHouseInfEntity.housingTypeDictcode) && (rentHouseInfEntity.housingTypeDictcode.equals("20060") || rentHouseInfEntity.housingTypeDictcode.equals
                        ("20065") || rentHouseInfEntity.housingTypeDictcode.equals("20070") ||
                        rentHouseInfEntity.housingTypeDictcode
                                .equals("20071") || rentHouseInfEntity.housingTypeDictcode.equals("20072") ||
                        rentHouseInfEntity.housingTypeDictcode
                                .equals("20073") || rentHouseInfEntity.housingTypeDictcode.equals("20053") ||
                        rentHouseInfEntity.housingTypeDictcode
                                .equals("20054") || rentHouseInfEntity.housingTypeDictcode.equals("20055") ||
                        rentHouseInfEntity.housingTypeDictcode
                                .equals("20056") || rentHouseInfEntity.housingTypeDictcode.equals("20057"))) {
                    bigImgHolder.tvBedroomNum.setVisibility(View.VISIBLE);
                } else {
                    bigImgHolder.tvBedroomNum.setVisibility(View.GONE);
                }

                bigImgHolder.tvLocation.setText(rentHouseInfEntity.community);

                // Only row 0 shows the count. For example, total 1500 shows "999+" with the homes
                // string, 1 uses the singular home string, and 0 or 500 use the plural.
                if (position == 0) {
                    bigImgHolder.tvTotal.setVisibility(View.VISIBLE);
                    if (999 < total) {
                        bigImgHolder.tvTotal.setText("999+" + " " + context.getString(R.string.homes));
                    } else if (total == 1) {
                        bigImgHolder.tvTotal.setText(total + " " + context.getString(R.string.home));
                    } else {
                        bigImgHolder.tvTotal.setText(total + " " + context.getString(R.string.homes));

                    }
                } else {
                    bigImgHolder.tvTotal.setVisibility(View.GONE);
                }

                // For payNode 4 the text is "4 <b>" + cheques + " </b>", with the bold rendered by
                // Html.fromHtml. At 1 or less, the singular text is still set but the view is
                // hidden.
                String message = "";
                if(rentHouseInfEntity.payNode > 1){
                    message = rentHouseInfEntity.payNode +" <b>" + context.getString(R.string.cheques) +" </b>";
                    bigImgHolder.tvCheques.setVisibility(View.VISIBLE);
                }else {
                    message = rentHouseInfEntity.payNode +" <b>" + context.getString(R.string.cheque) +" </b>";
                    bigImgHolder.tvCheques.setVisibility(View.GONE);
                }
                bigImgHolder.tvCheques.setText(Html.fromHtml(message));


                break;

            case ITEM_HOUSE_SMALL_IMG:
                // The small layout shows only the main image, with rounded corners, instead of a
                // carousel.
                ImageLoaderUtil.loadRoundedCorners(context, rentHouseInfEntity.houseMainImg, smallImgHolder.imgHouse);
                smallImgHolder.imgCollection.setSelected(rentHouseInfEntity.isFavorite == 1);
                smallImgHolder.imgCollection.setTag(R.id.img_collection, rentHouseInfEntity);

                // The title here is location-based (sub-community, community, city), unlike the
                // room-count title of the large layout.
                smallImgHolder.tvTitle.setText(
                        rentHouseInfEntity.subCommunity + "," + rentHouseInfEntity.community + "," + rentHouseInfEntity.city);

                // Uses the yearly string, while the large layout uses year_1.
                if (leaseType == 0) {// 0年租
                    smallImgHolder.tvPrice.setText("AED " + rentHouseInfEntity.formatPrice + " " + context.getString(R.string.yearly));
                } else {
                    smallImgHolder.tvPrice.setText("AED " + rentHouseInfEntity.formatPrice+" ");
                }
                if (rentHouseInfEntity.bedroomNum == 100) {
                    smallImgHolder.tvBedroomNum.setText(context.getString(R.string.studio));
                } else {
                    smallImgHolder.tvBedroomNum.setText(String.valueOf(rentHouseInfEntity.bedroomNum));
                }
                smallImgHolder.tvBathroomNum.setText("" + rentHouseInfEntity.bathroomNum);
                smallImgHolder.tvAreaNum.setText(rentHouseInfEntity.getFormatHouseAcreage() + " SqFt");

                //住房类型
                String hosingType2 = "";
                if (!TextUtils.isEmpty(rentHouseInfEntity.housingTypeDictcode) &&
                        UserConstant.houseDisposalEntity != null
                        && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {

                    for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean houseConfigItemsBean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                        if (rentHouseInfEntity.housingTypeDictcode.equals(String.valueOf(houseConfigItemsBean.id))) {

                            hosingType2 = "0".equals(UserConstant.curLanguageCode) ? houseConfigItemsBean.itemValue : houseConfigItemsBean.itemValueEn;
                        }
                    }

                }
                smallImgHolder.tvType.setText(hosingType2);

                if(rentHouseInfEntity.houseSubImg!=null){
                    smallImgHolder.tvImageNum.setText(""+rentHouseInfEntity.houseSubImg.size());
                }else {
                    smallImgHolder.tvImageNum.setText("0");
                }

                // Nothing in getView makes these visible again. That is consistent only because
                // isMoreList is fixed for the adapter's lifetime, so recycled rows never need them
                // back.
                if(isMoreList){
                    smallImgHolder.tvImageNum.setVisibility(View.GONE);
                    smallImgHolder.imgCollection.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(rentHouseInfEntity.housingTypeDictcode) && (rentHouseInfEntity.housingTypeDictcode.equals("20060") || rentHouseInfEntity.housingTypeDictcode.equals
                        ("20065") || rentHouseInfEntity.housingTypeDictcode.equals("20070") ||
                        rentHouseInfEntity.housingTypeDictcode
                                .equals("20071") || rentHouseInfEntity.housingTypeDictcode.equals("20072") ||
                        rentHouseInfEntity.housingTypeDictcode
                                .equals("20073") || rentHouseInfEntity.housingTypeDictcode.equals("20053") ||
                        rentHouseInfEntity.housingTypeDictcode
                                .equals("20054") || rentHouseInfEntity.housingTypeDictcode.equals("20055") ||
                        rentHouseInfEntity.housingTypeDictcode
                                .equals("20056") || rentHouseInfEntity.housingTypeDictcode.equals("20057"))) {
                    smallImgHolder.tvBedroomNum.setVisibility(View.VISIBLE);
                } else {
                    smallImgHolder.tvBedroomNum.setVisibility(View.GONE);
                }
                // Same toggle rule as the large layout: the state is read from the list at click
                // time and the opposite is requested.
                smallImgHolder.imgCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFavorite(v, "" + rentHouseInfEntity.houseId, "" + rentHouseInfEntity.leaseType, rentHouseInfEntities
                                .get(position).isFavorite == 1 ? 0 : 1, position);
                    }
                });
                break;

            case ITEM_AD_IMG:
                // Ad rows bind only the image from advertUrl; no house fields are read.
                ImageLoaderUtil.loadRoundedCorners(context, rentHouseInfEntity.advertUrl, bannerHolder.imgBanner);
                break;
        }

        return convertView;
    }


    /**
     * Shared by both house layouts. The small layout never looks up saveAedTv, tvLocation, tvTotal
     * or tvCheques, so they stay null there, and the small bind code does not touch them.
     */
    class BaseHolder {
        ImageView imgCollection;
        TextView saveAedTv;
        TextView tvImageNum, tvTitle, tvPrice;
        TextView tvBedroomNum, tvBathroomNum, tvAreaNum, tvType, tvLocation, tvTotal;
        TextView tvCheques;


    }

    /**
     * The carousel is the only view specific to the large layout.
     */
    class BigImgHolder extends BaseHolder {
        HouseImgViewPageView bannerView;
    }

    /**
     * Holds the single rounded main image used instead of the carousel.
     */
    class SmallImgHolder extends BaseHolder {
        ImageView imgHouse;
    }

    /**
     * Not derived from BaseHolder, because ad rows have no house fields.
     */
    class BannerHolder {
        ImageView imgBanner;
    }

    @Override
    public int getViewTypeCount() {
        return 2;//Item类型的个数(房屋大图和小图)
    }

    /**
     * Ignores position: all rows report the same type, so every recycled view has the holder class
     * that getView casts to.
     */
    @Override
    public int getItemViewType(int position) {
        return adapterItemType;
    }

    /**
     * Expects the clicked view's tag to be an Integer position; the toast shows it in a "第…个"
     * message.
     */
    @Override
    public void onClick(View v) {
        ToastUtils.showToast("第" + (int) v.getTag() + "个");
    }

    /**
     * Shows the tapped index straight from ImageListView's callback.
     */
    @Override
    public void viewOnClick(int index) {
        ToastUtils.showToast(index);
    }


    /**
     * Clears and refills the list object the adapter was given rather than replacing the
     * reference, then redraws.
     */
    public void setNewData(List<SearchEntity> rentHouseInfEntities) {
        this.rentHouseInfEntities.clear();
        this.rentHouseInfEntities.addAll(rentHouseInfEntities);
        this.notifyDataSetChanged();
    }


    /**
     * Appends to the end, for example the next page of results, and redraws every row.
     */
    public void addNewData(List<SearchEntity> rentHouseInfEntities) {
        this.rentHouseInfEntities.addAll(rentHouseInfEntities);
        this.notifyDataSetChanged();
    }


    /**
     * Does not redraw; the new count appears the next time row 0 is bound.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * 加入删除取消
     */
    private void addFavorite(View view, String houseId, String houseSource, int state, int position) {
        // Without a token, a two-button dialog is shown and no request is sent. Confirming starts
        // LoginActivity, and dismissing does nothing.
        if (MySelfInfo.get().getToken().isEmpty()) {
            DialogUtils.INSTANCE.getTwoButtonTipDialog(context, "", "", "", "",
                    new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
            return;
        }
        // Captured when the request is sent, so the result is written to this object even if the
        // list is refilled before the response arrives.
        final SearchEntity favoriteEntity = rentHouseInfEntities.get(position);
        // Sends houseId, the entry's leaseType as houseSource, the token, and the target state as
        // "0" or "1". The call is queued asynchronously, so the click returns at once.
        RetrofitHelper.getInstance().getService(HouseInfService.class)
                .addCollect(houseId, houseSource, MySelfInfo.get().getToken(), state + "")
                .enqueue(new BaseCallBack<BaseCallModel<FavoriteRsp>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<FavoriteRsp>> response) {
                        // The icon changes only while it still shows the house this request was
                        // sent for, and that house's entry is updated. onFailure and
                        // onTokenOverdue change neither the icon nor the list.
                        if (view.getTag(R.id.img_collection) == favoriteEntity) {
                            view.setSelected(state == 1);
                        }
                        // Updating the entry makes the next bind and the next tap read the new
                        // state; the click handlers compute their toggle from this field.
                        favoriteEntity.isFavorite = state;
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }
}
