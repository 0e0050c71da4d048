/*
 * Home screen fragment that shows a banner, a recommended-house list, an FAQ list and a developer
 * direct-sale list, and routes taps on its tiles to other screens. onCreateView binds the views,
 * attaches the presenter, creates the adapters and then calls initData, which asks the presenter
 * for home data, user info, the unread count and, unless cached, the house dictionary. The
 * presenter answers through initViewData and showAppAllMsgUnReadCount. Data is reloaded on sticky
 * city and login events and on every onResume after the first. The stored entity and
 * recommendedState let the spinner, later reloads and the show-more link agree on rent versus
 * sell.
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

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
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
import com.torsatra.base.utils.DisplayUtil;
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
import com.torsatra.function.invite.InviteFriendsActivity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.map.MapsTestActivity;
import com.torsatra.function.message.MessageListActivity;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.search.ui.SearchActivity3;
import com.torsatra.function.webview.AppIntroductionActivity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.ToastUtils;
import com.torsatra.view.SpaceItemDecoration2;
import com.welvono.until.ImageLoaderUtil;
import com.welvono.view.BannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment2 extends BaseFragment implements HomeFragmentContract.View, View.OnClickListener {
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.rcv_like_list)
    RecyclerView rcvLike;
    @BindView(R.id.iv_sandyFinance)
    ImageView ivSandyFinance;
    @BindView(R.id.tv_areas)
    TextView tvAreas;
    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.lin_select_region)
    LinearLayout linSelectRegion;
    @BindView(R.id.tv_map_position)
    TextView tvMapPosition;
    @BindView(R.id.tv_distance_to_cur)
    TextView tvDistanceToCur;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_map_buy)
    TextView tvMapBuy;
    @BindView(R.id.tv_map_rent)
    TextView tvMapRent;
    @BindView(R.id.lin_loans_root)
    LinearLayout linLoansRoot;
    @BindView(R.id.lin_new_open_root)
    LinearLayout linNewOpenRoot;
    @BindView(R.id.rcv_dev_sale)
    RecyclerView rcvDevSale;
    @BindView(R.id.tv_new_open_no_data)
    TextView tvNewOpenNoData;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.heard_view)
    View heardView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.top_search_bg)
    View topSearchBg;
    @BindView(R.id.lin_search_root)
    LinearLayout linSearchRoot;
    @BindView(R.id.lin_show_more)
    LinearLayout linShowMore;
    @BindView(R.id.spinner_like)
    NiceSpinner spinnerLike;
    @BindView(R.id.spinner_faq)
    NiceSpinner spinnerFaq;
    @BindView(R.id.rcv_faq)
    RecyclerView rcvFaq;
    @BindView(R.id.title_img_layout)
    LinearLayout titleImgLayout;
    @BindView(R.id.tv_unreadNum)
    TextView unreadNumTv;
    @BindView(R.id.ll_faq_title)
    LinearLayout llFaqTitle;
    @BindView(R.id.ll_like_title)
    LinearLayout llLikeTitle;
    @BindView(R.id.lin_sandy_finance)
    LinearLayout linSandyFinance;
    @BindView(R.id.lin_invite_friends)
    LinearLayout linInviteFriends;
    @BindView(R.id.lin_login)
    LinearLayout linLogin;
    @BindView(R.id.imgbt_service)
    ImageButton imgbtService;
    @BindView(R.id.lin_view_today)
    LinearLayout linViewToday;
    @BindView(R.id.rel_map)
    RelativeLayout relMap;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.img_icon_map)
    ImageView imgIconMap;
    private RecommendAdapter recommendAdapter;
    private FAQAdapter faqAdapter;
    private DevSaleAdapter devSaleAdapter;
    /**
     * Holds the last recommendHouses object passed to initViewData.
     */
    private HomePageInfEntity.RecommendHousesBean maybeYouLikeEntity;
    private List<TextView> questionViews = new ArrayList<>();
    private List<TextView> answerViews = new ArrayList<>();
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * must not be touched after unbind.
     */
    Unbinder unbinder;
    /**
     * Set only by the map buy and rent tab clicks, which also swap the two tabs' text colors.
     */
    private boolean isBuyHousePosition;
    private boolean isBuyHouseQuestion;
    private boolean isSellHousePosition;
    /**
     * Last non-null home data; the recommend spinner reads it to switch between the rent and sell
     * lists without a new request.
     */
    private HomePageInfEntity entity;
    //推荐内容状态：0 租房，1 售房（默认0）
    private int recommendedState = 0;
    //是否第一次加载当前Fragment(而非从其他界面返回)，true说明是第一次加载，onResume时不需要刷新数据。
    private boolean isActivityCreate = true;

    /**
     * Sticky, so the last posted CityEvent is also handled after registration, on the main thread.
     * An empty city leaves the label unchanged but still reloads with that value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        if (!TextUtils.isEmpty(event.city)) {
            tvAreas.setText(event.city);
        }
        initData(event.city);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already loaded once, so only returns from other screens trigger a
        // reload here; the flag is cleared after the first resume.
        if (!isActivityCreate) {
            initData(MySelfInfo.get().getCurCity());
        }
        isActivityCreate = false;
    }

    /**
     * Sticky main-thread handler: shows the login row when no "token" is stored, hides it
     * otherwise, then reloads for the current city so user-specific data follows the login state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (SharedPreferencesHelper.getString(getActivity(), "token").isEmpty()) {
            linLogin.setVisibility(View.VISIBLE);
        } else {
            linLogin.setVisibility(View.GONE);
        }
        initData(MySelfInfo.get().getCurCity());
    }

    @Override
    public void initViewData(HomePageInfEntity entity) {
        if (entity == null) {
            return;
        }
        initFaqList(entity);
        //填充广告数据 (如果有数据显示轮播)
        if (entity.hs_app_index_banner_booth != null && entity.hs_app_index_banner_booth.advertList != null&&entity.hs_app_index_banner_booth.advertList.size()!=0) {
            initBanner(entity.hs_app_index_banner_booth.advertList);
        } else {
            bannerView.setVisibility(View.GONE);
        }
        // Runs on every refresh, after the banner step.
        setFocusable();
        //填充为你推荐的数据
        if (entity.recommendHouses != null) {
            maybeYouLikeEntity = entity.recommendHouses;
            // Picks the list that matches the spinner's last choice, so a reload keeps the user's
            // rent or sell selection, e.g. recommendedState 1 shows recommendHouses.sell.
            if (recommendedState == 0) {
                setGuessYouLikeData(entity.recommendHouses.rent);
            } else {
                setGuessYouLikeData(entity.recommendHouses.sell);
            }
        }
        this.entity = entity;
        // Only the first finance advert is used. Its image is requested after initBanner has
        // placed the local drawable into the same view.
        if (entity.hs_app_index_sandy_finance != null && entity.hs_app_index_sandy_finance.advertList != null) {
            List<HomePageInfEntity.HsAppIndexBanner.AdvertListBean> advertList = entity.hs_app_index_sandy_finance.advertList;
            if (advertList != null && advertList.size() > 0) {
                HomePageInfEntity.HsAppIndexBanner.AdvertListBean bean = advertList.get(0);
                ImageLoaderUtil.load(getContext(), bean.adImgUrl, ivSandyFinance);
            }
        }
        //填充开发商直售数据
        if (entity != null && entity.developer != null) {
            // A null developer list clears the adapter and shows the no-data text, so stale cards
            // never stay visible.
            tvNewOpenNoData.setVisibility(View.GONE);
            devSaleAdapter.setNewData(entity.developer);
        } else {
            devSaleAdapter.setNewData(new ArrayList<>());
            tvNewOpenNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAppAllMsgUnReadCount(String num) {
        unreadNumTv.setVisibility(View.VISIBLE);
        if (Integer.valueOf(num) > 99) {
            unreadNumTv.setText("99+");
        } else {
            unreadNumTv.setText(num);
        }
    }

    //按当前语言填充FAQ列表
    private void initFaqList(HomePageInfEntity entity) {
        // Language code "0" selects the cn question booth and any other code selects en. When the
        // chosen booth is null, the adapter keeps whatever list it already had.
        if ("0".equals(UserConstant.curLanguageCode)) {
            if (entity.hs_app_index_question_booth_cn != null) {
                faqAdapter.setNewData(entity.hs_app_index_question_booth_cn.articlesList);
            }
        } else {
            if (entity.hs_app_index_question_booth_en != null) {
                faqAdapter.setNewData(entity.hs_app_index_question_booth_en.articlesList);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is bound before any field is used. The presenter is attached before initData
        // issues its requests. initView creates the adapters that initViewData fills, so it must
        // run before the data can arrive.
        View view = inflater.inflate(R.layout.fragment_home2, null);
        unbinder = ButterKnife.bind(this, view);
        getPresenter().attachView(this);
        // The search background starts fully transparent.
        topSearchBg.setAlpha(0f);
        initImageLoader();
        initView();
        initData(MySelfInfo.get().getCurCity());
        setOnClickListener();
        setRootServiceClick(imgbtService);
        EventBusUtil.register(this);
        // Shows the login row when the token is empty; otherwise the row keeps its layout
        // visibility until onLoginEvent updates it.
        if (MySelfInfo.get().getToken().isEmpty()) {
            linLogin.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void initView() {
        // The area label falls back to the fixed text "Dubai" when no current city is stored.
        if(!TextUtils.isEmpty(MySelfInfo.get().getCurCity())){
            tvAreas.setText(MySelfInfo.get().getCurCity());
        } else {
            tvAreas.setText("Dubai");
        }
        String[] arraySpinner = getResources().getStringArray(R.array.spinner_entries2);
        spinnerLike.attachDataSource(Arrays.asList(arraySpinner));
        spinnerLike.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Taps before any data has arrived are ignored and, because the method returns
                // first, they are not stored in recommendedState either.
                if (entity == null || entity.recommendHouses == null) {
                    return;
                }
                // Position 0 shows the rent list and every other position shows the sell list. The
                // position is then stored, so initViewData and the show-more link follow it.
                if (position == 0) {
                    setGuessYouLikeData(entity.recommendHouses.rent);
                } else {
                    setGuessYouLikeData(entity.recommendHouses.sell);
                }
                // Forces the list open even if the title tap had collapsed it.
                rcvLike.setVisibility(View.VISIBLE);
                recommendedState = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerFaq.setVisibility(View.GONE);

        // Horizontal card row with 11dp spacing converted to pixels.
        rcvDevSale.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcvDevSale.addItemDecoration(new SpaceItemDecoration2(DisplayUtil.dp2px(getActivity(), 11)));
        devSaleAdapter = new DevSaleAdapter(null);
        devSaleAdapter.setOnItemClickListener((adapter, view, position) -> {
            HouseEntity item = (HouseEntity) adapter.getItem(position);
            // Opens the house detail page in a web view, e.g. an item with id 42 gives
            // Config.baseHtmlUrl + "#/detail?id=42".
            String url = Config.baseHtmlUrl + "#/detail?id=" + item.getId();
            LogUtil.e("---- url == " + url);
            CommonWebViewActivity.start(getActivity(), url, getString(R.string.housing_details));
        });
        rcvDevSale.setAdapter(devSaleAdapter);

        rcvFaq.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Gray divider drawn between FAQ rows.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_line_gray_divider));
        rcvFaq.addItemDecoration(itemDecoration);
        faqAdapter = new FAQAdapter(null);
        rcvFaq.setAdapter(faqAdapter);

        rcvLike.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Rent and sell lists share the RentBean type, so the click cast below holds for either
        // list.
        recommendAdapter = new RecommendAdapter(R.layout.item_house_small_img2, null);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomePageInfEntity.RecommendHousesBean.RentBean item = (HomePageInfEntity.RecommendHousesBean.RentBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), HouseInfActivity.class);
            // Passes the house id and its leaseType as the sell state to the house detail screen.
            intent.putExtra("houseId", item.id);
            intent.putExtra("houseSellState", item.leaseType);
            startActivity(intent);
        });
        rcvLike.setAdapter(recommendAdapter);

    }

    //设置各个控件点击事件
    private void setOnClickListener() {
        // Every view registered here is dispatched by onClick below through its view id.
        btSearch.setOnClickListener(this);
        linSelectRegion.setOnClickListener(this);
        linNewOpenRoot.setOnClickListener(this);
        linLoansRoot.setOnClickListener(this);
        tvShowMore.setOnClickListener(this);
        relMap.setOnClickListener(this);
        tvMapRent.setOnClickListener(this);
        tvMapBuy.setOnClickListener(this);
        titleImgLayout.setOnClickListener(this);
        llLikeTitle.setOnClickListener(this);
        llFaqTitle.setOnClickListener(this);
        linViewToday.setOnClickListener(this);
        linInviteFriends.setOnClickListener(this);
        linLogin.setOnClickListener(this);
        linSandyFinance.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus so sticky events no longer reach this fragment, stops the
        // banner's scroll task, then unbinds the views, in that order, so no handler runs against
        // released views.
        super.onDestroyView();
        EventBusUtil.unregister(this);
        bannerView.stopBannerTask();
        unbinder.unbind();
    }

    //添加广告栏数据，并添加点击事件的跳转
    private void initBanner(List<HomePageInfEntity.HsAppIndexBanner.AdvertListBean> advertList) {
        // When bannerView.count is above zero, the method returns at once, so later refreshes
        // neither restart the scroll task nor replace the images or the click listener.
        if(bannerView.count>0){
            return;
        }
        List<String> advertImgUrlList = new ArrayList<>();
        for (HomePageInfEntity.HsAppIndexBanner.AdvertListBean bean : advertList) {
            advertImgUrlList.add(bean.adImgUrl);
        }
        // The auto-scroll task is started with 3000 before the image URLs are handed over, and
        // setData is skipped when the list is empty.
        bannerView.startBannerScrollTask(3000);
        if (advertImgUrlList.size() > 0) {
            bannerView.setData(advertImgUrlList);
        }
        // location indexes the advertList captured when the banner was first filled. A null
        // adClazz does nothing, "0" opens adLink in a web view with an empty title, "1" parses a
        // house link, and any other value does nothing.
        bannerView.setOnClickListener((BannerView.BannerOnClickListener) location -> {
            if (advertList.get(location).adClazz == null) {
                return;
            }
            switch (advertList.get(location).adClazz) {
                case "0":
                    CommonWebViewActivity.start(getActivity(), advertList.get(location).adLink, "");
                    break;
                case "1":
                    int houseId = -1;
                    int houseType = -1;
                    // Example: adLink "houseId=12&houseType=1" splits into two parts and gives
                    // houseId 12 and houseType 1. A null link or a non-numeric value is caught and
                    // keeps whatever was parsed so far. Navigation happens only when houseId is no
                    // longer -1.
                    String link = advertList.get(location).adLink;
                    try {
                        String[] split = link.split("&");
                        for (String anData : split) {
                            if (anData.startsWith("houseId=")) {
                                houseId = Integer.parseInt(anData.replace("houseId=", ""));
                            } else if (anData.startsWith("houseType=")) {
                                houseType = Integer.parseInt(anData.replace("houseType=", ""));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (houseId != -1) {
                        Intent intent = new Intent(getActivity(), HouseInfActivity.class);
                        intent.putExtra("houseSellState", houseType);
                        intent.putExtra("houseId", houseId);
                        startActivity(intent);
                    }
                    break;
            }
        });
        // Places the local finance drawable into ivSandyFinance with a center crop.
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(this).applyDefaultRequestOptions(requestOptions).load(R.drawable.banner_sandy_finance).into(ivSandyFinance);
    }

    private void initImageLoader() {
        // Sets up the Universal Image Loader singleton with debug logging on each onCreateView.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity())
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(configuration);
    }

    @Override
    public void initData(String city) {
        ((HomeFragmentPresenter) mPresenter).getHomePGInf(city);
        Log.e("GG", "data = "+ SharedPreferencesHelper.getString(getActivity(), "dictionaries"));
        // The house dictionary is cached as JSON under "dictionaries". An empty value makes the
        // presenter fetch it, while a stored value is parsed with Gson into
        // UserConstant.houseDisposalEntity without a request.
        if (SharedPreferencesHelper.getString(getActivity(), "dictionaries").isEmpty()) {
            ((HomeFragmentPresenter) mPresenter).getHouseInfDictcode();
        } else {
            UserConstant.houseDisposalEntity = new Gson().fromJson(SharedPreferencesHelper.getString(getActivity(), "dictionaries"), new TypeToken<HouseDisposalEntity>() {
            }.getType());
        }
        ((HomeFragmentPresenter) mPresenter).getUserInf();
        ((HomeFragmentPresenter) mPresenter).getAppAllMsgUnReadCount();
    }

    @Override
    protected IPresenter initPresenter() {
        // The presenter is built on the host activity; initData casts mPresenter back to this
        // type.
        return new HomeFragmentPresenter(getActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadDataToView(Object data) {

    }


//-----------------------------------------------点击事件-----------------------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search:
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_SEARCH"));
                // Started through the activity with request code 1, so the result goes to the
                // activity's onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(new Intent(getActivity(), SearchActivity3.class), 1);
                break;
            case R.id.lin_select_region:
                // Passes the label's current text so the city chooser knows the current selection.
                CityChoiceActivity.startActivity(getActivity(), tvAreas.getText().toString());
                break;
            case R.id.lin_new_open_root:
            case R.id.rel_new_opening:
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_NEW_OPEN"));
                Bundle bundle = new Bundle();
                // The web view gets the current city in a bundle under the key "city".
                bundle.putString("city", MySelfInfo.get().getCurCity());
                CommonWebViewActivity.start(getActivity(), Config.baseHtmlUrl, getString(R.string.direct_from_developer1), bundle);
                break;
            case R.id.rel_bid_history:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Intent bidIntent = new Intent(getActivity(), BaseOwnerFragmentActivity.class);
                // Opens the owner screen with BEAN_CODE 6.
                bidIntent.putExtra(KeyConstant.BEAN_CODE, 6);
                getActivity().startActivity(bidIntent);
                break;
            case R.id.lin_rent_root:
            case R.id.rel_renting:
                ((MainActivity) getActivity()).jumpAppointedPage(3);
                break;
            case R.id.rel_free_sale:
                ((MainActivity) getActivity()).jumpAppointedPage(2);
                break;
            case R.id.rel_sellers:
                ((MainActivity) getActivity()).jumpAppointedPage(4);
                break;
            case R.id.rel_introduce:
                startActivity(new Intent(getActivity(),AppIntroductionActivity.class));
                break;
            case R.id.rel_map:
                // Without fine location permission, a toast is shown and
                // MainActivity.PERMISSIONS_STORAGE is requested with code 1, and the map does not
                // open on this tap.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast(R.string.app_get_permissions);
                    ActivityCompat.requestPermissions(getActivity(),
                            MainActivity.PERMISSIONS_STORAGE, 1);
                    return;
                }
                startActivity(new Intent(getActivity(), MapsTestActivity.class));
                break;
            case R.id.tv_map_buy:
                isBuyHousePosition = true;
                tvMapBuy.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvMapRent.setTextColor(getResources().getColor(R.color.colorTextAssist));
                break;
            case R.id.tv_map_rent:
                isBuyHousePosition = false;
                tvMapBuy.setTextColor(getResources().getColor(R.color.colorTextAssist));
                tvMapRent.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tv_show_more:
                // Follows the recommended list's state: 1 (sell) jumps to page 4, any other value
                // to page 3, the same pages the sellers and renting tiles use.
                if (recommendedState == 1) {
                    ((MainActivity) getActivity()).jumpAppointedPage(4);
                } else {
                    ((MainActivity) getActivity()).jumpAppointedPage(3);
                }
                break;
            case R.id.title_img_layout:
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.ll_faq_title:
                // isShown is also false when an ancestor is hidden, in which case the tap makes
                // the list visible.
                if (rcvFaq.isShown()) {
                    rcvFaq.setVisibility(View.GONE);
                } else {
                    rcvFaq.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_like_title:
                // The show-more row is hidden and shown together with the recommended list.
                if (rcvLike.isShown()) {
                    linShowMore.setVisibility(View.GONE);
                    rcvLike.setVisibility(View.GONE);
                } else {
                    rcvLike.setVisibility(View.VISIBLE);
                    linShowMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_sandy_finance:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        @Override
                        public void onClickDismiss() {

                        }
                    });
                    return;
                }
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_FINANCE"));
                CommonWebViewActivity.start(getActivity(), Config.baseHtmlUrl + "#/finance", getString(R.string.sandy_financial));
                break;
            case R.id.lin_invite_friends:
                if (MySelfInfo.get().getToken().isEmpty()) {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", "", "", "", new DialogUtils.DialogOnClickListener() {
                        @Override
                        public void onClickSure() {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        @Override
                        public void onClickDismiss() {
                        }
                    });
                    return;
                }
                // Reads id and memberCode from UserConstant.userInfEntity, which must be non-null
                // once a token exists.
                InviteFriendsActivity.start(getActivity(), UserConstant.userInfEntity.id, UserConstant.userInfEntity.memberCode);
                break;
            case R.id.lin_view_today:
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_VIEW_TODAY"));
                Intent intent = new Intent(getActivity(), BaseOwnerFragmentActivity.class);
                // Opens the owner screen with BEAN_CODE 10.
                intent.putExtra(KeyConstant.BEAN_CODE, 10);
                startActivity(intent);
                break;
            case R.id.lin_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    private void setGuessYouLikeData(List<HomePageInfEntity.RecommendHousesBean.RentBean> data) {
            // Replaces the recommended list's contents with the given rent or sell list.
            recommendAdapter.setNewData(data);
    }

    private void setFocusable() {
        // Makes the banner focusable, also in touch mode, and gives it focus after each data
        // refresh.
        bannerView.setFocusable(true);
        bannerView.setFocusableInTouchMode(true);
        bannerView.requestFocus();
    }
}
