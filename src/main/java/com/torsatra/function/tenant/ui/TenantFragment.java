/*
 * Shows a refreshable list of listings for one lease type, with a filter bar and a row of
 * removable filter tags, and hands list loading, view switching and dropdown panels to
 * TenantFragmentPresenter. The shared SubscriberEntity holds the active filter. The advanced
 * filter screen, sticky CityEvents and tag removal each change it, rebuild or edit the tag list in
 * mData, and then call autoRefresh, which reaches onRefresh and asks the presenter for a fresh
 * first page; load-more uses the same entity. Views are bound and the presenter attached in
 * onCreateView before any listener or refresh runs, and the event subscription is opened last
 * there and closed in onDestroyView.
 */
package com.torsatra.function.tenant.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsatra.R;
import com.torsatra.base.BaseFragment;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.constant.KeyConstant;
import com.torsatra.function.advancedfilter.AdvancedFilterActivity2;
import com.torsatra.function.advancedfilter.ConditionEntity;
import com.torsatra.function.home.event.CityEvent;
import com.torsatra.function.home.ui.CityChoiceActivity;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.map.MapSelectHouseActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.ownerchild.entity.SubscriberEntity;
import com.torsatra.function.search.ui.SearchActivity2;
import com.torsatra.function.tenant.ConditionsAdapter;
import com.torsatra.function.tenant.contract.TenantFragmentContract;
import com.torsatra.function.tenant.presenter.TenantFragmentPresenter;
import com.torsatra.until.GetLocationUtil;
import com.welvono.until.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The houseType read from the arguments decides which analytics events fire and which CityEvents
 * apply, and it is passed to the presenter and to the detail, map and filter screens.
 */
