/*
 * Lists the houses that match a saved subscription, with pull-to-refresh and paged loading. start
 * passes the SubscriberEntity as a parcelable extra. onCreate reads it back, fills its
 * houseTypeDictcodeList and payNodeList with titled entries, turns its filters into tag views in
 * the fluid layout, and then triggers a refresh. Refresh and load-more both go through loadData,
 * which shares curPage: it is reset to 1 on refresh, incremented on load-more and rolled back when
 * a load-more fails. Each page either replaces the adapter's rows or is appended to them.
 */
package com.torsatra.function.morehouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsatra.API;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.RxSchedulers;
import com.torsatra.base.net.base.BaseObserver;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.advancedfilter.RadioButtonEntity;
import com.torsatra.function.ownerchild.base.TextViewEntity;
import com.torsatra.function.ownerchild.entity.SubscriberEntity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.tenant.ui.HouseListAdapter;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.welvono.until.DisplayUtil;
import com.welvono.view.FluidLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * more selections
 * 更多的房源列表
 */
public class MoreHouseListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.fluid_layout)
    FluidLayout fluidLayout;
    @BindView(R.id.house_list)
    ListView houseList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * One-based page index sent to the server. loadData sets it before each request, and a failed
     * load-more decrements it again.
     */
    private int curPage = 1;
    /**
     * Sent as the page size, and also used as the threshold: a page with fewer rows than this
     * disables load-more.
     */
    private final int pageSize = 10;
    private HouseListAdapter houseListAdapter;

    /**
     * Copied from the extra in onCreate, and left at 0 when no extra was passed. These values are
     * sent as separate request arguments next to the filter map.
     */
    private long subscribeId;
    private int houseType;
    private SubscriberEntity subscriberEntity;

    /**
     * The entity travels under the key "subscribe", and onCreate reads it back with
     * getParcelableExtra under that same key.
     */
    public static void start(Context context, SubscriberEntity subscriberEntity) {
        Intent intent = new Intent(context, MoreHouseListActivity.class);
        intent.putExtra("subscribe", subscriberEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the base activity's relContent without attaching, then adds the view by
        // hand. ButterKnife.bind has to come after this, or the bound ids are not in the hierarchy
        // yet.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_more_house_list, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.more_selections);
        subscriberEntity = getIntent().getParcelableExtra("subscribe");
        if (subscriberEntity != null) {
            subscribeId = subscriberEntity.idInfo.id;
            houseType = subscriberEntity.houseType;
        }
        // Must follow the houseType assignment, because the adapter is built with houseType.
        initAdapter();
        // Order matters here: initHouseType and initPayNode write titled lists onto
        // subscriberEntity, and initConditionsData then reads those lists to build the tags.
        initHouseType(subscriberEntity);
        initPayNode(subscriberEntity);
        initFluidLayout(initConditionsData(subscriberEntity), fluidLayout);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Starts a refresh after a 100 ms delay, which calls onRefresh and loads page 1.
        refreshLayout.autoRefresh(100);
    }

    private void initAdapter() {
        houseListAdapter = new HouseListAdapter(true, houseType, this, new ArrayList<>());
        houseList.setAdapter(houseListAdapter);
        // Rows with an advertUrl open that URL in the web view. Every other row opens the house
        // detail page, built from the base HTML URL, the house id and the current user id.
        houseList.setOnItemClickListener((parent, view, position, id)-> {
            SearchEntity searchHouse = (SearchEntity) houseListAdapter.getItem(position);
            if (searchHouse == null) {
                return;
            }
            if (searchHouse.advertUrl != null) {
                Intent intent = new Intent(MoreHouseListActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", searchHouse.advertUrl);
                startActivity(intent);
                return;
            }

            // When no user is logged in, the URL ends in "?userId=" with an empty value.
            String userId = "";
            if (UserConstant.userInfEntity != null) {
                userId = UserConstant.userInfEntity.id + "";
            }
            FirebaseAnalyticsUtils.logEvent(MoreHouseListActivity.this, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
            CommonWebViewActivity.start(MoreHouseListActivity.this,  Config.newBaseHtmlUrl+"/detail/" + searchHouse.id + "?userId=" + userId,this.getString(R.string.housing_details), false);
        });
    }

    /**
     * 初始化订阅的房源信息
     *
     * @param subscriberEntity 订阅信息
     */
    private List<TextViewEntity> initConditionsData(SubscriberEntity subscriberEntity) {
        // Builds one tag entry per active filter. Each entry gets a tag key, which initFluidLayout
        // uses to pick a prefix, and its display text.
        List<TextViewEntity> textViewEntities = new ArrayList<>();
        // bedrooms is a comma list in which "100" marks a studio. Example: "100,2,3" gives the
        // studio label and a comma, then the unit-type label and a colon, because more entries
        // follow. The loop then skips "100", so the result is "Studio,Unit type:2,3," before
        // trimming. "2,3" gives "Unit type:2,3,".
        if (!TextUtils.isEmpty(subscriberEntity.bedrooms)) {
            StringBuilder roomStr = new StringBuilder();
            String[] rooms = subscriberEntity.bedrooms.split(",");
            if (subscriberEntity.bedrooms.startsWith("100")) {
                roomStr.append(getString(R.string.studio) + ",");
                if (rooms.length > 1) {
                    roomStr.append(getString(R.string.unit_type) + ":");
                }
            } else {
                if (rooms.length > 0) {
                    roomStr.append(getString(R.string.unit_type) + ":");
                }
            }
            for (String roomNum : rooms) {
                if (!roomNum.equals("100")) {
                    roomStr.append(roomNum + ",");
                }
            }
            String room_type = roomStr.toString();
            // Removes the single trailing comma that the loop leaves. A lone "100" becomes just
            // the studio label.
            if (room_type.endsWith(",")) {
                room_type = roomStr.substring(0, roomStr.length() - 1);
            }
            TextViewEntity bedroomEntity = new TextViewEntity("bedroom", room_type);
            textViewEntities.add(bedroomEntity);

        }

        // split on a non-empty string returns at least one element, so the label is always added.
        // Example: "1,2" becomes the bathroom label followed by ":1,2".
        if (!TextUtils.isEmpty(subscriberEntity.bathrooms)) {
            StringBuilder bathroomStr = new StringBuilder();
            String[] bathrooms = subscriberEntity.bathrooms.split(",");
            if (bathrooms.length > 0) {
                bathroomStr.append(getString(R.string.bathroom_number2) + ":");
                for (String bathroom : bathrooms) {
                    bathroomStr.append(bathroom + ",");
                }
            }
            String bathroom = bathroomStr.toString();
            if (bathroom.endsWith(",")) {
                bathroom = bathroomStr.substring(0, bathroomStr.length() - 1);
            }
            TextViewEntity bathroomEntity = new TextViewEntity("bathroom", bathroom);
            textViewEntities.add(bathroomEntity);
        }
        // Prices are shown in thousands as floats. Example: minPrice 1500 and maxPrice 3000 give
        // 1.5 and 3.0, so the text is "1.5-3.0K". A minPrice of 0 or -1 gives "0K-3.0K".
        if (subscriberEntity.maxPrice > 0) {
            String min = "";
            if (subscriberEntity.minPrice <= 0) {
                min = "0K-";
            } else {
                min = Math.abs((float)subscriberEntity.minPrice / 1000) + "-";
            }
            String max = "";
            if (subscriberEntity.maxPrice <= 0) {
                max = "0K-";
            } else {
                max = Math.abs((float)subscriberEntity.maxPrice / 1000) + "K";
            }
            String price = min + max;
            TextViewEntity bathroomEntity = new TextViewEntity("price", price);
            textViewEntities.add(bathroomEntity);
        }
        // The area is shown raw as "min-max", for example "50-80". The tag appears only when
        // maxHouseArea is positive.
        if (subscriberEntity.maxHouseArea > 0) {
            TextViewEntity houseAreaEntity = new TextViewEntity("houseArea", subscriberEntity.minHouseArea + "-" + subscriberEntity.maxHouseArea);
            textViewEntities.add(houseAreaEntity);
        }
        if (subscriberEntity.address != null && !subscriberEntity.address.isEmpty()) {
            TextViewEntity addressEntity = new TextViewEntity("address", subscriberEntity.address);
            textViewEntities.add(addressEntity);
        }
        // Each entry from initPayNode and initHouseType becomes its own tag, using that entry's
        // title.
        if (subscriberEntity.payNodeList != null && subscriberEntity.payNodeList.size() > 0) {
            for (RadioButtonEntity payNodeEntity : subscriberEntity.payNodeList) {
                TextViewEntity payNodeTextViewEntity = new TextViewEntity("payNode", payNodeEntity.title);
                textViewEntities.add(payNodeTextViewEntity);
            }
        }
        if (subscriberEntity.houseTypeDictcodeList != null && subscriberEntity.houseTypeDictcodeList.size() > 0) {
            for (RadioButtonEntity houseTypeEntity : subscriberEntity.houseTypeDictcodeList) {
                TextViewEntity houseTypeTextViewEntity = new TextViewEntity("houseType", houseTypeEntity.title);
                textViewEntities.add(houseTypeTextViewEntity);
            }
        }

        return textViewEntities;
    }

    /**
     * 初始化房屋类型数据
     *
     * @param subscriberEntity 房源信息
     */
    private void initHouseType(SubscriberEntity subscriberEntity) {

        // housingTypeDictcode is a comma list of numeric ids. Integer.parseInt throws
        // NumberFormatException on any non-numeric piece, including one padded with spaces.
        String houseTypeStr = subscriberEntity.housingTypeDictcode;
        if (!TextUtils.isEmpty(houseTypeStr)) {
            List<RadioButtonEntity> houseTypeDictcodeList = new ArrayList<>();
            for (String houseType : houseTypeStr.split(",")) {
                RadioButtonEntity houseTypeEntity = new RadioButtonEntity();
                int id = Integer.parseInt(houseType);
                // The title comes from the dictionary cached in UserConstant. The app language
                // picks itemValue or itemValueEn, and standby1 "0" appends the commercial label
                // while any other value appends the residence label. The loop does not stop at a
                // match, so the last item with that id wins. If the dictionary is absent or
                // nothing matches, the title is left as constructed.
                if (UserConstant.houseDisposalEntity != null && UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE != null) {
                    for (HouseDisposalEntity.HouseConfig.HouseConfigItemsBean item : UserConstant.houseDisposalEntity.SYS_HOUSING_TYPE_DICTCODE.items) {
                        String title = "";
                        if (UserConstant.isZhLanguage()) {
                            title = item.itemValue;
                        } else {
                            title = item.itemValueEn;
                        }
                        if (id == item.id) {
                            if ("0".equals(item.standby1)) {
                                houseTypeEntity.title = title + "(" + getString(R.string.the_commercial) + ")";
                            } else {
                                houseTypeEntity.title = title + "(" + getString(R.string.the_residence) + ")";
                            }
                        }
                    }

                }

                houseTypeEntity.id = id;
                houseTypeDictcodeList.add(houseTypeEntity);
            }
            // The list is replaced only when the string is non-empty. Otherwise whatever list the
            // parcel carried stays on the entity.
            subscriberEntity.houseTypeDictcodeList = houseTypeDictcodeList;
        }
    }

    /**
     * Unlike initHouseType, this always assigns a new list, which is empty when payNode is empty.
     * The ids 12, 6, 4, 3, 2 and 1 map to indices 0 to 5 of pay_nodes3. Example: "12,1" gives the
     * titles payNodes[0] and payNodes[5]. Any other id keeps its id but gets no title from here.
     */
    public void initPayNode(SubscriberEntity subscriberEntity) {
        String payNodeStr = subscriberEntity.payNode;
        String[] payNodes = getResources().getStringArray(R.array.pay_nodes3);
        List<RadioButtonEntity> payNodeList = new ArrayList<>();
        if (!TextUtils.isEmpty(payNodeStr)) {
            for (String pay : payNodeStr.split(",")) {
                RadioButtonEntity payNodeEntity = new RadioButtonEntity();
                int id = Integer.parseInt(pay);
                if (id == 12) {
                    payNodeEntity.title = payNodes[0];
                } else if (id == 6) {
                    payNodeEntity.title = payNodes[1];
                } else if (id == 4) {
                    payNodeEntity.title = payNodes[2];
                } else if (id == 3) {
                    payNodeEntity.title = payNodes[3];
                } else if (id == 2) {
                    payNodeEntity.title = payNodes[4];
                } else if (id == 1) {
                    payNodeEntity.title = payNodes[5];
                }
                payNodeEntity.id = id;
                payNodeList.add(payNodeEntity);
            }
        }
        subscriberEntity.payNodeList = payNodeList;

    }


    /**
     * 初始化流式布局
     */
    private void initFluidLayout(List<TextViewEntity> textViewEntities, FluidLayout layout) {
        // A single params object with 3sp margins, converted to pixels, is shared by every tag
        // added below.
        ViewGroup.LayoutParams tvLayout = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FluidLayout.LayoutParams) tvLayout).setMargins(DisplayUtil.sp2px(this, 3), DisplayUtil.sp2px(this, 3),
                DisplayUtil.sp2px(this, 3), DisplayUtil.sp2px(this, 3));
        // Clears earlier tags so that calling this again does not duplicate them.
        if (layout.getChildCount() != 0) {
            layout.removeAllViews();
        }
        for (TextViewEntity textViewEntity : textViewEntities) {
            TextView textView = new TextView(this);
            textView.setTextColor(getResources().getColor(R.color.colorTextTag));
            textView.setBackgroundResource(R.drawable.text_bg);
            textView.setTextSize(DisplayUtil.sp2px(this, 3));
            textView.setHeight(DisplayUtil.sp2px(this, 25));
            textView.setGravity(Gravity.CENTER);
            String temp = "";
            // Only the price and area tags get a label prefix. Bedroom and bathroom text already
            // has its own label, and address, payNode and houseType show their text as is. Every
            // tag ends with a trailing space.
            switch (textViewEntity.tvTag) {
                case "price"://价格区间
                    temp = getString(R.string.price) + ":";
                    break;
                case "houseArea"://面积区间
                    temp = getString(R.string.area) + ":";
                    break;
                case "address"://地址
                    break;

            }
            textView.setText(temp + textViewEntity.tvStrText + " ");
            layout.addView(textView, tvLayout);
        }

    }

    @Override
    protected IPresenter initPresenter() {
        // There is no presenter; loadData issues the request directly.
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 and replaces the list.
        loadData(refreshLayout, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A load-more requests the next page and appends it.
        loadData(refreshLayout, true);
    }

    private void loadData(RefreshLayout refreshLayout, boolean isLoadMore) {
        // curPage changes before the request is sent, so the failure callback has to undo a
        // load-more increment.
        if (isLoadMore) {
            curPage++;
        } else {
            curPage = 1;
        }
        // Only filters that are set go into the map. Strings are skipped when empty, and numeric
        // bounds are skipped when -1. A 0 bound is still sent, even though the tags only show
        // price or area when the maximum is positive. city is always put, even when null.
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(subscriberEntity.latitude)) {
            param.put("latitude", subscriberEntity.latitude);
        }
        if (!TextUtils.isEmpty(subscriberEntity.longitude)) {
            param.put("longitude", subscriberEntity.longitude);
        }
        if (!TextUtils.isEmpty(subscriberEntity.address)) {
            param.put("address", subscriberEntity.address);
        }
        if (subscriberEntity.minPrice != -1) {
            param.put("minPrice", subscriberEntity.minPrice);
        }
        if (subscriberEntity.maxPrice != -1) {
            param.put("maxPrice", subscriberEntity.maxPrice);
        }
        if (subscriberEntity.minBedroom != -1) {
            param.put("minBedroom", subscriberEntity.minBedroom);
        }
        if (subscriberEntity.maxBedroom != -1) {
            param.put("maxBedroom", subscriberEntity.maxBedroom);
        }
        if (subscriberEntity.minBathroom != -1) {
            param.put("minBathroom", subscriberEntity.minBathroom);
        }
        if (subscriberEntity.maxBathroom != -1) {
            param.put("maxBathroom", subscriberEntity.maxBathroom);
        }

        if (subscriberEntity.minHouseArea != -1) {
            param.put("minHouseArea", subscriberEntity.minHouseArea);
        }
        if (subscriberEntity.maxHouseArea != -1) {
            param.put("maxHouseArea", subscriberEntity.maxHouseArea);
        }

        if (!TextUtils.isEmpty(subscriberEntity.payNode)) {
            param.put("payNode", subscriberEntity.payNode);
        }
        if (!TextUtils.isEmpty(subscriberEntity.housingTypeDictcode)) {
            param.put("housingTypeDictcode", subscriberEntity.housingTypeDictcode);
        }
        param.put("city", subscriberEntity.city);
        if (!TextUtils.isEmpty(subscriberEntity.bathrooms)) {
            param.put("bathrooms", subscriberEntity.bathrooms);
        }
        if (!TextUtils.isEmpty(subscriberEntity.bedrooms)) {
            param.put("bedrooms", subscriberEntity.bedrooms);
        }
        if (!TextUtils.isEmpty(subscriberEntity.parkingSpace)) {
            param.put("parkingSpace", subscriberEntity.parkingSpace);
        }
        // Sends the user token, the subscription id, the house type, the page and the page size as
        // separate arguments, with the filter map after them.
        RetrofitHelper.getInstance().getService(API.class)
                .getMemberHousingSubscribeMore(MySelfInfo.get().getToken(), subscribeId, houseType, curPage, pageSize
                        , param)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<List<SearchEntity>>() {
                    // Records whether this request was a load-more, so each callback handles the
                    // matching mode.
                    boolean isLoad = isLoadMore;

                    @Override
                    protected void onSuccess(List<SearchEntity> response) {
                        // A null response changes nothing. A refresh replaces the rows and
                        // re-enables load-more, and a short page then turns it off. Example: a
                        // refresh returning 7 rows sets them and disables load-more. A load-more
                        // returning 0 rows appends nothing and disables it.
                        if (response != null) {
                            if (isLoad) {
                                houseListAdapter.addNewData(response);
                            } else {
                                houseListAdapter.setNewData(response);
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                        if (response != null && response.size() < pageSize) {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    protected void onFailure(Exception e) {
                        super.onFailure(e);
                        if (isLoad) {
                            // Undoes the increment, so the next load-more asks for the same page
                            // again.
                            curPage--;
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // Stops whichever indicator this request started, using the RefreshLayout
                        // that was passed to the callback.
                        if (isLoad) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Left empty, since no presenter delivers data here.
     */
    @Override
    public void loadDataToView(Object data) {

    }
}
