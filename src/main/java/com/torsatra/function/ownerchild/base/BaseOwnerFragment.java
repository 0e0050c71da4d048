/*
 * Shows one of several paged lists, chosen by the integer entityTypeCode and fragmentType read
 * from the arguments. initAdapter picks the adapter, divider style and item-click action; initData
 * picks the request; and the GetDataHelp callbacks built in initGetDataHelp merge each page into
 * mDatas and show either the list or a tip panel. SmartRefreshLayout gestures drive paging through
 * onRefresh and onLoadMore, which share curPage and isLoadMore with the callbacks. A reload from
 * page 1 also happens on activity result 1, on BaseEvent ids 1, 2 and 11, and on the string
 * "OrderListRefresh". For code 11 with a token, the order statuses are fetched and cached before
 * the first refresh.
 */
package com.torsatra.function.ownerchild.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsatra.API;
import com.torsatra.R;
import com.torsatra.base.BaseListviewAdapter;
import com.torsatra.base.common.dialog.LoadingDialog;
import com.torsatra.base.common.dialog.NiceDialogFactory;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.RxSchedulers;
import com.torsatra.base.net.base.BaseObserver;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderStatus;
import com.torsatra.event.BaseEvent;
import com.torsatra.function.completehouseinf.ui.CompleteHouseInfProgressActivity;
import com.torsatra.function.login.ui.LoginActivity;
import com.torsatra.function.ownerchild.adapter.AppointmentScheduleListAdapter;
import com.torsatra.function.ownerchild.adapter.BargainingListAdapter;
import com.torsatra.function.ownerchild.adapter.BrowsingHistoryAdapter2;
import com.torsatra.function.ownerchild.adapter.DealsDoneListAdapter;
import com.torsatra.function.ownerchild.adapter.LoveListAdapter3;
import com.torsatra.function.ownerchild.adapter.MyHouseProgressAdapter;
import com.torsatra.function.ownerchild.adapter.OrderListAdapter;
import com.torsatra.function.ownerchild.adapter.PriceRemindListAdapter;
import com.torsatra.function.ownerchild.adapter.SubscriberAdapter2;
import com.torsatra.function.ownerchild.adapter.TodayToSeeAdapter;
import com.torsatra.function.ownerchild.adapter.VisitedListAdapter;
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity;
import com.torsatra.function.ownerchild.entity.BargainingListEntity;
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.torsatra.function.ownerchild.entity.MyHouseProgressEntity;
import com.torsatra.function.ownerchild.entity.PriceRemindListEntity;
import com.torsatra.function.tenant.model.SearchKeywordEntity;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.welvono.until.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment registers itself as both the load-more and the refresh listener of its own
 * SmartRefreshLayout, so pull gestures land in onLoadMore and onRefresh below.
 */