public class TenantFragment extends BaseFragment implements TenantFragmentContract.View, View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    //title
    @BindView(R.id.title_img_layout)
    LinearLayout titleImgLayout;
    @BindView(R.id.imgbt_map)
    ImageButton imgbtMap;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    //    search_bar
    @BindView(R.id.lin_search_root)
    LinearLayout linSearchRoot;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.bt_today_see)
    Button btTodaySee;
    @BindView(R.id.house_list)
    ListView houseListView;
    @BindView(R.id.title_img)
    ImageView imgbtChangeView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.imgbt_service)
    ImageButton imgbtService;
    @BindView(R.id.lin_empty)
    public LinearLayout linearEmpty;
    @BindView(R.id.lin_select_region)
    LinearLayout linSelectRegion;
    @BindView(R.id.lin_area)
    LinearLayout linArea;
    @BindView(R.id.lin_filtrate)
    LinearLayout linFiltrate;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.lin_sort)
    LinearLayout linSort;

    @BindView(R.id.text_area)
    TextView textArea;
    @BindView(R.id.tv_areas)
    TextView tvAreas;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.img_area)
    ImageView imgArea;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.img_srot)
    ImageView imgSrot;
    @BindView(R.id.img_map)
    public ImageView imgMap;
    @BindView(R.id.img_filtrate)
    ImageView imgFiltrate;
    @BindView(R.id.lin_selector)
    LinearLayout linSelector;
    @BindView(R.id.rcv_conditions)
    RecyclerView rcvConditions;
    /**
     * Adapter for the tag row; it renders mData, which the tag-building methods below edit in
     * place and then hand back through setNewData.
     */
    private ConditionsAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Lease type from the "leaseType" argument; a value of 0 takes the first branch of each
     * analytics choice in onClick.
     */
    private int houseType;
    /**
     * Tag list shown in rcvConditions; each entry's type (1 to 12) tells the removal handler which
     * SubscriberEntity field to clear.
     */
    private List<ConditionEntity> mData = new ArrayList<>();
    //列表的筛选条件
    public SubscriberEntity subscriberEntity;

    /**
     * Sticky subscription: registering in onCreateView also delivers the last posted CityEvent at
     * once, on the main thread. The same event type serves several houseTypes, so the branch below
     * decides whether the event is for this list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
//        一个eventBus要监听多个event事件，根据houseType进行监听
        if (event.entity == null || houseType != event.houseType) {
            // The event carries no filter for this list, so only the city changes: the rest of the
            // filter is kept and the list reloads with the new address.
            tvAreas.setText(event.city);
            subscriberEntity.address = event.city;
            smartRefreshLayout.autoRefresh();
        } else {
            // A matching event replaces the whole filter with its entity; the isAdded check comes
            // before getString, which throws on a fragment that is not attached.
            subscriberEntity = event.entity;
            if (
                    !isAdded()) {
                return;
            }
            // The price label goes back to its default text, since any price in the new filter
            // appears as a type-5 tag instead.
            tvPrice.setText(this.getString(R.string.price));
            setFlexlayout(subscriberEntity);
            // setFlexlayout ignores null, so a null entity keeps the old tags and skips the
            // reload.
            if (subscriberEntity != null) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when the filter button opens AdvancedFilterActivity2; the
        // returned "filtrateEntity" replaces the current filter outright.
        if (data != null && requestCode == 1) {
            subscriberEntity = data.getParcelableExtra("filtrateEntity");
            tvPrice.setText(this.getString(R.string.price));
            setFlexlayout(subscriberEntity);
            Log.e("GG", "subscriberEntity = " + subscriberEntity);
            // If the extra is absent the field becomes null, and onRefresh and onLoadMore then
            // skip loading until a non-null filter is set again.
            if (subscriberEntity != null) {
                smartRefreshLayout.autoRefresh();
            }

        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set: getArguments() returning null would throw here, and a missing
        // key reads as 0.
        houseType = this.getArguments().getInt("leaseType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container.
        View root = inflater.inflate(R.layout.fragment_tenant, null);
        // Binding must come first because every init step below touches the bound views.
        unbinder = ButterKnife.bind(this, root);
        // The presenter gets its view before initAdapter and the first refresh make use of it.
        getPresenter().attachView(this);
        setOnClickListener();
        initTitle();
        initSmartRefreshLayout();
        initAdapter();
        // initData creates the filter entity if needed and starts the first refresh.
        initData();
        setRootServiceClick(imgbtService);
        // Registered last because the sticky CityEvent is delivered during registration, and its
        // handler needs the bound views and the subscriberEntity created by initData.
        EventBusUtil.register(this);
        return root;
    }

    /**
     * Both listeners are this fragment, so every autoRefresh call in this class ends up in
     * onRefresh.
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initTitle() {
        //        切换视图图标
        imgbtChangeView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_view));
//        处理头部是否入侵系统区域
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = relTitle.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(getActivity(), 40.0F);
            relTitle.setLayoutParams(layoutParams);
        }
    }


    private void initAdapter() {
        houseListView.setDividerHeight(0);
        ((TenantFragmentPresenter) mPresenter).initAdapter(houseType, getActivity(), houseListView);
        houseListView.setOnItemClickListener((parent, view, position, id) -> {
            // Null entries in houseList ignore clicks.
            if (((TenantFragmentPresenter) mPresenter).houseList.get(position) == null) {
                return;
            }

            // An entry with advertUrl is an ad slot and opens its URL in the in-app web view;
            // other entries open the detail screen with this list's lease type and the houseId.
            if (((TenantFragmentPresenter) mPresenter).houseList.get(position).advertUrl != null) {
//                当前为中间广告位
                Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
                intent.putExtra("url", ((TenantFragmentPresenter) mPresenter).houseList.get(position).advertUrl);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), HouseInfActivity.class);
                intent.putExtra("houseSellState", houseType);
                intent.putExtra("houseId", ((TenantFragmentPresenter) mPresenter).houseList.get(position).houseId);
                startActivity(intent);
            }
        });
//        筛选条件标签列表
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rcvConditions.setLayoutManager(flexboxLayoutManager);
        mAdapter = new ConditionsAdapter(mData);
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
//                处理筛选条件的删除
            ConditionEntity item = (ConditionEntity) adapter.getItem(position);
            if (item.type == 1) {
                subscriberEntity.payNodeList.remove(item);
            } else if (item.type == 2) {
                subscriberEntity.houseTypeDictcodeList.remove(item);
            } else if (item.type == 3) {
                subscriberEntity.address = null;
            } else if (item.type == 4) {
                subscriberEntity.keyWord = null;
            } else if (item.type == 5) {
                subscriberEntity.minPrice = 0;
                subscriberEntity.maxPrice = 0;
            } else if (item.type == 6) {
                subscriberEntity.maxBedroom = 0;
                subscriberEntity.minBedroom = 0;
            } else if (item.type == 7) {
                subscriberEntity.maxBathroom = 0;
                subscriberEntity.minBathroom = 0;
            } else if (item.type == 8) {
                subscriberEntity.maxBathroom = 0;
                subscriberEntity.minBathroom = 0;
                subscriberEntity.maxBedroom = 0;
                subscriberEntity.minBedroom = 0;
            } else if (item.type == 9) {
                subscriberEntity.minHouseArea = 0;
                subscriberEntity.maxHouseArea = 0;
            } else if (item.type == 10) {
                subscriberEntity.bedrooms = null;
            } else if (item.type == 11) {
                subscriberEntity.bathrooms = null;
            } else if (item.type == 12) {
                subscriberEntity.parkingSpace = null;
            }
            // Removes the tag by position and tells the adapter about that one row; autoRefresh
            // then reloads the list with the narrowed filter.
            mData.remove(position);
            adapter.notifyItemRemoved(position);
            smartRefreshLayout.autoRefresh();
        });
        rcvConditions.setAdapter(mAdapter);
        // On first creation subscriberEntity is still null here because initData runs later, so no
        // tags appear; when the view is recreated, the filter still held by the fragment is turned
        // back into tags.
        setFlexlayout(subscriberEntity);
    }

    /**
     * Rebuilds mData from scratch: list items first, then address as type 3 and keyword as type 4,
     * then room, price and area tags. A null entity leaves mData untouched. The parameter shadows
     * the field of the same name.
     */
    private void setFlexlayout(SubscriberEntity subscriberEntity) {
        if (subscriberEntity != null) {
            mData.clear();
            // Null lists are treated as empty so that addAll does not throw.
            List<? extends ConditionEntity> payNodeList = subscriberEntity.payNodeList == null ? new ArrayList<>() : subscriberEntity.payNodeList;
            List<? extends ConditionEntity> houseTypeDictcodeList = subscriberEntity.houseTypeDictcodeList == null ? new ArrayList<>() : subscriberEntity.houseTypeDictcodeList;

            mData.addAll(payNodeList);
            mData.addAll(houseTypeDictcodeList);
            if (!TextUtils.isEmpty(subscriberEntity.address)) {
                mData.add(new ConditionEntity(3, subscriberEntity.address));
            }
            if (!TextUtils.isEmpty(subscriberEntity.keyWord)) {
                mData.add(new ConditionEntity(4, subscriberEntity.keyWord));
            }
            addBedRoomOrBathRoomsTag(subscriberEntity.bathrooms, subscriberEntity.bedrooms, subscriberEntity.parkingSpace);
            addOrUpdatePriceTag(subscriberEntity.minPrice, subscriberEntity.maxPrice);
            addOrUpdateAreaTag(subscriberEntity.minHouseArea, subscriberEntity.maxHouseArea);
        }
    }

    /**
     * Builds up to three tags from comma-separated strings; each one retitles an existing tag of
     * its type or is appended. Example: bedrooms "100,2,3" gives the studio label, a comma, the
     * unit-type label and a colon, then "2,3", so "<studio>,<unit_type>:2,3", while "100" alone
     * gives just the studio label once the trailing comma is cut.
     */
    private void addBedRoomOrBathRoomsTag(String bathrooms, String bedrooms, String parkingSpace) {
        if (!TextUtils.isEmpty(bedrooms)) {
            StringBuilder stringBuilder = new StringBuilder();
            String[] bedroomsArr = bedrooms.split(",");
            // "100" is printed as the studio string and never as a number; the unit-type prefix
            // follows it only when other values come after it.
            if (bedrooms.startsWith("100")) {
                stringBuilder.append(getString(R.string.studio) + ",");
                if (bedroomsArr.length > 1) {
                    stringBuilder.append(getString(R.string.unit_type) + ":");
                }
            } else {
                if (bedroomsArr.length > 0) {
                    stringBuilder.append(getString(R.string.unit_type) + ":");
                }
            }
            for (String str : bedroomsArr) {
                if (!str.equals("100")) {
                    stringBuilder.append(str + ",");
                }
            }
            String bedTag = stringBuilder.toString();
            // Cuts the single trailing comma that the loop leaves.
            if (bedTag.endsWith(",")) {
                bedTag = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            boolean flag = false;
            // At most one type-10 tag is kept: an existing one is retitled rather than duplicated.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).type == 10) {
                    mData.get(i).title = bedTag;
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                mData.add(new ConditionEntity(10, bedTag));
            }
            // setNewData after each tag keeps the adapter showing the current mData.
            mAdapter.setNewData(mData);
        }

        // Bathroom values are listed as given; for example "1,2" gives "<bathroom_number2>:1,2".
        if (!TextUtils.isEmpty(bathrooms)) {
            StringBuilder stringBuilder = new StringBuilder();
            String[] bathroomsArr = bathrooms.split(",");
            if (bathroomsArr.length > 0) {
                stringBuilder.append(getString(R.string.bathroom_number2) + ":");
            }
            for (String str : bathroomsArr) {
                stringBuilder.append(str + ",");
            }
            String bathTag = stringBuilder.toString();
            if (bathTag.endsWith(",")) {
                bathTag = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            boolean flag = false;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).type == 11) {
                    mData.get(i).title = bathTag;
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                mData.add(new ConditionEntity(11, bathTag));
            }
            mAdapter.setNewData(mData);
        }

        // A parking value of "0" is shown with the null_m string; for example "0,2" gives
        // "<parking>:<null_m>,2".
        if (!TextUtils.isEmpty(parkingSpace)) {
            StringBuilder stringBuilder = new StringBuilder();
            String[] parkingSpaceArr = parkingSpace.split(",");
            if (parkingSpaceArr.length > 0) {
                stringBuilder.append(getString(R.string.parking) + ":");
            }
            for (String str : parkingSpaceArr) {
                if (str.equals("0")) {
                    stringBuilder.append(getString(R.string.null_m) + ",");
                } else {
                    stringBuilder.append(str + ",");
                }
            }
            String parkingTag = stringBuilder.toString();
            if (parkingTag.endsWith(",")) {
                parkingTag = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            boolean flag = false;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).type == 12) {
                    mData.get(i).title = parkingTag;
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                mData.add(new ConditionEntity(12, parkingTag));
            }
            mAdapter.setNewData(mData);
        }
    }

    /**
     * Formats the area range as one type-9 tag, only when either bound is positive; zero or less
     * means no bound. For example, 500 and 1200 give "500SqFt-1200SqFt", 0 and 1200 give
     * "0SqFt-1200SqFt", and 500 and 0 give "500SqFt+", because the open-ended case rewrites min
     * and leaves max empty.
     */
    public void addOrUpdateAreaTag(int minSize, int maxSize) {
        if (minSize > 0 || maxSize > 0) {
            boolean flag = false;
            String min = "";
            String max = "";
            if (minSize <= 0) {
                min = "0SqFt-";
            } else {
                min = minSize + "SqFt-";
            }
            if (maxSize <= 0) {
                min = minSize + "SqFt+";
            } else {
                max = maxSize + "SqFt";
            }
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).type == 9) {
                    mData.get(i).title = min + max;
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                mData.add(new ConditionEntity(9, min + max));
            }
        }
        // Runs even when no tag was added, so the adapter always gets the current mData.
        mAdapter.setNewData(mData);
    }

    /**
     * Uses the same scheme for price in thousands, with float division so that 1500 shows as 1.5.
     * For example, 1500 and 3000 give "1.5-3.0K", 0 and 3000 give "0K-3.0K", and 1500 and 0 give
     * "1.5K+"; only the upper bound or the open-ended form carries the K.
     */
    public void addOrUpdatePriceTag(int minPrice, int maxPrice) {
        if (minPrice > 0 || maxPrice > 0) {
            boolean flag = false;
            String min = "";
            String max = "";
            if (minPrice <= 0) {
                min = "0K-";
            } else {
                min = Math.abs((float) minPrice / 1000) + "-";
            }
            if (maxPrice <= 0) {
                min = Math.abs((float) minPrice / 1000) + "K+";
            } else {
                max = Math.abs((float) maxPrice / 1000) + "K";
            }
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).type == 5) {
                    mData.get(i).title = min + max;
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                mData.add(new ConditionEntity(5, min + max));
            }
        }
        mAdapter.setNewData(mData);
    }

    /**
     * Drops only the first type-5 tag and leaves the filter's price fields as they are.
     */
    public void removePriceTag() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).type == 5) {
                mData.remove(i);
                break;
            }
        }
        mAdapter.setNewData(mData);
    }

    /**
     * Keeps an existing filter, so only a fresh fragment gets an empty SubscriberEntity, and the
     * refresh started here queries with it. The city label comes from MySelfInfo's current city,
     * with a fixed default label when none is stored.
     */
    public void initData() {
        if (subscriberEntity == null) {
            subscriberEntity = new SubscriberEntity();
        }
        smartRefreshLayout.autoRefresh();
        if (!TextUtils.isEmpty(MySelfInfo.get().getCurCity())) {
            tvAreas.setText(MySelfInfo.get().getCurCity());
        } else {
//             如果此处城市为空的话，进入到主页是显示的默认城市的为Dubai
            tvAreas.setText("Dubai");
        }
    }

    /**
     * Sends clicks from the filter bar, search, today-see, title image and map to onClick, and
     * makes the map button visible.
     */
    private void setOnClickListener() {
        linSelectRegion.setOnClickListener(this);
        linArea.setOnClickListener(this);
        linFiltrate.setOnClickListener(this);
        linSort.setOnClickListener(this);
        linPrice.setOnClickListener(this);

        btSearch.setOnClickListener(this);
        btTodaySee.setOnClickListener(this);
        titleImgLayout.setOnClickListener(this);
        imgMap.setOnClickListener(this);
        imgbtChangeView.setOnClickListener(this);
        imgMap.setVisibility(View.VISIBLE);
    }


    @Override
    protected IPresenter initPresenter() {
        // Returns a presenter of the type that the rest of this class casts mPresenter to.
        return new TenantFragmentPresenter(getActivity());
    }

    @Override
    public void loadDataToView(Object obj) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here matches the view's lifetime, and unregistering stops CityEvents from
        // reaching views that no longer exist.
        unbinder.unbind();
        EventBusUtil.unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        // Each analytics choice that depends on lease type takes its first token when houseType is
        // 0 and the other one otherwise; the case then opens the matching screen or panel.
        switch (v.getId()) {
            case R.id.bt_search:
                if (houseType == 0) {
                    AdjustEvent adjustEvent = new AdjustEvent("uvf9zb");
                    Adjust.trackEvent(adjustEvent);
                } else {
                    AdjustEvent adjustEvent = new AdjustEvent("9akp92");
                    Adjust.trackEvent(adjustEvent);
                }
                startActivity(new Intent(getActivity(), SearchActivity2.class));
                break;
            case R.id.bt_today_see:
                AdjustEvent adjustEvent = new AdjustEvent("abqnhy");
                Adjust.trackEvent(adjustEvent);
                Intent intent3 = new Intent(getActivity(), BaseOwnerFragmentActivity.class);
                intent3.putExtra(KeyConstant.BEAN_CODE, 10);
                startActivity(intent3);
                break;
            case R.id.img_map:
                // The coordinates from GetLocationUtil are sent as strings, along with the lease
                // type.
                Intent intent = new Intent(getActivity(), MapSelectHouseActivity.class);
                intent.putExtra("latitude", String.valueOf(GetLocationUtil.getInstance().getLatitude()));
                intent.putExtra("longitude", String.valueOf(GetLocationUtil.getInstance().getLongitude()));
                intent.putExtra("leaseType", houseType);
                startActivity(intent);
                break;
            case R.id.title_img:
                ((TenantFragmentPresenter) mPresenter).changeView(imgbtChangeView);
                break;
            case R.id.lin_select_region:
                // The city chooser receives the label text now shown.
                CityChoiceActivity.startActivity(getActivity(), tvAreas.getText().toString());
                break;
            case R.id.lin_area:
                ((TenantFragmentPresenter) mPresenter).showSelectoerPositionView(linSelector, imgArea, textArea);
                break;
            case R.id.lin_filtrate:
//                出售和出租分别发送筛选器对应的start事件打点
                if (houseType == 0) {
                    AdjustEvent adjustEvent1 = new AdjustEvent("p0w748");
                    Adjust.trackEvent(adjustEvent1);
                } else {
                    AdjustEvent adjustEvent1 = new AdjustEvent("on7ol0");
                    Adjust.trackEvent(adjustEvent1);
                }
                Intent intent2 = new Intent(getActivity(), AdvancedFilterActivity2.class);
                intent2.putExtra("houseType", houseType);
                intent2.putExtra("entity", subscriberEntity);
                // Request code 1 is what onActivityResult checks; the current filter goes along as
                // "entity".
                startActivityForResult(intent2, 1);
                break;
            case R.id.lin_sort:
                if (houseType == 0) {
                    AdjustEvent adjustEvent2 = new AdjustEvent("6m9o6r");
                    Adjust.trackEvent(adjustEvent2);
                } else {
                    AdjustEvent adjustEvent2 = new AdjustEvent("ebp2bl");
                    Adjust.trackEvent(adjustEvent2);
                }
                ((TenantFragmentPresenter) mPresenter).showSortView(tvSort, imgSrot, linSelector);
                break;
            case R.id.lin_price:
                if (houseType == 0) {
                    AdjustEvent adjustEvent2 = new AdjustEvent("6hc95d");
                    Adjust.trackEvent(adjustEvent2);
                } else {
                    AdjustEvent adjustEvent2 = new AdjustEvent("5i6zhl");
                    Adjust.trackEvent(adjustEvent2);
                }
                ((TenantFragmentPresenter) mPresenter).showPriceView2(tvPrice, imgPrice, houseType, linSelector);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Both loaders skip when there is no filter. The first presenter argument is true for
        // load-more and false for refresh, and the city is read from MySelfInfo on each call,
        // apart from subscriberEntity.address.
        if (subscriberEntity != null) {
            String city = MySelfInfo.get().getCurCity();
            ((TenantFragmentPresenter) mPresenter).getAdvancedFilterData(true, houseType, city, subscriberEntity);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both pull-to-refresh and every autoRefresh call reach this method.
        if (subscriberEntity != null) {
            String city = MySelfInfo.get().getCurCity();
            ((TenantFragmentPresenter) mPresenter).getAdvancedFilterData(false, houseType, city, subscriberEntity);
        }
    }
}
