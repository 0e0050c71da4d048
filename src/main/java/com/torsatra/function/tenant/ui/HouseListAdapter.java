/*
 * Binds a list of SearchEntity listings to ListView rows in one of three layouts: a big card with
 * a swipeable image pager, a small card with one rounded image, or a single banner image. Every
 * row uses the same layout, chosen by adapterItemType, so getView first inflates or recycles a
 * holder for that type and then fills it from the entity at that position. Tapping a card's heart
 * icon sends a favorite toggle through addFavorite, which asks for login when there is no token
 * and otherwise updates the entity and icon once the server answers. Callers replace or append
 * rows through setNewData and addNewData, which change the list handed to the constructor.
 */
package com.torsatra.function.tenant.ui;

import android.content.Context;
import android.content.Intent;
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
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.houseinf.HouseInfService;
import com.torsatra.function.houseinf.model.FavoriteRsp;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.until.DialogUtils;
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
 * @content 房源列表item数据适配器
 */

public class HouseListAdapter extends BaseAdapter implements View.OnClickListener, ImageListView.ViewOnClickListen {
    /**
     * Used to inflate rows, read string resources and start the detail and login screens.
     */
    private Context context;
    /**
     * The caller's list object itself is kept, so setNewData and addNewData change the caller's
     * list too; it must not be null, because getCount reads its size.
     */
    private List<SearchEntity> rentHouseInfEntities;
    /**
     * A value of 0 appends the yearly label to every price; the same value is passed to the detail
     * screen as "houseSellState".
     */
    private int leaseType;
    /**
     * Row layout for every position: 0 big card, 1 small card, 2 banner; getItemViewType returns
     * it unchanged.
     */
    private int adapterItemType = 1;

    /**
     * Leaves isMoreList false, so small cards keep their image count and heart icon.
     */
    public HouseListAdapter(int leaseType , Context context, List<SearchEntity> rentHouseInfEntities) {
        this.context = context;
        this.leaseType = leaseType;
        this.rentHouseInfEntities = rentHouseInfEntities;
    }

    /**
     * With moreList true, small-card rows hide the image count and the heart icon; big cards and
     * banners ignore the flag.
     */
    public HouseListAdapter(boolean moreList,int leaseType , Context context, List<SearchEntity> rentHouseInfEntities) {
        this.context = context;
        this.leaseType = leaseType;
        this.rentHouseInfEntities = rentHouseInfEntities;
        this.isMoreList = moreList;
    }

    /**
     * Takes effect on the next getView calls; values other than 0, 1 or 2 reach the default branch
     * in getView.
     */
    public void setAdapterItemType(int type) {
        adapterItemType = type;
    }

    public int getAdapterItemType(){
        return adapterItemType;
    }

    @Override
    public int getCount() {
        return rentHouseInfEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return rentHouseInfEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids move when setNewData replaces the rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One recycle pool per layout, so a convertView handed back by ListView was built for the
        // same type that getItemViewType now reports.
        return 3;
    }

