/*
 * Shows a pageable list of rental listings and turns search input into the SearchConditionEntity
 * that the presenter loads with. Keyword picks go through setKeyWord, and sticky EventBus events
 * go through getJsSearch or getH5Search. Each of these resets or replaces the conditions and calls
 * autoRefresh, which fires onRefresh to fetch the first page; onLoadMore fetches the next page
 * with the same conditions. onCreateView must bind views and run initAdapter, which creates the
 * condition objects, before it registers with EventBus. Touch and scroll listeners on the list
 * slide the toolbar away or back through toobarAnim.
 */
package com.torsatra.function.tenant.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsatra.MainActivity;
import com.torsatra.R;
import com.torsatra.base.BaseFragment;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.event.FilterSearchVo;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.search.ui.SearchActivity3;
import com.torsatra.function.tenant.contract.TenantFragmentContract3;
import com.torsatra.function.tenant.model.SearchConditionEntity;
import com.torsatra.function.tenant.model.SearchKeywordEntity;
import com.torsatra.function.tenant.presenter.TenantFragmentPresenter3;
import com.torsatra.until.DialogUtils;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.GetLocationUtil;
import com.torsatra.until.ToastUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenantFragment3 extends BaseFragment
        implements TenantFragmentContract3.View, View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener
{
    /**
     * Holds only the fine-location permission; the map click passes it to requestPermissions with
     * request code 1.
     */
    public static String[] PERMISSIONS_STORAGE = {
            "android.permission.ACCESS_FINE_LOCATION",};
    @BindView(R.id.lin_search)
    RelativeLayout linSearch;
    @BindView(R.id.rel_map_select)
    RelativeLayout relMapSelect;
    /**
     * Bound by a raw numeric id rather than an R.id constant; initOnClickListener routes its
     * clicks to onClick.
     */
    @BindView(2131297303)
    RelativeLayout imgBack;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rel_list)
    RelativeLayout relList;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
    /**
     * Tapping this resets the search through setKeyWord with the "more" type.
     */
    @BindView(2131297766)
    TextView tvNoResult;
    @BindView(R.id.lin_no_result)
    public LinearLayout linNoResult;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    Unbinder unbinder;
    @BindView(R.id.house_list)
    public ListView houseList;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.imgbt_service)
    ImageButton imgbtService;
    @BindView(R.id.imgbt_map)
    ImageButton imgbtMap;


    /**
     * Created in initAdapter; onLoadMore only checks it for null.
     */
    public FilterSearchVo filterSearchVo;

    /**
     * The active search conditions, sent to the presenter on every refresh and load-more.
     * initAdapter creates it, setKeyWord and getJsSearch mutate it, and getH5Search swaps in the
     * posted instance.
     */
    public SearchConditionEntity searchConditionEntity;
    /**
     * False when the first page is fetched in onRefresh, true when a page is appended in
     * onLoadMore.
     */
    private boolean isLoadMore;
    /**
     * Passed to the presenter's initAdapter and used to pick the tracking event on sort clicks;
     * nothing in this file changes it from 0.
     */
    private int leaseType = 0;
    @BindView(R.id.lin_toolbar)
    public LinearLayout linToolbar;


    //toobar是否处于显示状态
    private boolean mShow = true;
    //判断滑动方向
    private float firstY = 0;
    /**
     * Three times the system touch slop; with a slop of 8 px the finger must travel 24 px
     * vertically before the direction changes.
     */
    private float scaledTouchSlop;
    /**
     * Kept so that a new slide can cancel one that is still running.
     */
    private ObjectAnimator animtor;


    /**
     * Returns early while tvSearch is null, which is the case before views are bound or after
     * unbind. Otherwise it wipes all conditions and the shared MainActivity filter, applies the
     * one keyword, and triggers a refresh.
     */
    public void setKeyWord(SearchKeywordEntity searchKeywordEntity)
    {
        if (tvSearch == null)
        {
            return;
        }
        // Clearing first leaves only the chosen keyword's field set, and cleaning the shared
        // filter drops earlier filter-page selections.
        searchConditionEntity.entityClear();
        if (MainActivity.filterSearchVo != null)
            MainActivity.filterSearchVo.clean();
        tvSearch.setText("");
        tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // An unmatched type leaves the conditions cleared and the label empty, yet the refresh
        // below still runs.
        switch (searchKeywordEntity.keyWordType)
        {
            case "more":
                tvSearch.setText("");
                tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            // Sorts ascending by distance within searchDistance 2 of the current location that
            // GetLocationUtil reports; the label shows a fixed city name.
            case "nearMe":
                tvSearch.setText("Dubai");
                tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                searchConditionEntity.orderBy = "distance";
                searchConditionEntity.searchDistance = 2;
                searchConditionEntity.orderDirection = "asc";
                searchConditionEntity.latitude = String.valueOf(GetLocationUtil.getInstance().getLatitude());
                searchConditionEntity.longitude = String.valueOf(GetLocationUtil.getInstance().getLongitude());
                break;
            // Types "1" to "4" put the keyword into community, subCommunity, address and houseCode
            // respectively, and show it in bold.
            case "1":
                searchConditionEntity.community = searchKeywordEntity.keyWord;
                tvSearch.setText(searchKeywordEntity.keyWord);
                tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "2":
                searchConditionEntity.subCommunity = searchKeywordEntity.keyWord;
                tvSearch.setText(searchKeywordEntity.keyWord);
                tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "3":
                searchConditionEntity.address = searchKeywordEntity.keyWord;
                tvSearch.setText(searchKeywordEntity.keyWord);
                tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "4":
                searchConditionEntity.houseCode = searchKeywordEntity.keyWord;
                tvSearch.setText(searchKeywordEntity.keyWord);
                tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "searchH5HouseDetails":
                searchConditionEntity.subCommunity = searchKeywordEntity.keyWord;
                tvSearch.setText(searchConditionEntity.subCommunity);
                tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            // Sets the local entity as a comma-separated string and the shared MainActivity filter
            // as a Gson-parsed list of the same codes, keeping both in step. For example, "Villa"
            // becomes "20054" and [20054]. An unmatched keyWord sets nothing.
            case "houseType":
                Gson gson = new Gson();
                switch (searchKeywordEntity.keyWord)
                {
                    case "View Today":
                        searchConditionEntity.isToday = 1;
                        tvSearch.setText("View Today");
                        tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        MainActivity.filterSearchVo.isToday = 1;
                        break;
                    case "Apartment":
                        searchConditionEntity.housingTypeDictcodes = "20053";
                        tvSearch.setText("Apartment");
                        tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        MainActivity.filterSearchVo.housingTypeDictcode =
                                gson.fromJson("[20053]", new TypeToken<List<Integer>>()
                                {
                                }.getType());
                        break;
                    case "Villa":
                        searchConditionEntity.housingTypeDictcodes = "20054";
                        tvSearch.setText("Villa");
                        tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        MainActivity.filterSearchVo.housingTypeDictcode =
                                gson.fromJson("[20054]", new TypeToken<List<Integer>>()
                                {
                                }.getType());
                        break;
                    case "Commercial":
                        // Thirteen consecutive codes, listed identically in the string and in the
                        // JSON array below.
                        searchConditionEntity.housingTypeDictcodes = "20061,20062,20063,20064,20065,20066,20067,20068,20069,20070,20071,20072,20073";
                        tvSearch.setText("Commercial");
                        tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        MainActivity.filterSearchVo.housingTypeDictcode =
                                gson.fromJson("[20061,20062,20063,20064,20065,20066,20067,20068,20069,20070,20071,20072,20073]"
                                        , new TypeToken<List<Integer>>()
                                        {
                                        }.getType());
                        break;
                }
                break;

        }

        // autoRefresh triggers onRefresh, which requests the first page using the conditions just
        // set.
        smartRefreshLayout.autoRefresh();

    }

    /**
     * Sticky and delivered on the main thread, so a FilterSearchVo posted before registration
     * arrives during register in onCreateView. Clears the keyword label and rebuilds the
     * conditions from the posted filter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getJsSearch(FilterSearchVo filterSearchVo)
    {
        Log.e("GG1", "filterSearchVo = " + filterSearchVo.toString());
        if(filterSearchVo.isClear)
        {
            searchConditionEntity.entityClear();
        }
        tvSearch.setText("");
        tvSearch.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        searchConditionEntity.entityClear();
        // String concatenation turns the counts into strings; for example, 3 becomes "3".
        searchConditionEntity.greaterThanBedroom = "" + filterSearchVo.greaterThanBedroom;
        searchConditionEntity.greaterThanBathrooms = "" + filterSearchVo.greaterThanBathrooms;
        searchConditionEntity.maxPrice = filterSearchVo.maxPrice;
        searchConditionEntity.minPrice = filterSearchVo.minPrice;
        searchConditionEntity.maxArea = filterSearchVo.maxArea;
        searchConditionEntity.minArea = filterSearchVo.minArea;
        searchConditionEntity.isToday = filterSearchVo.isToday;
        searchConditionEntity.communitys = "";
        // Appends each area followed by a comma, so {"A","B"} gives "A,B,". A null or empty array
        // leaves the empty string.
        if (filterSearchVo.areas != null && filterSearchVo.areas.length > 0)
        {
            for (String communityStr : filterSearchVo.areas)
            {
                searchConditionEntity.communitys += communityStr + ",";
            }
        }
        // Joins the codes with no trailing comma, so [20053, 20054] gives "20053,20054". When the
        // list is null or empty, the field keeps whatever entityClear left.
        if (filterSearchVo.housingTypeDictcode != null
                && filterSearchVo.housingTypeDictcode.size() > 0)
        {
            searchConditionEntity.housingTypeDictcodes = "";
            for (int i = 0; i < filterSearchVo.housingTypeDictcode.size(); i++)
            {
                if (i == filterSearchVo.housingTypeDictcode.size() - 1)
                {
                    searchConditionEntity.housingTypeDictcodes += String.valueOf(filterSearchVo.housingTypeDictcode.get(i));
                } else
                {
                    searchConditionEntity.housingTypeDictcodes += String.valueOf(filterSearchVo.housingTypeDictcode.get(i)) + ",";
                }
            }
        }
        Log.e("GG1", "searchConditionEntity1 = " + searchConditionEntity.toString());
        // Fetches the first page with the rebuilt conditions.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Replaces the condition object with the posted instance after clearing the old one. A null
     * event returns after that clearing without refreshing. Later setKeyWord calls then mutate the
     * posted object itself.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getH5Search(SearchConditionEntity searchConditionEntity)
    {
        if (this.searchConditionEntity != null)
        {
            this.searchConditionEntity.entityClear();
        }
        if (searchConditionEntity == null)
        {
            return;
        }
        // Only the label text is reset here; its typeface is left as it was.
        tvSearch.setText("");
        this.searchConditionEntity = searchConditionEntity;
        smartRefreshLayout.autoRefresh();
    }


    /**
     * Every cast of mPresenter in this file expects a TenantFragmentPresenter3.
     */
    @Override
    protected IPresenter initPresenter()
    {
        return new TenantFragmentPresenter3(getActivity());
    }

    @Override
    public void loadDataToView(Object data)
    {

    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }



    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_tenant3, null);
        // Binding must come before the init calls below, since they all touch bound views.
        unbinder = ButterKnife.bind(this, view);
        getPresenter().attachView(this);
        initSmartRefreshLayout();
        initListView();
        initOnClickListener();
        initAdapter();
        // Registration comes after initAdapter has created searchConditionEntity, because sticky
        // events delivered during register dereference it at once.
        EventBus.getDefault().register(this);
        setRootServiceClick(imgbtService);
        FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.LIST_RENT_PAGEVIEW);


        return view;
    }

    /**
     * Sends every control's click to the single onClick switch.
     */
    private void initOnClickListener()
    {
        relMapSelect.setOnClickListener(this);
        linSearch.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvSort.setOnClickListener(this);
        tvNoResult.setOnClickListener(this);
    }

    private void initSmartRefreshLayout()
    {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

    }

    /**
     * Has the presenter build the list adapter for leaseType and installs an item click handler.
     * The handler maps list positions to mHouseList indexes by subtracting the one header row.
     */
    private void initAdapter()
    {
        houseList.setDividerHeight(0);
        ((TenantFragmentPresenter3) mPresenter).initAdapter(leaseType, getActivity(), houseList);
        houseList.setOnItemClickListener((parent, view, position, id) ->
        {
            // position 0 is the spacer header view
            if (position < 1)
            {
                return;
            }
            // Entries that are null in the presenter's list are ignored.
            if (((TenantFragmentPresenter3) mPresenter).mHouseList.get(position - 1) == null)
            {
                return;
            }
            int houseId = ((TenantFragmentPresenter3) mPresenter).mHouseList.get(position - 1).houseId;
            // Empty for a guest, otherwise the user id as text; it is appended to the detail URL
            // either way.
            String uId = "";
            if (UserConstant.userInfEntity != null)
            {
                uId = uId + UserConstant.userInfEntity.id;
            } else
            {
                uId = "";
            }
            FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
            // For example, houseId 42 and user 7 open base + "/detail/42?userId=7".
            CommonWebViewActivity.start(getActivity(), Config.newBaseHtmlUrl + "/detail/" + houseId + "?userId=" + uId
                    , getString(R.string.housing_details), false);
        });
        // Both objects must exist before EventBus registration in onCreateView, since the sticky
        // handlers read them.
        filterSearchVo = new FilterSearchVo();
        searchConditionEntity = new SearchConditionEntity();
    }

    /**
     * Unbinds and unregisters together with the view, so no event reaches unbound views; the next
     * onCreateView registers again.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.lin_search:
                // Started through the activity, so the result goes to MainActivity under
                // SEARCH_ACTIVIT rather than to this fragment.
                Intent intent = new Intent(getActivity(), SearchActivity3.class);
                getActivity().startActivityForResult(intent, MainActivity.SEARCH_ACTIVIT);
                break;
            case R.id.rel_map_select:
                FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.MAPMODE_RENTLIST_CLICKS);
                FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.MAPMODE_RENT_PAGEVIEW);
                // Without the permission it shows a toast, requests the permission and stops, so
                // the user has to tap again once it is granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
                {
                    ToastUtils.showToast(R.string.app_get_permissions_location);
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1);
                    return;
                }
                // With GPS on, it opens the map page with the current coordinates and user id.
                // With GPS off, it shows a dialog whose confirm button opens the system location
                // settings.
                if (GetLocationUtil.getInstance().chectGPSisOpen())
                {
                    String latitude = String.valueOf(GetLocationUtil.getInstance().getLatitude());
                    String longitude = String.valueOf(GetLocationUtil.getInstance().getLongitude());
                    String uId = "";
                    if (UserConstant.userInfEntity != null)
                    {
                        uId = uId + UserConstant.userInfEntity.id;
                    } else
                    {
                        uId = "";
                    }
                    CommonWebViewActivity.start(getActivity(), Config.newBaseHtmlUrl + "/map?latitude="
                            + latitude + "&longitude=" + longitude + "&city=Dubai&userId=" + uId, "");
                } else
                {
                    DialogUtils.INSTANCE.getTwoButtonTipDialog(getActivity(), "", getString(R.string.map_tip), "", "",
                            new DialogUtils.DialogOnClickListener()
                            {
                                @Override
                                public void onClickSure()
                                {
                                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                                }

                                @Override
                                public void onClickDismiss()
                                {

                                }
                            });
                }

                break;
            case R.id.img_back:
                ((MainActivity) getActivity()).isShowHomeFragment = true;
                ((MainActivity) getActivity()).jumpAppointedPage(1);
                break;
            case R.id.tv_sort:
                FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.SORT_RENT_CLICKS);
                // The tracking event depends on leaseType; the presenter then shows the sort view
                // anchored to tvSort.
                if (leaseType == 0)
                {
                    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_1"));
                } else
                {
                    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_2"));
                }
                ((TenantFragmentPresenter3) mPresenter).showSortView(tvSort);
                break;
            case R.id.tv_filter:
                FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.FILTERS_RENT_CLICKS);
                // Opens the filter page in the web view activity, building the path with
                // File.separator.
                CommonWebViewActivity.start(getActivity(), "http://wap.listings.example" + File.separator + "filter", "Filter", false);
                break;
            case R.id.tv_no_result:
                // Same as choosing the "more" keyword: all conditions are cleared, the label goes
                // back to normal text, and the list refreshes.
                setKeyWord(new SearchKeywordEntity("more", ""));
                break;
            default:
                break;
        }

    }

    /**
     * Appends the next page, sending isLoadMore true and the current conditions to the presenter.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {
        if (filterSearchVo != null)
        {
            MySelfInfo.get().getCurCity();
        }
        isLoadMore = true;
        ((TenantFragmentPresenter3) mPresenter).getAdvancedFilterDataV3(isLoadMore, searchConditionEntity);

    }

    /**
     * Fetches from the first page, so the presenter gets isLoadMore false with the current
     * conditions.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        isLoadMore = false;
        ((TenantFragmentPresenter3) mPresenter).getAdvancedFilterDataV3(isLoadMore, searchConditionEntity);


    }

    /**
     * Adds the header row first, which is why item positions are offset by one. It then sets the
     * touch threshold and installs the listeners that show or hide the toolbar.
     */
    private void initListView()
    {
        initHeadView();
        scaledTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop() * 3;

        houseList.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // Fires on every scroll callback while the header is visible, so each call cancels
                // and restarts the slide back to 0 from the current offset.
                if (firstVisibleItem == 0)
                {
                    toobarAnim(0);
                    mShow = true;

                }
            }
        });


        // direction lives in the listener and is not reset on ACTION_DOWN, so it keeps its last
        // value until a new movement passes the threshold.
        houseList.setOnTouchListener(new View.OnTouchListener()
        {
            private float currentY;
            private int direction = -1;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        firstY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentY = event.getY();

                        // With firstY 500 and threshold 24, moving to 530 sets direction 0 and
                        // shows the toolbar; moving to 470 sets direction 1 and hides it.
                        if (currentY - firstY > scaledTouchSlop)
                        {//下滑
                            direction = 0;
                        } else if (firstY - currentY > scaledTouchSlop)
                        {//上滑
                            direction = 1;

                        }
                        if (direction == 1)
                        {
                            if (mShow)
                            {
                                toobarAnim(1);
                                mShow = !mShow;
                            }

                        } else if (direction == 0)
                        {
                            if (!mShow)
                            {
                                toobarAnim(0);
                                mShow = !mShow;
                            }

                        }

                        break;

                }
                // Returning false lets the ListView still handle the touch for scrolling and item
                // clicks.
                return false;
            }
        });
    }

    /**
     * Adds a blank header as tall as the action bar; it takes list position 0, which the item
     * click handler skips.
     */
    public void initHeadView()
    {
        View view = new View(getActivity());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
        view.setLayoutParams(layoutParams);
        houseList.addHeaderView(view);
    }

    /**
     * 顶部隐藏属性动画
     */
    public void toobarAnim(int type)
    {
        // Cancelling first keeps two animators from driving the toolbar at once. Starting from the
        // current translation lets a reversal mid-slide continue smoothly.
        if (animtor != null && animtor.isRunning())
            animtor.cancel();
        float curTranslationY = toolBar.getTranslationY();
        if (type == 0)
        {
            animtor = ObjectAnimator.ofFloat(toolBar, "translationY", curTranslationY, 0);
        } else if (type == 1)
        {
            // Type 1 slides the toolbar up by its full height, and type 0 brings it back to 0.
            animtor = ObjectAnimator.ofFloat(toolBar, "translationY", curTranslationY, -toolBar.getHeight());
        }
        animtor.start();
    }
}