@SuppressLint("ValidFragment")
public class BaseOwnerFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * newInstance assigns each new fragment here, so this field refers only to the most recently
     * created instance.
     */
    private static BaseOwnerFragment fragment;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * A 1-based page number: 1 means a refresh that replaces the list, and anything higher means a
     * load-more that appends. A failed load-more decrements it, so if page 3 fails it goes back to
     * 2 and the next load-more asks for page 3 again.
     */
    int curPage = 1;
    @BindView(R.id.lin_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.img_empty)
    ImageView emptyImageView;
    @BindView(R.id.text_empty)
    TextView emptyTextView;
    /**
     * showEmptyLayout toggles this panel, together with its tip text and its optional button, as
     * the alternative to listView.
     */
    @BindView(R.id.lin_empty2)
    LinearLayout linEmpty2;
    @BindView(R.id.tv_empty_error_tip)
    TextView tvEmptyErrorTip;
    @BindView(R.id.tv_empty_error_tip_btn)
    TextView tvEmptyErrorTipBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by initData from the page number before every request and read by the callbacks to
     * decide whether to append or replace, and whether to finish the load-more indicator.
     */
    boolean isLoadMore;
    /**
     * Built in initGetDataHelp, which must run before anything can reach initData, because every
     * request goes through this object.
     */
    private GetDataHelp getDataHelp;
    private LoadingDialog loadingDialog;


    /**
     * This same list object is handed to whichever adapter initAdapter creates. The callbacks only
     * clear and refill it in place and then call notifyDataSetChanged.
     */
    public ArrayList<Object> mDatas = new ArrayList<Object>();
    /**
     * Chosen once per view by initAdapter from entityTypeCode; code 10 later casts it to
     * TodayToSeeAdapter.
     */
    BaseListviewAdapter adapter;

    /**
     * Read from the arguments in onCreateView. It selects the adapter, the request, the click
     * action and the empty-state text.
     */
    int entityTypeCode;

    /**
     * Sent to most requests as a string, and to code 3 as an int. It also sets flags: code 5
     * passes true to its adapter when it is 2, and code 11 picks the owner order list when it is
     * 0.
     */
    private int fragmentType;

    /**
     * The values go into the argument Bundle rather than into fields, so they survive fragment
     * recreation; onCreateView reads them back with the same keys.
     */
    public static BaseOwnerFragment newInstance(int entityTypeCode, int fragmentType) {
        Bundle args = new Bundle();
        args.putInt("entityTypeCode", entityTypeCode);
        args.putInt("fragmentType", fragmentType);
        fragment = new BaseOwnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads from the first page; other request codes are ignored.
        if (requestCode == 1) {
            curPage = 1;
            initData(curPage);
        }
    }


    /**
     * EventBus delivers this on the main thread while the fragment is registered, that is between
     * onCreateView and onDestroyView. Ids 1, 2 and 11 reload page 1, and other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResultEvent(BaseEvent baseEvent) {
        if (baseEvent.getId() == 2 || baseEvent.getId() == 1 || baseEvent.getId() == 11) {
            curPage = 1;
            initData(curPage);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come first, because every @BindView field used below is null until
        // ButterKnife.bind fills it.
        unbinder = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        Bundle bundle = getArguments();
        // The arguments are read before initAdapter, which switches on entityTypeCode; without
        // arguments both codes stay 0 and no adapter case matches.
        if (bundle != null) {
            entityTypeCode = bundle.getInt("entityTypeCode");
            fragmentType = bundle.getInt("fragmentType");
        }
        // The adapter and the data helper are set up, and the listeners attached, before any
        // autoRefresh, so that an automatic refresh reaches onRefresh and then initData with
        // getDataHelp ready.
        initAdapter();
        initGetDataHelp();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // checkLogin is evaluated first and always runs, so it updates refresh enabling and the
        // login panel for every code. Only a token holder on code 11 goes through getData to make
        // sure the order statuses are cached; every other case calls autoRefresh directly.
        if (checkLogin() && entityTypeCode == 11) {
            getData();
        } else {
            refreshLayout.autoRefresh();
            // Without a token there is nothing to page through, so load-more is turned off.
            if (MySelfInfo.get().getToken() == null || MySelfInfo.get().getToken().isEmpty()) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
        return view;
    }

    /**
     * An empty token returns false, disables pull-to-refresh and, for codes 5, 8 and 11 only,
     * shows the tip panel with a button that opens LoginActivity. Other codes show no panel. A
     * non-empty token re-enables refresh.
     */
    private boolean checkLogin() {
        boolean isLogin = true;
        if (MySelfInfo.get().getToken().isEmpty()) {
            isLogin = false;
            switch (entityTypeCode) {
                case 5:
                    showEmptyLayout(true, getString(R.string.please_login_to_see_the_negotiations), getString(R.string.login), view -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    });
                    break;
                case 8:
                    showEmptyLayout(true, getString(R.string.please_login_to_see_the_save), getString(R.string.login), view -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    });
                    break;
                case 11:
                    showEmptyLayout(true, getString(R.string.please_login_to_see_the_orders), getString(R.string.login), view -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    });
                    break;
            }
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }
        return isLogin;

    }

    /**
     * Fetches the order status list only while UserConstant has none cached, showing a loading
     * dialog meanwhile. Only onSuccess stores the statuses and starts the refresh, so if the
     * request fails nothing is cached and the next call to getData tries again.
     */
    private void getData() {
        if (UserConstant.getOrderStatuses() == null) {
            loadingDialog = NiceDialogFactory.createLoadingDialog();
            loadingDialog.show(getActivity().getSupportFragmentManager());
            RetrofitHelper.getInstance().getService(API.class).getOrderStatus(MySelfInfo.get().getToken())
                    .compose(RxSchedulers.compose())
                    .subscribe(new BaseObserver<List<OrderStatus>>() {
                        @Override
                        protected void onSuccess(List<OrderStatus> orderStatuses) {
                            UserConstant.setOrderStatuses(orderStatuses);
                            // The view may have been destroyed while the request was in flight;
                            // unbinding leaves refreshLayout null, so it is checked first.
                            if (refreshLayout != null) {
                                refreshLayout.autoRefresh();
                            }
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                            // onFinish dismisses the dialog created above, whether or not
                            // onSuccess ran before it.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
        } else {
            // The statuses are already cached, so the list refresh starts at once.
            refreshLayout.autoRefresh();
        }
    }

    private void initGetDataHelp() {
        // An anonymous GetDataHelp that receives this fragment; its request methods report back
        // through the callbacks overridden here.
        getDataHelp = new GetDataHelp(this) {
            @Override
            public void getDataSuccess(List data, int totalCount, boolean hasNextPage) {
                // A response can arrive after the fragment is detached, and getString would then
                // throw, so late results are dropped.
                if (!isAdded()) return;
                // A null page is treated as an empty one, so a first-page null empties the list
                // and shows the empty-state panel.
                if (data == null) {
                    data = new ArrayList();
                }
                // A refresh replaces and a load-more appends: a first page of 10 replaces
                // everything, and a second page of 4 then brings mDatas to 14.
                if (isLoadMore) {
                    mDatas.addAll(data);
                } else {
                    mDatas.clear();
                    mDatas.addAll(data);
                }
                // The server's hasNextPage decides load-more. When the result is empty,
                // showEmptyLayout below turns load-more off again.
                refreshLayout.setEnableLoadMore(hasNextPage);
                adapter.notifyDataSetChanged();
                // The indicators are stopped before the panel is chosen, so the spinner ends even
                // when the list is empty.
                finish();
                if (mDatas.isEmpty()) {
                    // The empty-state text depends on the code. Codes without a case here (1–4, 6,
                    // 7, 10) leave the panel as it was.
                    switch (entityTypeCode) {
                        case 5:
                            showEmptyLayout(true, getString(R.string.no_you_negotiations), "", null);
                            break;
                        case 8:
                            // The button sets result 3 on the host activity. The finish() call
                            // inside the lambda resolves to the helper's private finish below,
                            // which only ends the refresh and load-more indicators.
                            showEmptyLayout(true, getString(R.string.no_you_like), getString(R.string.view), view -> {
                                Intent intent = new Intent();
                                getActivity().setResult(3, intent);
                                finish();
                            });
                            break;
                        case 9:
                            showEmptyLayout(true, getString(R.string.no_data2), "", null);
                            break;
                        case 11:
                            showEmptyLayout(true, getString(R.string.no_you_order), "", null);
                            break;
                    }
                } else {
                    // Non-empty data hides the panel and shows the list again, for example after
                    // an earlier error.
                    showEmptyLayout(false, "", "", null);
                }

            }

            @Override
            public void getLoveSuccess(List data, int totalCount, boolean hasNextPage) {
                if (!isAdded()) return;
                if (data == null) {
                    data = new ArrayList();
                }
                if (isLoadMore) {
                    mDatas.addAll(data);
                } else {
                    mDatas.clear();
                    mDatas.addAll(data);
                }
                refreshLayout.setEnableLoadMore(hasNextPage);
                adapter.notifyDataSetChanged();
                finish();
                if (mDatas.isEmpty()) {
                    switch (entityTypeCode) {
                        case 5:
                            showEmptyLayout(true, getString(R.string.no_you_negotiations), "", null);
                            break;
                        case 8:
                            showEmptyLayout(true, getString(R.string.no_you_like), getString(R.string.view), view -> {
                                EventBus.getDefault().post(new SearchKeywordEntity("more", ""));
                            });
                            break;
                        case 11:
                            showEmptyLayout(true, getString(R.string.no_you_order), "", null);
                            break;
                    }
                } else {
                    showEmptyLayout(false, "", "", null);
                }
            }

            @Override
            public void getDataFailed(String error) {
                if (!isAdded()) return;
                if (isLoadMore) {
                    curPage--;
                }
                finish();
                // The error panel hides listView even when earlier pages are loaded. Its refresh
                // button calls autoRefresh, which goes through onRefresh and starts again from
                // page 1.
                showEmptyLayout(true, getString(R.string.service_error_please_try_again_later), getString(R.string.refresh), view -> refreshLayout.autoRefresh());
            }

            // finishLoadMore runs only during a load-more, while finishRefresh runs every time.
            // The null check covers a response that arrives after onDestroyView.
            private void finish() {
                if (refreshLayout != null) {
                    if (isLoadMore) {
                        refreshLayout.finishLoadMore();
                    }
                    refreshLayout.finishRefresh();
                }
            }
        };
    }

    /**
     * An empty buttonText hides the button and ignores clickListener; otherwise the text and
     * listener are installed. Showing the panel disables load-more, and hiding it does not enable
     * load-more again; getDataSuccess sets that from hasNextPage.
     */
    final void showEmptyLayout(boolean isShow, String tipText, String buttonText, View.OnClickListener clickListener) {
        if (isShow) {
            linEmpty2.setVisibility(View.VISIBLE);
            tvEmptyErrorTip.setText(tipText);
            if ("".equals(buttonText)) {
                tvEmptyErrorTipBtn.setVisibility(View.GONE);
            } else {
                tvEmptyErrorTipBtn.setVisibility(View.VISIBLE);
                tvEmptyErrorTipBtn.setText(buttonText);
                tvEmptyErrorTipBtn.setOnClickListener(clickListener);
            }
            listView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            linEmpty2.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each code gets its own adapter over mDatas. Dividers use textBg, except code 11, which uses
     * colorBackground. Divider height is 10dp, except 1dp for codes 8–10 and 0 for code 3. Code 10
     * also sets the tip in emptyTextView.
     */
    private void initAdapter() {
        switch (entityTypeCode) {
            case 1:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 10));
                adapter = new AppointmentScheduleListAdapter(mDatas, getActivity());
                break;
            case 2:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 10));
                adapter = new SubscriberAdapter2(mDatas, getActivity(), fragmentType);
                break;
            case 3:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(0);
                adapter = new BrowsingHistoryAdapter2(mDatas, getActivity());
                break;
            case 4:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 10));
                adapter = new VisitedListAdapter(mDatas, getActivity());
                break;
            case 5:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 10));
                // For code 5, a fragmentType of 2 passes true to BargainingListAdapter and any
                // other value passes false.
                if (fragmentType == 2) {
                    adapter = new BargainingListAdapter(mDatas, getActivity(), true);
                } else {
                    adapter = new BargainingListAdapter(mDatas, getActivity(), false);
                }
                break;
            case 6:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 10));
                adapter = new DealsDoneListAdapter(mDatas, getActivity());
                break;
            case 7:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 10));
                adapter = new PriceRemindListAdapter(mDatas, getActivity());
                break;
            case 8:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 1));
                adapter = new LoveListAdapter3(mDatas, getActivity());
                break;
            case 9:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 1));
                adapter = new MyHouseProgressAdapter(mDatas, getActivity());
                break;
            case 10:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.textBg));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 1));
                adapter = new TodayToSeeAdapter(mDatas, getActivity());
                emptyTextView.setText(getString(R.string.viewing_appointments_are_in_process));
                break;
            case 11:
                listView.setDivider(getActivity().getResources().getDrawable(R.color.colorBackground));  //设置分割线
                listView.setDividerHeight(DisplayUtil.dp2px(getActivity(), 10));
                // The adapter flag is true only when fragmentType is 0, the same condition
                // initData uses to request the owner order list.
                adapter = new OrderListAdapter(mDatas, getActivity(), fragmentType == 0);
                break;
        }
        listView.setAdapter(adapter);
        // Most codes log RENTDETAILS_PAGEVIEW and open base + "/detail/" + id + "?userId=" +
        // userId in CommonWebViewActivity. Codes 1, 5 and 8 take houseId, and the others take id.
        // With houseId 42 and user 7 the URL ends "/detail/42?userId=7"; with no user info it ends
        // "?userId=". Each cast assumes mDatas holds the entity type that this code's request
        // returns.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String userId = "";
            switch (entityTypeCode) {
                case 1:
                    AppointmentScheduleEntity dataEntity = (AppointmentScheduleEntity) mDatas
                            .get(position);
                    if (UserConstant.userInfEntity != null) {
                        userId = UserConstant.userInfEntity.id + "";
                    }
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                    String url1 = Config.newBaseHtmlUrl + "/detail/" + dataEntity.houseId + "?userId=" + userId;
                    CommonWebViewActivity.start(getActivity(), url1, getString(R.string.housing_details), false);
                    break;
                case 2:
                    //订阅后的房源
                    if (UserConstant.userInfEntity != null) {
                        userId = UserConstant.userInfEntity.id + "";
                    }
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                    HousingContrastEntity dataEntity2 = (HousingContrastEntity) mDatas
                            .get(position);
                    String url2 = Config.newBaseHtmlUrl + "/detail/" + dataEntity2.id + "?userId=" + userId;
                    CommonWebViewActivity.start(getActivity(), url2, getString(R.string.housing_details), false);
                    break;
                case 3:
                    //浏览过的房源
                    if (UserConstant.userInfEntity != null) {
                        userId = UserConstant.userInfEntity.id + "";
                    }
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                    HousingContrastEntity dataEntity3 = (HousingContrastEntity) mDatas
                            .get(position);
                    String url3 = Config.newBaseHtmlUrl + "/detail/" + dataEntity3.id + "?userId=" + userId;
                    CommonWebViewActivity.start(getActivity(), url3, getString(R.string.housing_details), false);
                    break;
                case 4:
                    if (UserConstant.userInfEntity != null) {
                        userId = UserConstant.userInfEntity.id + "";
                    }
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                    HousingContrastEntity dataEntity4 = (HousingContrastEntity) mDatas
                            .get(position);
                    String url4 = Config.newBaseHtmlUrl + "/detail/" + dataEntity4.id + "?userId=" + userId;
                    CommonWebViewActivity.start(getActivity(), url4, getString(R.string.housing_details), false);
                    break;
                case 5:
                    BargainingListEntity dataEntity5 = (BargainingListEntity) mDatas
                            .get(position);
                    if (UserConstant.userInfEntity != null) {
                        userId = UserConstant.userInfEntity.id + "";
                    }
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                    String url5 = Config.newBaseHtmlUrl + "/detail/" + dataEntity5.houseId + "?userId=" + userId;
                    CommonWebViewActivity.start(getActivity(), url5, getString(R.string.housing_details), false);
                    break;
                case 6:
                    //成交人数
                    break;
                case 7:
                    if (UserConstant.userInfEntity != null) {
                        userId = UserConstant.userInfEntity.id + "";
                    }
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                    PriceRemindListEntity dataEntity7 = (PriceRemindListEntity) mDatas
                            .get(position);
                    String url7 = Config.newBaseHtmlUrl + "/detail/" + dataEntity7.id + "?userId=" + userId;
                    CommonWebViewActivity.start(getActivity(), url7, getString(R.string.housing_details), false);
                    break;
                case 8:
                    // Code 8 logs PROPERTY_SAVED_RENT_CLICKS and then the same detail page view
                    // event as the other codes.
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.PROPERTY_SAVED_RENT_CLICKS);
                    if (UserConstant.userInfEntity != null) {
                        userId = UserConstant.userInfEntity.id + "";
                    }
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                    HousingContrastEntity loveListEntity = (HousingContrastEntity) mDatas
                            .get(position);
                    String url8 = Config.newBaseHtmlUrl + "/detail/" + loveListEntity.houseId + "?userId=" + userId;
                    CommonWebViewActivity.start(getActivity(), url8, getString(R.string.housing_details), false);
                    break;
                case 9:
                    // This list opens a native screen instead of the web page, passing
                    // the listing's leaseType as houseType.
                    Intent intent4 = new Intent(getActivity(), CompleteHouseInfProgressActivity.class);
                    // For code 9 the entity at the clicked position supplies all three extras.
                    intent4.putExtra("houseId", ((MyHouseProgressEntity) mDatas.get(position)).id);
                    intent4.putExtra("applyId", ((MyHouseProgressEntity) mDatas.get(position)).applyId);
                    intent4.putExtra("houseType", ((MyHouseProgressEntity) mDatas.get(position)).leaseType);
                    startActivity(intent4);
                    break;
                case 10:
                    if (UserConstant.userInfEntity != null) {
                        userId = UserConstant.userInfEntity.id + "";
                    }
                    FirebaseAnalyticsUtils.logEvent(getActivity(), FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                    HousingContrastEntity todayEntity = (HousingContrastEntity) mDatas
                            .get(position);
                    String url9 = Config.newBaseHtmlUrl + "/detail/" + todayEntity.id + "?userId=" + userId;
                    CommonWebViewActivity.start(getActivity(), url9, getString(R.string.housing_details), false);
                    break;
            }
        });
    }

    /**
     * Page 1 is treated as a refresh and any other page as a load-more. Most requests ask for 10
     * items per page, codes 5 and 10 pass no size, code 8 sends no token, and code 11 passes "10"
     * and picks between two requests by fragmentType.
     */
    private void initData(int curPage) {
        if (1 == curPage) {
            isLoadMore = false;
        } else {
            isLoadMore = true;
        }
        switch (entityTypeCode) {
            case 1:
                // For code 1 the request passes fragmentType, "0", the page and a page size of 10.
                getDataHelp.getAppointmentScheduleData(MySelfInfo.get().getToken(), "" + fragmentType, "0", curPage, 10);
                break;
            case 2:
                getDataHelp.getSubscriberData(MySelfInfo.get().getToken(), "" + fragmentType, curPage, 10, UserConstant.curLanguageCode);
                break;
            case 3:
                getDataHelp.getBrowsingHistoryData(fragmentType, MySelfInfo.get().getToken(), curPage, 10);
                break;
            case 4:
                // Code 4 follows the same request pattern as code 1 but passes "1" where code 1
                // passes "0".
                getDataHelp.getVisitedListData(MySelfInfo.get().getToken(), "" + fragmentType, "1", curPage, 10);
                break;
            case 5:
                getDataHelp.getBargainingListData(MySelfInfo.get().getToken(), "" + fragmentType, curPage);
                break;
            case 6:
                getDataHelp.getDealsDoneListData(curPage, MySelfInfo.get().getToken(), "" + fragmentType);
                break;
            case 7:
                getDataHelp.getPriceRemindListData(MySelfInfo.get().getToken(), "" + fragmentType, curPage, 10);
                break;
            case 8:
                getDataHelp.getLoveListData3("" + fragmentType, curPage, 10);
                break;
            case 9:
                getDataHelp.getMyHouse(MySelfInfo.get().getToken(), "" + fragmentType, curPage, 10);
                break;
            case 10:
                getDataHelp.getTodayLookHouseList(MySelfInfo.get().getToken(), "" + fragmentType, curPage);
                ((TodayToSeeAdapter) adapter).getWeekStr();
                break;
            case 11:
                // A fragmentType of 0 loads the owner order list; every other value loads the list
                // from getUnderProcess.
                if (fragmentType == 0) {
                    getDataHelp.getOwnerOrderList(MySelfInfo.get().getToken(), "10", curPage);
                } else {
                    getDataHelp.getUnderProcess(MySelfInfo.get().getToken(), "10", curPage);
                }
                break;
        }
    }


    /**
     * Unbinding sets the bound views to null, which is why the async callbacks check refreshLayout
     * first. Unregistering pairs with the registration in onCreateView, so no events reach a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtil.unregister(this);
    }

    /**
     * The page is advanced before the request; if the request fails, getDataFailed takes the step
     * back.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        curPage++;
        initData(curPage);
    }

    /**
     * Resets to the first page, so initData replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        curPage = 1;
        initData(curPage);
    }


    /**
     * Subscribed to plain Strings, so every String posted on the bus arrives here. Only
     * "OrderListRefresh" reloads from page 1, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(String message) {
        if ("OrderListRefresh".equals(message)) {
            curPage = 1;
            initData(curPage);
        }
    }
}