    /**
     * Works in two passes over the same view type: the first inflates a layout and caches its
     * child views in a holder stored as the view's tag, or takes that holder from the recycled
     * view; the second writes the entity's fields into the holder. Only the holder matching the
     * type is non-null, and each second-pass branch touches only that one.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final copies let the click listeners below read the position this row was bound for.
        final int index = position;
        final SearchEntity rentHouseInfEntity = rentHouseInfEntities.get(position);
        View view;
        BigImgHolder bigImgHolder;
        SmallImgHolder smallImgHolder;
        BannerHolder bannerHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (getItemViewType(position)) {
            case 0:
                bigImgHolder = null;
                smallImgHolder = null;
                bannerHolder = null;
                // A new row looks up its child views once; later binds reuse them through the tag.
                if (convertView == null) {
                    bigImgHolder = new BigImgHolder();
                    view = inflater.inflate(R.layout.item_house_big_img2, parent, false);
                    bigImgHolder.tvImageNum = (TextView) view.findViewById(R.id.tv_img_num);
                    bigImgHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    bigImgHolder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
                    bigImgHolder.imgCollection = (ImageView) view.findViewById(R.id.img_collection);
                    bigImgHolder.tvBedroomNum = (TextView) view.findViewById(R.id.tv_bedroom_num);
                    bigImgHolder.tvBathroomNum = (TextView) view.findViewById(R.id.tv_batnrooms_num);
                    bigImgHolder.tvAreaNum = (TextView) view.findViewById(R.id.tv_area_number);
                    bigImgHolder.tvType = (TextView) view.findViewById(R.id.tv_type);
                    bigImgHolder.bannerView = (HouseImgViewPageView) view.findViewById(R.id.bannerView);

                    // Only a freshly built pager gets the row position; a recycled one is reset to
                    // 0 below before new images are set.
                    bigImgHolder.bannerView.setViewPagerPosition(position);
                    bigImgHolder.bannerView.setTag(position);
                    view.setTag(bigImgHolder);
                } else {
                    view = convertView;
                    // The cast holds because ListView recycles views only within the same view
                    // type.
                    bigImgHolder = (BigImgHolder) view.getTag();
                    bigImgHolder.bannerView.setViewPagerPosition(0);

                }
                break;
            case 1:
                bigImgHolder = null;
                smallImgHolder = null;
                bannerHolder = null;
                if (convertView == null) {
                    smallImgHolder = new SmallImgHolder();
                    view = inflater.inflate(R.layout.item_house_small_img2, parent, false);
                    smallImgHolder.imgHouse = (ImageView) view.findViewById(R.id.img);
                    smallImgHolder.tvImageNum = (TextView) view.findViewById(R.id.tv_img_num);
                    smallImgHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    smallImgHolder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
                    smallImgHolder.imgCollection = (ImageView) view.findViewById(R.id.img_collection);
                    smallImgHolder.tvBedroomNum = (TextView) view.findViewById(R.id.tv_bedroom_num);
                    smallImgHolder.tvBathroomNum = (TextView) view.findViewById(R.id.tv_batnrooms_num);
                    smallImgHolder.tvAreaNum = (TextView) view.findViewById(R.id.tv_area_number);
                    smallImgHolder.tvType = (TextView) view.findViewById(R.id.tv_room_type);
                    view.setTag(smallImgHolder);
                } else {
                    view = convertView;
                    smallImgHolder = (SmallImgHolder) view.getTag();
                }
                break;
            case 2:
                bigImgHolder = null;
                smallImgHolder = null;
                bannerHolder = null;
                if (convertView == null) {
                    bannerHolder = new BannerHolder();
                    view = inflater.inflate(R.layout.item_banner, parent, false);
                    bannerHolder.imgBanner = (ImageView) view.findViewById(R.id.img_banner);
                    view.setTag(bannerHolder);
                } else {
                    view = convertView;
                    bannerHolder = (BannerHolder) view.getTag();
                }
                break;
            default:
                bigImgHolder = null;
                smallImgHolder = null;
                bannerHolder = null;
                // No holder exists here, and the second switch has no matching branch, so the
                // recycled view is returned as it came.
                view = convertView;
                break;
        }
        switch (getItemViewType(position)) {
            case 0:
                // The entity is stored on the icon under the img_collection key so addFavorite can
                // later tell whether this icon still shows the same house.
                bigImgHolder.imgCollection.setSelected(rentHouseInfEntity.isFavorite == 1);
                bigImgHolder.imgCollection.setTag(R.id.img_collection, rentHouseInfEntity);
                bigImgHolder.tvTitle.setText(rentHouseInfEntity.subCommunity + "," + rentHouseInfEntity.community + "," + rentHouseInfEntity.city);

                // For example a formatPrice of "85,000" with leaseType 0 shows "AED 85,000 "
                // followed by the yearly string; any other leaseType shows "AED 85,000 ".
                bigImgHolder.tvPrice.setText("AED " +
                        rentHouseInfEntity.formatPrice +
                        (leaseType == 0 ? " " + context.getString(R.string.yearly) : " "));
                // A bedroom count of 100 is shown as the studio string instead of the number.
                if (rentHouseInfEntity.bedroomNum == 100) {
                    bigImgHolder.tvBedroomNum.setText(context.getString(R.string.studio));
                } else {
                    bigImgHolder.tvBedroomNum.setText(String.valueOf(rentHouseInfEntity.bedroomNum));
                }
                bigImgHolder.tvBathroomNum.setText(rentHouseInfEntity.bathroomNum + "");
                bigImgHolder.tvAreaNum.setText(rentHouseInfEntity.getFormatHouseAcreage() + " " + "SqFt");
                // A missing sub-image list is shown as a count of 0.
                if (rentHouseInfEntity.houseSubImg != null) {
                    bigImgHolder.tvImageNum.setText(rentHouseInfEntity.houseSubImg.size() + "");
                } else {
                    bigImgHolder.tvImageNum.setText("0");
                }
                bigImgHolder.bannerView.setData(rentHouseInfEntity.houseSubImg, index);
                // Any image tap in the pager opens the detail screen for this row's house, with
                // the adapter's leaseType and the house id as extras.
                bigImgHolder.bannerView.setItemViewOnClickListener(new ItemViewOnClickListener() {
                    @Override
                    public void itemOnClick(int index) {
                        Intent intent = new Intent(context, HouseInfActivity.class);
                        intent.putExtra("houseSellState", leaseType);
                        intent.putExtra("houseId", rentHouseInfEntity.houseId);
                        context.startActivity(intent);
                    }
                });
                // A new listener is set on every bind, so a recycled icon always acts on the row
                // it now shows. The requested state is the opposite of the entry's current one: 1
                // asks for 0, anything else asks for 1.
                bigImgHolder.imgCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点收藏
                        addFavorite(view, rentHouseInfEntity.houseId + "", rentHouseInfEntity.leaseType + "",
                                1 == rentHouseInfEntities.get(index).isFavorite ? 0 : 1 , position);

                    }
                });

                // Looks the type code up in the shared dictionary and keeps the last item whose id
                // matches; language code "0" picks itemValue, any other code picks itemValueEn.
                // The label stays empty when the code is empty, the dictionary is missing or
                // nothing matches.
                String type = "";
                if (!TextUtils.isEmpty(rentHouseInfEntity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
                    for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                        if (rentHouseInfEntity.housingTypeDictcode.equals(String.valueOf(bean.id))) {
                            type = "0".equals(UserConstant.curLanguageCode) ? bean.itemValue : bean.itemValueEn;
                        }
                    }
                }
                bigImgHolder.tvType.setText(type);

                // The bedroom count stays visible only for the dictionary codes listed here and is
                // hidden for every other code, including a missing one.
                if (rentHouseInfEntity.housingTypeDictcode == null || !rentHouseInfEntity.housingTypeDictcode.equals("20060")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20065")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20070")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20071")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20072")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20073")

                        && !rentHouseInfEntity.housingTypeDictcode.equals("20053")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20054")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20055")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20056")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20057")
                ) {
                    bigImgHolder.tvBedroomNum.setVisibility(View.GONE);
                } else {
                    bigImgHolder.tvBedroomNum.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Small cards show only the main image, loaded with rounded corners.
                ImageLoaderUtil.loadRoundedCorners(context, rentHouseInfEntity.houseMainImg, smallImgHolder.imgHouse);
                smallImgHolder.imgCollection.setSelected(rentHouseInfEntity.isFavorite == 1);
                smallImgHolder.imgCollection.setTag(R.id.img_collection, rentHouseInfEntity);
                smallImgHolder.tvTitle.setText(rentHouseInfEntity.subCommunity + "," + rentHouseInfEntity.community + "," + rentHouseInfEntity.city);

                smallImgHolder.tvPrice.setText("AED " + rentHouseInfEntity.formatPrice +
                        (leaseType == 0 ? " " + context.getString(R.string.yearly) : " "));
                if (rentHouseInfEntity.bedroomNum == 100) {
                    smallImgHolder.tvBedroomNum.setText(context.getString(R.string.studio));

                } else {
                    smallImgHolder.tvBedroomNum.setText(String.valueOf(rentHouseInfEntity.bedroomNum));
                }
                smallImgHolder.tvBathroomNum.setText(rentHouseInfEntity.bathroomNum + "");
                smallImgHolder.tvAreaNum.setText(rentHouseInfEntity.getFormatHouseAcreage() + " " + "SqFt");
                type = "";
                if (!TextUtils.isEmpty(rentHouseInfEntity.housingTypeDictcode) && UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
                    for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean bean : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                        if (rentHouseInfEntity.housingTypeDictcode.equals(String.valueOf(bean.id))) {
                            type = "0".equals(UserConstant.curLanguageCode) ? bean.itemValue : bean.itemValueEn;
                        }
                    }
                }
                smallImgHolder.tvType.setText(type);
                if (rentHouseInfEntity.houseSubImg != null) {
                    smallImgHolder.tvImageNum.setText(rentHouseInfEntity.houseSubImg.size() + "");
                } else {
                    smallImgHolder.tvImageNum.setText("0");
                }
                // Nothing sets these views back to visible, which holds only because isMoreList is
                // fixed for the adapter's life.
                if (isMoreList) {
                    smallImgHolder.tvImageNum.setVisibility(View.GONE);
                    smallImgHolder.imgCollection.setVisibility(View.GONE);
                }
                // Because && binds tighter than ||, a null code hides the count before any equals
                // call; otherwise the count shows only for the listed codes, the same ones as the
                // big card.
                if (rentHouseInfEntity.housingTypeDictcode == null || !rentHouseInfEntity.housingTypeDictcode.equals("20060")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20065")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20070")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20071")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20072")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20073")

                        && !rentHouseInfEntity.housingTypeDictcode.equals("20053")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20054")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20055")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20056")
                        && !rentHouseInfEntity.housingTypeDictcode.equals("20057")
                ) {
                    smallImgHolder.tvBedroomNum.setVisibility(View.GONE);
                } else {
                    smallImgHolder.tvBedroomNum.setVisibility(View.VISIBLE);
                }
                // Builds the same toggle request as the big card, from the position bound this
                // time.
                smallImgHolder.imgCollection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点收藏
                        addFavorite(view, rentHouseInfEntity.houseId + "", rentHouseInfEntity.leaseType + "",
                                1 == rentHouseInfEntities.get(index).isFavorite ? 0 : 1 , position);
                    }
                });
                break;
            case 2:
                // Banner rows show only the advert image; they have no heart icon or text.
                ImageLoaderUtil.loadRoundedCorners(context, rentHouseInfEntity.advertUrl, bannerHolder.imgBanner);
                break;
        }

        return view;
    }

    /**
     * Set only by the four-argument constructor.
     */
    private boolean isMoreList;

