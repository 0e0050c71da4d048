/*
 * Home screen fragment in a presenter/view split: onCreateView binds the views, attaches itself to
 * HomeFragmentPresenter, builds the adapters for developer cards, FAQ, recommendations and the
 * recently viewed list, and then asks for data for the current city. The presenter answers through
 * initViewData, which refills the banner, every list and the finance image from one
 * HomePageInfEntity and keeps that response for later spinner changes. Sticky EventBus events for
 * a city change or a login run initData again. All clicks go through one onClick switch, which
 * opens other activities, switches MainActivity pages or shows and hides sections. The adapters
 * must exist before initData runs, because its response is written straight into them.
 */
package com.torsatra.function.home.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseFragment;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.HouseDisposalEntity;
import com.torsatra.constant.KeyConstant;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.HouseEntity;
import com.torsatra.event.LoginEvent;
import com.torsatra.function.home.DevSaleAdapter;
import com.torsatra.function.home.FAQAdapter;
import com.torsatra.function.home.RecommendAdapter;
import com.torsatra.function.home.contract.HomeFragmentContract;
import com.torsatra.function.home.event.CityEvent;
import com.torsatra.function.home.model.HomePageInfEntity;
import com.torsatra.function.home.presenter.HomeFragmentPresenter;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.map.MapsTestActivity;
import com.torsatra.function.message.MessageListActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.search.ui.SearchActivity3;
import com.torsatra.function.webview.AppIntroductionActivity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.BannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页界面
 * <p>
 * V: 首页Fragment {@link HomeFragment}
 * P: 首页Presenter {@link HomeFragmentPresenter}
 */
public class HomeFragment extends BaseFragment implements HomeFragmentContract.View, View.OnClickListener {

    @BindView(R.id.bannerView)
    BannerView bannerView;

    @BindView(R.id.tv_areas)
    TextView tvAreas;//位置

    /**
     * Binding handle returned by ButterKnife.bind in onCreateView; onDestroyView releases it last,
     * after event delivery and the banner task have been stopped.
     */
    Unbinder unbinder;

    @BindView(R.id.bt_search)
    TextView btSearch;

