/*
 * Runs a house search screen with three tabs, and each tab sets a type code sent to the presenter
 * along with the typed text and a page number. Submitting from the title view, or tapping a tab
 * while the box has text, starts the refresh layout. Its onRefresh resets paging, clears the list
 * and asks the presenter for page 1. Pull-up asks for currentPage, and loadDataToView appends each
 * page and advances currentPage only when the page has rows. The screen switches between a history
 * panel, rebuilt from a JSON list in shared preferences, and the result list, and tapping a result
 * opens the house detail page in a web view.
 */
package com.torsatra.function.search.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.common.Config;
import com.torsatra.constant.UserConstant;
import com.torsatra.function.search.contract.SearchContrat;
import com.torsatra.function.search.model.HistroyEntity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.search.model.SearchEntity3;
import com.torsatra.function.search.presenter.SearchPresenter;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.FirebaseAnalyticsUtils;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.view.FluidLayout;
import com.welvono.view.SearchTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面, 展示所有的搜索方法
 * 学校, 社区, 默认.
 **/
public class SearchActivity2 extends BaseActivity implements SearchContrat.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.search_title_view)
    public SearchTitleView searchTitleView;

    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.bt_left)
    Button btLeft;
    @BindView(R.id.bt_center)
    Button btCenter;
    @BindView(R.id.bt_right)
    Button btRight;
    @BindView(R.id.fluid_layout_history)
    FluidLayout fluidLayoutHistory;

    @BindView(R.id.list_search)
    ListView listSearch;
    @BindView(R.id.bt_remove_search_history)
    ImageButton btRemoveSearchHistory;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    // 列表数据
    private List<SearchEntity> searchEntities;
    /**
     * Built over searchEntities in initAdapter; every change below mutates that same list in place
     * and then calls notifyDataSetChanged.
     */
    private SearchListAdapter adapter;
    // 当前搜索类型, 0 是社区, 1 是学校
    private int curSearchType = -1;
    //请求参数, 当前页数, 搜索参数
    private int currentPage = 1;
    /**
     * Query kept between calls so load-more pages use the text of the refresh that started the
     * result set, even if the box is edited afterwards.
     */
    private String searchMessage = "";

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without attaching and added to relContent by hand, before
        // ButterKnife.bind, because binding looks the views up from the window's decor view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_search2, relContent, false);
        relContent.addView(contentView);

        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite));

        // Attached before initSearchHistory, which reaches the presenter through
        // loadingHistoryTextview.
        getPresenter().attachView(this);

        titleBar.setVisibility(View.GONE);      //隐藏标题栏

        //初始化数据
        initSearchHistory();
        intTitileOnClick();
        // initAdapter creates searchEntities and the adapter, which onClick, onRefresh and
        // loadDataToView all use.
        initAdapter();
        initOnClick();
        initSmartRefreshLayout();
    }

    //初始化adapter
    private void initAdapter() {
        searchEntities = new ArrayList<>();

        adapter = new SearchListAdapter(searchEntities, this);
        listSearch.setAdapter(adapter);
        listSearch.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchEntity entity = searchEntities.get(position);
                // With no user info present the id stays empty, so the URL ends in "userId=" with
                // no value.
                String curInfoId = "";
                if (UserConstant.userInfEntity != null) {
                    curInfoId = UserConstant.userInfEntity.id + "";
                }
                FirebaseAnalyticsUtils.logEvent(SearchActivity2.this, FirebaseAnalyticsUtils.Event.RENTDETAILS_PAGEVIEW);
                // Example: houseId 42 and user id 7 give newBaseHtmlUrl + "/detail/42?userId=7".
                String url = Config.newBaseHtmlUrl + "/detail/" + entity.houseId + "?userId=" + curInfoId;
                CommonWebViewActivity.start(SearchActivity2.this, url, getString(R.string.housing_details), false);
            }
        });
    }

    /**
     * Reads the "searchHistory" preference as a JSON array of strings. An empty value, including
     * the "" the clear button writes, counts as no history, and an empty list is still passed to
     * loadingHistoryTextview.
     */
    private void initSearchHistory() {
        //加载搜索历史
        if (!SharedPreferencesHelper.getString(this, "searchHistory").isEmpty()) {         //有搜索历史
            Gson gson = new Gson();
            // The TypeToken keeps the List<String> element type that erasure would lose, so Gson
            // yields strings.
            List<String> histroyList = gson.fromJson(SharedPreferencesHelper.getString(this, "searchHistory"), new TypeToken<List<String>>() {
            }.getType());
            // The history is stored as plain strings; each becomes the tag of a chip.
            List<HistroyEntity> histroyEntities = new ArrayList<>();
            for (String word : histroyList) {
                HistroyEntity histroyEntity = new HistroyEntity();
                histroyEntity.tag = word;
                histroyEntities.add(histroyEntity);
            }
            loadingHistoryTextview(histroyEntities);
        } else {
            loadingHistoryTextview(new ArrayList<>());
        }
    }

    //标题相关事件
    private void intTitileOnClick() {
        searchTitleView.setOnClickSearchListener(new SearchTitleView.OnClickSearchListener() {
            @Override
            public void OnClickSearch(String inputText) {
                // Stored here, but onRefresh reads the title view's text again and overwrites this
                // value before the request.
                searchMessage = inputText;
                // autoRefresh runs the refresh layout's animation and calls onRefresh, so every
                // search goes through the same reset-and-load path.
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void OnClickBack() {
                finish();
            }

            @Override
            public void OnClickClean() {
                // Clearing the input returns to the history panel; the result list keeps its rows
                // until the next refresh clears them.
                showSearchList(false);
            }
        });


        btRemoveSearchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清楚搜索历史
                SharedPreferencesHelper.putString(SearchActivity2.this, "searchHistory", "");
                // The empty string just written makes initSearchHistory take its no-history
                // branch.
                initSearchHistory();
            }
        });
    }


    /**
     * 初始化SmartRefreshLayout的监听及操作
     */
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initOnClick() {
        btLeft.setOnClickListener(this);
        btCenter.setOnClickListener(this);
        btRight.setOnClickListener(this);
    }

    @Override
    protected IPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void loadDataToView(Object list) {
        // The presenter must deliver a List of SearchEntity here; the cast itself does not check
        // the element type.
        List<SearchEntity> searchEntityList = (List<SearchEntity>) list;
        // Example: refresh sets currentPage to 1, a page of 10 rows is appended and currentPage
        // becomes 2, so the next pull-up asks for page 2. A null or empty page shows the no-data
        // toast, appends nothing and leaves currentPage as it was.
        if (searchEntityList != null && searchEntityList.size() > 0) {
            currentPage++;
        } else {
            ToastUtils.showToast(R.string.no_data);
            searchEntityList = new ArrayList<>();
        }
        searchEntities.addAll(searchEntityList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void loadingHistoryTextview(List<HistroyEntity> histroyEntities) {
        //加载进流式布局
        ((SearchPresenter) mPresenter).setFluidLayoutData(this, fluidLayoutHistory, histroyEntities);
    }

    @Override
    public void loadSearchData(List<SearchEntity3> entity3List) {

    }


    @Override
    public void onClick(View view) {
        // All three tabs are reset to the plain look first, then only the tapped one is
        // highlighted, so one tab at a time appears selected.
        btLeft.setBackgroundResource(0);
        btRight.setBackgroundResource(0);
        btCenter.setBackgroundResource(0);

        btLeft.setTextColor(getResources().getColor(R.color.colorTextMain));
        btRight.setTextColor(getResources().getColor(R.color.colorTextMain));
        btCenter.setTextColor(getResources().getColor(R.color.colorTextMain));

        switch (view.getId()) {
            //切换到社区搜索
            case R.id.bt_center:
                btCenter.setBackgroundResource(R.drawable.bg_tab_select);
                btCenter.setTextColor(getResources().getColor(R.color.colorPrimary));
                curSearchType = 0;
                break;
            //切换到学校搜索
            case R.id.bt_right:
                btRight.setBackgroundResource(R.drawable.bg_tab_select);
                btRight.setTextColor(getResources().getColor(R.color.colorPrimary));
                curSearchType = 1;
                break;
            case R.id.bt_left:
                btLeft.setBackgroundResource(R.drawable.bg_tab_select);
                btLeft.setTextColor(getResources().getColor(R.color.colorPrimary));
                // The left tab uses -1, the same as the initial value, and it reaches the
                // presenter as the string "-1".
                curSearchType = -1;
                break;
        }
        // Results of the previous type are dropped at once. A new search runs only if the box has
        // text; otherwise the list stays empty until the user submits.
        searchEntities.clear();
        adapter.notifyDataSetChanged();
        if (!searchTitleView.getSearchStr().isEmpty()) {//编辑框有数据
            smartRefreshLayout.autoRefresh();
        }
    }


    //切换 历史搜索 与 搜索条目 界面
    private void showSearchList(boolean isShowSearchList) {
        if (isShowSearchList) {     //展示 搜索条目
            linSearch.setVisibility(View.GONE);
            listSearch.setVisibility(View.VISIBLE);

        } else {    //展示 历史搜索
            linSearch.setVisibility(View.VISIBLE);
            listSearch.setVisibility(View.GONE);
            //重新加载历史记录
            initSearchHistory();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh starts a new result set: page 1, an empty list, and the query read fresh from
        // the title view.
        currentPage = 1;
        searchEntities.clear();
        adapter.notifyDataSetChanged();
        searchMessage = searchTitleView.getSearchStr();
        ((SearchPresenter) mPresenter).getSearchData(curSearchType + "", searchMessage, currentPage);
        // The screen switches to the result list right after the request is sent, and
        // loadDataToView then appends rows to it.
        showSearchList(true);
    }

    /**
     * Sends the saved type, searchMessage and currentPage. The page advances only in
     * loadDataToView, so a second pull-up before a reply asks for the same page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        ((SearchPresenter) mPresenter).getSearchData(curSearchType + "", searchMessage, currentPage);
    }


}