    /**
     * isFavorite is the state being requested, not the current one. position indexes
     * rentHouseInfEntities and must be valid when the request is made.
     */
    private void addFavorite(View v, String houseId, String leaseType, int isFavorite , int position) {
        // Without a token, a two-button dialog offers the login screen and no request is sent; the
        // icon keeps its state.
        if (MySelfInfo.get().getToken().isEmpty()) {
            DialogUtils.INSTANCE.getTwoButtonTipDialog(context, "", "",
                    "", "", new DialogUtils.DialogOnClickListener() {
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
        // The entry is captured now, so a later change of the list or of the recycled icon does
        // not change which entry the answer updates.
        final SearchEntity entity = rentHouseInfEntities.get(position);
        // The requested state goes as the string "0" or "1" with the house id, the entity's lease
        // type and the token.
        RetrofitHelper.getInstance().getService(HouseInfService.class).addCollect(houseId, leaseType,
                MySelfInfo.get().getToken(), "" + isFavorite).enqueue(new BaseCallBack<BaseCallModel<FavoriteRsp>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<FavoriteRsp>> response) {
                // The icon changes only while it still shows the house this request was sent for,
                // and that house's entry is updated, so its next tap and rebind read the new state.
                if (v.getTag(R.id.img_collection) == entity) {
                    v.setSelected(isFavorite == 1);
                }
                entity.isFavorite = isFavorite;
            }

            // A failed or expired-token answer leaves the icon and the entry as they were, so the
            // next tap asks for the same state again.
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onTokenOverdue() {
            }
        });

    }

    /**
     * Child views shared by the big and small cards, filled once in getView and reused while the
     * row is recycled.
     */
    class BaseHolder {
        TextView tvImageNum;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvBedroomNum;
        TextView tvBathroomNum;
        TextView tvAreaNum;
        TextView tvType;
        ImageView imgCollection;
        TextView tvPosition;
        TextView tvTodaySee;
    }

    /**
     * Adds the swipeable image pager shown only on big cards.
     */
    class BigImgHolder extends BaseHolder {
        HouseImgViewPageView bannerView;
    }

    /**
     * Adds the single rounded main image shown only on small cards.
     */
    class SmallImgHolder extends BaseHolder {
        ImageView imgHouse;
    }

    /**
     * Banner rows hold just one image and share none of the card views.
     */
    class BannerHolder {
        ImageView imgBanner;
    }


    /**
     * Every position reports the same type, so one adapter never mixes layouts in its list.
     */
    @Override
    public int getItemViewType(int position) {
        return adapterItemType;
    }


    /**
     * Shows the clicked view's tag as a one-based-looking count; the tag must be an Integer or the
     * cast throws.
     */
    @Override
    public void onClick(View view) {
        ToastUtils.showToast("第" + (int) view.getTag() + "个");
    }

    /**
     * Shows the tapped position in a toast.
     */
    @Override
    public void viewOnClick(int position) {
        ToastUtils.showToast(position);
    }

    /**
     * Replaces the rows in place, so data must be a different list object; passing the adapter's
     * own list would empty it by clear before addAll. For example, 10 rows replaced by 3 leave
     * getCount at 3.
     */
    public void setNewData(List<SearchEntity> data) {
        rentHouseInfEntities.clear();
        rentHouseInfEntities.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, so existing positions keep their index; for example, 10 rows
     * plus a page of 10 give positions 0 to 19.
     */
    public void addNewData(List<SearchEntity> data) {
        rentHouseInfEntities.addAll(data);
        notifyDataSetChanged();
    }
}