    @BindView(R.id.heard_view)
    View heardView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.rel_title)
    RelativeLayout relTitle;

    @BindView(R.id.title_img_layout)
    FrameLayout titleImgLayout;

    @BindView(R.id.iv_sandyFinance)
    ImageView ivSandyFinance;

    @BindView(R.id.img_rel_bid_history)//竞价大厅
    ImageView imgRelBidHistory;

    @BindView(R.id.tv_rel_bid_history)
    TextView tvRelBidHistory;

    @BindView(R.id.img_introduce)
    ImageView imgIntroduce;

    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    @BindView(R.id.img_evaluate)
    ImageView imgEvaluate;

    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;

    @BindView(R.id.img_sellers)
    ImageView imgSellers;

    @BindView(R.id.tv_sellers)
    TextView tvSellers;

    @BindView(R.id.tv_renting)
    TextView tvRenting;

    @BindView(R.id.img_renting)
    ImageView imgRenting;

    @BindView(R.id.img_new_opening)
    ImageView imgNewOpening;

    @BindView(R.id.tv_new_opening)
    TextView tvNewOpening;

    @BindView(R.id.img_free_sale)
    ImageView imgFreeSale;

    @BindView(R.id.tv_free_sale)
    TextView tvFreeSale;

    @BindView(R.id.img_financial_service)
    ImageView imgFinancialService;

    @BindView(R.id.tv_financial_service)
    TextView tvFinancialService;

    @BindView(R.id.rel_renting)
    LinearLayout relRenting;

    @BindView(R.id.rel_sellers)
    LinearLayout relSellers;

    @BindView(R.id.top_search_bg)
    View topSearchBg;

    @BindView(R.id.rel_introduce)
    LinearLayout relIntroduce;

    @BindView(R.id.rel_free_sale)
    LinearLayout relFreeSale;

    @BindView(R.id.rel_financial_service)
    LinearLayout relFinancialService;

    @BindView(R.id.rel_evaluate)
    LinearLayout relEvaluate;

    @BindView(R.id.rel_bid_history)
    LinearLayout relBidHistory;

    @BindView(R.id.rel_new_opening)
    LinearLayout relNewOpening;

    @BindView(R.id.tv_unreadNum)
    TextView unreadNumTv;

    @BindView(R.id.lin_search_root)
    LinearLayout linSearchRoot;

    @BindView(R.id.lin_loans_root)
    LinearLayout linLoansRoot;

    @BindView(R.id.lin_new_open_root)
    LinearLayout linNewOpenRoot;

    @BindView(R.id.lin_sale_root)
    LinearLayout linSaleRoot;

    @BindView(R.id.rcv_dev_sale)
    RecyclerView rcvDevSale;

    @BindView(R.id.rel_map)
    RelativeLayout relMap;

    @BindView(R.id.img_icon_map)
    ImageView imgIconMap;

    @BindView(R.id.tv_map_rent)
    TextView tvMapRent;

    @BindView(R.id.tv_map_buy)
    TextView tvMapBuy;

    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;

    @BindView(R.id.tv_distance_to_cur)
    TextView tvDistanceToCur;

    @BindView(R.id.tv_map_position)
    TextView tvMapPosition;

    @BindView(R.id.spinner_like)
    NiceSpinner spinnerLike;

    @BindView(R.id.spinner_faq)
    NiceSpinner spinnerFaq;

    @BindView(R.id.rcv_like_list)
    RecyclerView rcvLike;

    @BindView(R.id.rcv_faq)
    RecyclerView rcvFaq;

    @BindView(R.id.ll_faq_title)
    LinearLayout llFaqTitle;

    @BindView(R.id.ll_like_title)
    LinearLayout llLikeTitle;

    @BindView(R.id.tv_show_more)
    TextView tvShowMore;

    @BindView(R.id.imgbt_service)
    ImageButton imgbtService;

    @BindView(R.id.recy_today_see)
    RecyclerView recyTodaySee;

    @BindView(R.id.tv_view_today_no_data)
    TextView tvViewTodayNoData;

    @BindView(R.id.tv_new_open_no_data)
    TextView tvNewOpenNoData;

    @BindView(R.id.lin_select_region)
    LinearLayout linSelectRegion;

    private List<TextView> questionViews = new ArrayList<>();
    private List<TextView> answerViews = new ArrayList<>();

    /**
     * The same list instance is handed to todaySeeAdapter, so setTodayToSee clears and refills it
     * in place rather than replacing it; a new list would leave the adapter showing the old items.
     */
    private List<HomePageInfEntity.TodayToSeeBean> todaySeeList;

    private RentSellRecyclerViewAdapter todaySeeAdapter;

    private DevSaleAdapter devSaleAdapter;

    private RecommendAdapter recommendAdapter;

    private FAQAdapter faqAdapter;

    /**
     * isBuyHousePosition is set by the map rent and buy tabs in onClick; in this class it only
     * decides which tab is drawn in the highlight color.
     */
    private boolean isBuyHousePosition, isBuyHouseQuestion;

    private boolean isSellHousePosition;

    /**
     * Latest presenter response, kept so the recommendation spinner can switch between rent and
     * sell lists without a new request; it stays null until the first response, and the spinner
     * handler returns early in that case.
     */
    private HomePageInfEntity entity;
    //用于标记当前推荐状态，0为租房，1为购房
    private int recommendedState = 0;

    private HomePageInfEntity.RecommendHousesBean maybeYouLikeEntity;

    /**
     * Because the subscription is sticky, the last CityEvent posted before registration is
     * delivered as soon as EventBusUtil.register runs in onCreateView. A city chosen while this
     * view did not exist is therefore shown and reloaded right away, replacing the label set in
     * initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        tvAreas.setText(event.city);
        initData(event.city);
    }

    /**
     * Reloads the home data for the stored current city after a login, so user-specific parts are
     * fetched again. Being sticky, a login event posted earlier is also replayed on registration,
     * which adds one more initData call after the one made in onCreateView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        initData(MySelfInfo.get().getCurCity());
    }


    @Override
    public void showAppAllMsgUnReadCount(String allMsgUnReadCount) {

    }

    /**
     * Presenter callback that fills the whole screen from one response. The FAQ list, banner,
     * recommendations, recently viewed list, finance image and developer cards are each set in
     * turn, and each step tolerates its own part of the response being null.
     */
    @Override
    public void initViewData(HomePageInfEntity entity) {
        initFaqList(entity);
        // Both the banner booth and its advert list may be missing; an empty list is passed in
        // that case so initBanner still runs and the banner is given an empty data set.
        if (entity.hs_app_index_banner_booth != null && entity.hs_app_index_banner_booth.advertList != null) {//banner图
            initBanner(entity.hs_app_index_banner_booth.advertList);
        } else {
            initBanner(new ArrayList<>());
        }
        // Gives the banner view focus after the lists have been refilled.
        setFocusable();

        if (entity.recommendHouses != null) {
            maybeYouLikeEntity = entity.recommendHouses;
            // recommendedState keeps the last spinner choice, so a reload after a city or login
            // event still shows the same tab: 0 shows the rent list and any other value shows the
            // sell list.
            if (recommendedState == 0) {
                setGuessYouLikeData(entity.recommendHouses.rent);
            } else {
                setGuessYouLikeData(entity.recommendHouses.sell);
            }
        }

        //根据最近查看
        setTodayToSee(entity.todayToSee);

        this.entity = entity;

        // Only the first advert of this booth is used; an empty or missing list leaves
        // ivSandyFinance with whatever initBanner already put in it.
        if (entity.hs_app_index_sandy_finance != null && entity.hs_app_index_sandy_finance.advertList != null) {
            List<HomePageInfEntity.HsAppIndexBanner.AdvertListBean> list =
                    entity.hs_app_index_sandy_finance.advertList;
            if (list != null && list.size() > 0) {
                HomePageInfEntity.HsAppIndexBanner.AdvertListBean bean = list.get(0);
                // initBanner has already queued a local drawable into this same view through
                // Glide; this request for the advert image is issued after it.
                ImageLoaderUtil.load(getContext(), bean.adImgUrl, ivSandyFinance);
            }
        }

        //新开盘
        if (entity != null && entity.developer != null) {
            // A developer list that is present, even an empty one, hides the no-data label; only a
            // null list shows it.
            tvNewOpenNoData.setVisibility(View.GONE);
            devSaleAdapter.setNewData(entity.developer);
        } else {
            // The adapter is cleared with an empty list so cards from an earlier city do not
            // remain on screen.
            devSaleAdapter.setNewData(new ArrayList<>());
            tvNewOpenNoData.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Picks the FAQ booth by UserConstant.curLanguageCode: the string "0" selects the cn booth and
     * any other value selects the en booth. A missing booth passes null to the adapter.
     */
    private void initFaqList(HomePageInfEntity entity) {
        if ("0".equals(UserConstant.curLanguageCode)) {
            faqAdapter.setNewData(entity.hs_app_index_question_booth_cn != null
                    ? entity.hs_app_index_question_booth_cn.articlesList : null);
        } else {
            faqAdapter.setNewData(entity.hs_app_index_question_booth_en != null
                    ? entity.hs_app_index_question_booth_en.articlesList : null);
        }
    }

    /**
     * The order of steps matters: views are bound before anything touches them, the adapters are
     * created in initRentSellView and initView before initData starts a request, and EventBus
     * registration comes last so sticky events arrive only when views and adapters are ready.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes of the layout's root element are
        // not applied against a container; ButterKnife then binds from this root.
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        getPresenter().attachView(this);//M,V,P层建立引用
        // An alpha of 0 makes the top search background fully transparent when the view is
        // created; nothing in this class changes that value afterwards.
        topSearchBg.setAlpha(0);
        //初始化视图布局
        initImageLoader();
        initRentSellView();

        initView();
        /**
         * 请求首页的网络数据 initData/
         */
        initData(MySelfInfo.get().getCurCity());

        setOnClickListener();

        setRootServiceClick(imgbtService);

        // Registered after all setup; any sticky CityEvent or LoginEvent is delivered here at once
        // and calls initData again.
        EventBusUtil.register(this);

        return view;
    }

    //初始化，地区和房源类型的spinnerView
    private void initView() {
        if (!TextUtils.isEmpty(MySelfInfo.get().getCurCity())) {
            tvAreas.setText(MySelfInfo.get().getCurCity());
        } else {
            tvAreas.setText("Dubai");//默认城市
        }

        // The spinner entries come from a resource array. Position 0 is read as rent and every
        // other position as sell, matching the values stored in recommendedState.
        String[] arr = getResources().getStringArray(R.array.spinner_entries2);
        spinnerLike.attachDataSource(Arrays.asList(arr));
        spinnerLike.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards the time before the first response and any response without
                // recommendations; the saved state is not updated in that case.
                if (entity == null || entity.recommendHouses == null) return;

                if (position == 0) {
                    setGuessYouLikeData(HomeFragment.this.entity.recommendHouses.rent);//租房
                } else {
                    setGuessYouLikeData(HomeFragment.this.entity.recommendHouses.sell);//购房
                }
                rcvLike.setVisibility(View.VISIBLE);
                // Stored so that initViewData and the show more link follow the choice. For
                // example, choosing position 1 shows the sell list, a reload keeps the sell list,
                // and show more then opens page 4.
                recommendedState = position;//记录当前推荐状态
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The FAQ spinner is hidden, so the FAQ list always follows the language code rather than
        // any spinner choice.
        spinnerFaq.setVisibility(View.GONE);
        //开发商卡片recyclerView
        rcvDevSale.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        devSaleAdapter = new DevSaleAdapter(null);
        // A developer card opens a web page built from the base HTML address and the house id. For
        // id 42 the address is Config.baseHtmlUrl followed by "#/detail?id=42", opened with the
        // housing details title.
        devSaleAdapter.setOnItemClickListener(((adapter, view, position) -> {
            HouseEntity item = (HouseEntity) adapter.getItem(position);

            String url = Config.baseHtmlUrl + "#/detail?id=" + item.getId();
            LogUtil.e("---- url == " + url);
            CommonWebViewActivity.start(
                    getActivity(), url, getString(R.string.housing_details));

        }));
        rcvDevSale.setAdapter(devSaleAdapter);

        //FAQ列表
        rcvFaq.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false) {
            // Vertical scrolling is turned off so that the list does not scroll by itself inside
            // the outer ScrollView; the page scrolls as a whole instead.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // One divider decoration instance is added to both the FAQ list and the recommendation
        // list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.bg_line_gray_divider));
        faqAdapter = new FAQAdapter(null);
        rcvFaq.addItemDecoration(dividerItemDecoration);
        rcvFaq.setAdapter(faqAdapter);

        //猜你喜欢
        rcvLike.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recommendAdapter = new RecommendAdapter(R.layout.layout_like_item, null);
        rcvLike.addItemDecoration(dividerItemDecoration);
        //添加RecyclerView的Adapter Item的监听事件
        recommendAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    // Rent and sell recommendations are both passed to setGuessYouLikeData as
                    // RentBean lists, so every item is read as RentBean here; the house id and
                    // lease type go to HouseInfActivity as extras.
                    HomePageInfEntity.RecommendHousesBean.RentBean item = (HomePageInfEntity.RecommendHousesBean.RentBean) adapter.getItem(position);

                    Intent intent = new Intent(getActivity(), HouseInfActivity.class);//从首页跳转到房屋详情界面HouseInfActivity。
                    intent.putExtra("houseId", item.id);
                    intent.putExtra("houseSellState", item.leaseType);
                    startActivity(intent);
                });
        rcvLike.setAdapter(recommendAdapter);

    }


    /**
     * Creates the recently viewed list and its adapter around the same list object and lays it out
     * horizontally; initViewData later fills it through setTodayToSee.
     */
    private void initRentSellView() {
        todaySeeList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        todaySeeAdapter = new RentSellRecyclerViewAdapter(getActivity(), todaySeeList);
        recyTodaySee.setLayoutManager(linearLayoutManager);
        recyTodaySee.setAdapter(todaySeeAdapter);

    }

    /**
     * Events are unregistered and the banner task is stopped before the views are unbound, so no
     * handler or timer touches a view after ButterKnife has released it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        bannerView.stopBannerTask();
        unbinder.unbind();
    }

    //设置Banner图
    private void initBanner(List<HomePageInfEntity.HsAppIndexBanner.AdvertListBean> list) {
        List<String> stringList = new ArrayList<>();
        for (HomePageInfEntity.HsAppIndexBanner.AdvertListBean bean : list) {
            stringList.add(bean.adImgUrl);
        }

        // Scroll interval of 2000 milliseconds; the task is started before the data is set.
        bannerView.startBannerScrollTask(2000L);
        bannerView.setData(stringList);
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().centerCrop())
                .load(R.drawable.banner_sandy_finance).into(ivSandyFinance);
    }

    /**
     * Sets the app-wide ImageLoader singleton from this fragment's activity. It runs on every
     * onCreateView, and ImageLoader ignores an init call on an instance that is already set up, so
     * only the first configuration takes effect.
     */
    private void initImageLoader() {
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity())
                .writeDebugLogs().build();
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Every view registered here is routed to onClick and handled there by its id.
     */
    private void setOnClickListener() {
        btSearch.setOnClickListener(this);
        linSelectRegion.setOnClickListener(this);
        relNewOpening.setOnClickListener(this);
        relBidHistory.setOnClickListener(this);
        relIntroduce.setOnClickListener(this);
        relEvaluate.setOnClickListener(this);
        relSellers.setOnClickListener(this);
        titleImgLayout.setOnClickListener(this);
        relRenting.setOnClickListener(this);
        relFinancialService.setOnClickListener(this);
        relFreeSale.setOnClickListener(this);
        linNewOpenRoot.setOnClickListener(this);
        linLoansRoot.setOnClickListener(this);
        linSaleRoot.setOnClickListener(this);
        tvShowMore.setOnClickListener(this);
        relMap.setOnClickListener(this);
        tvMapRent.setOnClickListener(this);
        tvMapBuy.setOnClickListener(this);

        llLikeTitle.setOnClickListener(this);
        llFaqTitle.setOnClickListener(this);

    }


    /**
     * 初始化首页Presenter {@link HomeFragmentPresenter}
     */
    @Override
    protected IPresenter initPresenter() {
        // Called by the base class to create the presenter; the presenter is given the activity,
        // while onCreateView attaches this fragment as its view.
        return new HomeFragmentPresenter(getActivity());
    }

    @Override
    public void loadDataToView(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Starts four requests for the given city: the home page data, the house dictionary only when
     * none is cached, the user info, and the unread message count. A cached dictionary is parsed
     * from the "dictionaries" preference straight into UserConstant.houseDisposalEntity, so it is
     * fetched from the server only while that string is empty.
     */
    @Override
    public void initData(String cityName) {
        ((HomeFragmentPresenter) mPresenter).getHomePGInf(cityName);

        Log.e("GG", "data = " + SharedPreferencesHelper.getString(getActivity(), "dictionaries"));
        if (SharedPreferencesHelper.getString(getActivity(), "dictionaries").isEmpty()) {
            ((HomeFragmentPresenter) mPresenter).getHouseInfDictcode();
        } else {//本地数据
            UserConstant.houseDisposalEntity = new Gson().fromJson(
                    SharedPreferencesHelper.getString(getActivity(), "dictionaries"),
                    new TypeToken<HouseDisposalEntity>() {
                    }.getType());
        }

        ((HomeFragmentPresenter) mPresenter).getUserInf();

        ((HomeFragmentPresenter) mPresenter).getAppAllMsgUnReadCount();
    }

    /**
     * Handles every click registered in setOnClickListener, choosing the action by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search:
                //点击搜索按钮跳转到搜索列表
                startActivity(new Intent(getActivity(), SearchActivity3.class));
                break;
            case R.id.rel_introduce:
                startActivity(new Intent(getActivity(), AppIntroductionActivity.class));
                break;

            case R.id.title_img_layout:
                // Messages need both a token and a loaded member code; otherwise a two-button
                // dialog is shown whose confirm button opens LoginActivity.
                if (MySelfInfo.get().getToken().isEmpty() || UserConstant.userInfEntity == null
                        || UserConstant.userInfEntity.memberCode == null) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "",
                            "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        @Override
                        public void onClickDismiss() {
                        }
                    });
                } else {
                    startActivity(new Intent(getActivity(),
                            MessageListActivity.class));
                }
                break;

            // Both views open BaseOwnerFragmentActivity with BEAN_CODE set to 10, and that code
            // decides what the activity shows.
            case R.id.rel_financial_service://出售房源
            case R.id.lin_sale_root:
                Intent intent1 = new Intent(getActivity(), BaseOwnerFragmentActivity.class);
                intent1.putExtra(KeyConstant.BEAN_CODE, 10);
                startActivity(intent1);
                break;
            // jumpAppointedPage switches MainActivity to the page with the given index; 2, 3 and 4
            // are used in this switch.
            case R.id.rel_free_sale:
                ((MainActivity) getActivity()).jumpAppointedPage(2);
                break;
            // Opens the base HTML page with an empty title and passes the current city in a bundle
            // under the key "city".
            case R.id.rel_new_opening:
            case R.id.lin_new_open_root:
                Bundle bundle = new Bundle();
                bundle.putString("city", MySelfInfo.get().getCurCity());
                CommonWebViewActivity.start(getActivity(),
                        Config.baseHtmlUrl, "", bundle);
                break;
            case R.id.rel_evaluate:
            case R.id.lin_loans_root://贷款
                // The finance page needs only a token; without one the same login dialog is shown.
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "",
                            "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        @Override
                        public void onClickDismiss() {
                        }
                    });
                } else
                    CommonWebViewActivity.start(getActivity(),
                            Config.baseHtmlUrl + "#/finance", "Sandy服务");
                break;
            case R.id.rel_renting:
            case R.id.lin_rent_root:
                ((MainActivity) getActivity()).jumpAppointedPage(3);
                break;
            case R.id.rel_sellers:
                ((MainActivity) getActivity()).jumpAppointedPage(4);
                break;
            // Bidding needs a token; when one is present, BaseOwnerFragmentActivity opens with
            // BEAN_CODE 6.
            case R.id.rel_bid_history://竞价
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "",
                            "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        @Override
                        public void onClickDismiss() {
                        }
                    });
                } else {
                    intent1 = new Intent(getActivity(), BaseOwnerFragmentActivity.class);
                    intent1.putExtra(KeyConstant.BEAN_CODE, 6);
                    getActivity().startActivity(intent1);
                }
                break;
            // Passes the text of the city label as the current city to CityChoiceActivity.
            case R.id.lin_select_region:
                CityChoiceActivity.startActivity(getActivity(), tvAreas.getText().toString());
                break;
            // isShown is true only when the view and all of its ancestors are visible, so a tap
            // shows the list whenever it is not currently on screen and hides it otherwise.
            case R.id.ll_faq_title:
                if (rcvFaq.isShown()) {
                    rcvFaq.setVisibility(View.GONE);
                } else {
                    rcvFaq.setVisibility(View.VISIBLE);
                }
                break;
            // Same toggle as the FAQ section, applied to the recommendation list; the spinner
            // handler also makes this list visible again.
            case R.id.ll_like_title:
                if (rcvLike.isShown()) {
                    rcvLike.setVisibility(View.GONE);
                } else {
                    rcvLike.setVisibility(View.VISIBLE);
                }
                break;
            // Without fine location permission, a toast is shown and the permissions in
            // MainActivity.PERMISSIONS_STORAGE are requested with request code 1. The method then
            // returns, so the map opens only on a later tap once permission has been granted.
            case R.id.rel_map:
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(R.string.app_get_permissions);
                    ActivityCompat.requestPermissions(getActivity(),
                            MainActivity.PERMISSIONS_STORAGE, 1);
                    return;
                }

                startActivity(new Intent(getActivity(), MapsTestActivity.class));

                break;
            // The rent and buy tabs set isBuyHousePosition and swap the primary and assist text
            // colors between the two labels.
            case R.id.tv_map_rent:
                isBuyHousePosition = false;
                tvMapBuy.setTextColor(
                        getResources().getColor(R.color.colorTextAssist));
                tvMapRent.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tv_map_buy:
                isBuyHousePosition = true;
                tvMapBuy.setTextColor(
                        getResources().getColor(R.color.colorPrimary));
                tvMapRent.setTextColor(
                        getResources().getColor(R.color.colorTextAssist));
                break;

            // Opens the MainActivity page that matches the recommendation tab: state 1 (sell)
            // opens page 4 and any other state opens page 3, the same indices used by rel_sellers
            // and rel_renting.
            case R.id.tv_show_more:
                if (recommendedState == 1) {
                    ((MainActivity) getActivity()).jumpAppointedPage(4);
                } else {
                    ((MainActivity) getActivity()).jumpAppointedPage(3);
                }
                break;
        }
    }

    /**
     * Replaces the adapter data with the given list; a null list is passed straight through to the
     * adapter.
     */
    private void setGuessYouLikeData(List<HomePageInfEntity.RecommendHousesBean.RentBean> list) {
        recommendAdapter.setNewData(list);
    }

    /**
     * A null list is treated as empty, so the adapter's list is cleared and the no-data label is
     * shown; otherwise the items are copied in and the label is hidden.
     */
    private void setTodayToSee(List<HomePageInfEntity.TodayToSeeBean> list) {
        todaySeeList.clear();
        todaySeeList.addAll(list == null ? new ArrayList<>() : list);
        todaySeeAdapter.notifyDataSetChanged();

        tvViewTodayNoData.setVisibility(todaySeeList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes the banner focusable, also in touch mode, and requests focus for it; initViewData
     * calls this after refilling the banner.
     */
    private void setFocusable() {
        bannerView.setFocusable(true);
        bannerView.setFocusableInTouchMode(true);
        bannerView.requestFocus();
    }

}
