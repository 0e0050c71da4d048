/*
 * Runs a community search screen that hands the picked community back to its caller. start
 * launches it for a result with a lease type, which onCreate reads and every presenter request
 * sends along with the query and page number. A submitted search or a pull-down triggers
 * onRefresh, which resets paging and the list and asks for page 1. Pull-up asks for currentPage,
 * and loadDataToView appends each page and advances the page only on non-empty data. History chips
 * come from the "searchCommunityHistory" preference, separate from the general search history, and
 * tapping a result returns it with RESULT_OK and closes the screen.
 */
package com.torsatra.function.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.torsatra.function.search.adapter.SearchCommunityListAdapter;
import com.torsatra.function.search.contract.SearchContrat;
import com.torsatra.function.search.model.HistroyEntity;
import com.torsatra.function.search.model.SearchCommunity;
import com.torsatra.function.search.model.SearchEntity3;
import com.torsatra.function.search.presenter.SearchPresenter;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.until.StatusBarUtils;
import com.torsatra.until.ToastUtils;
import com.welvono.view.FluidLayout;
import com.welvono.view.SearchTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面, 仅仅展示社区搜索
 **/
public class SearchCommunityActivity extends BaseActivity implements SearchContrat.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.search_title_view)
    public SearchTitleView searchTitleView;

    @BindView(R.id.lin_search)
    LinearLayout linSearch;

    @BindView(R.id.fluid_layout_history)
    FluidLayout fluidLayoutHistory;

    @BindView(R.id.list_search)       //搜索结果列表
            ListView listSearch;
    @BindView(R.id.bt_remove_search_history)
    ImageButton btRemoveSearchHistory;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    // 列表数据
    private List<SearchCommunity> searchEntities;
    /**
     * Built over searchEntities in initAdapter; every change below mutates that list in place and
     * then calls notifyDataSetChanged.
     */
    private SearchCommunityListAdapter adapter;
    //请求参数, 当前页数, 搜索参数, 出租屋类型
    private int leaseType = 0;      //从哪个页面跳转过来的, 0:出租, 1:合租
    /**
     * Page to request next: reset to 1 by onRefresh and raised by one only when a non-empty page
     * arrives, so an empty reply makes the next load-more repeat the same page.
     */
    private int currentPage = 1;
    /**
     * Kept so that load-more pages reuse the query of the refresh that began the result set.
     */
    private String searchMessage = "";

    /**
     * The caller gets the chosen community back in its onActivityResult under requestCode, and
     * leaseType travels as the "leaseType" extra.
     */
    public static void start(Activity context, int leaseType, int requestCode) {      //requestCode 用户返回 社区搜索数据

        Intent intent = new Intent(context, SearchCommunityActivity.class);
        intent.putExtra("leaseType", leaseType);
        context.startActivityForResult(intent, requestCode);
    }


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is added to relContent by hand before ButterKnife.bind, because binding looks
        // views up from the window's decor view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_community_search, relContent, false);
        relContent.addView(contentView);

        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite));

        // Attached before initSearchHistory, whose chips are drawn through the presenter.
        getPresenter().attachView(this);

        titleBar.setVisibility(View.GONE);      //隐藏标题栏

        // Read before any search can start, so each request carries the lease type given to start;
        // a launch without the extra falls back to 0.
        leaseType = getIntent().getIntExtra("leaseType", 0);

        //初始化数据
        initSearchHistory();
        intTitileOnClick();
        initAdapter();
        initOnClick();
        initSmartRefreshLayout();
    }

    //初始化adapter
    private void initAdapter() {
        searchEntities = new ArrayList<>();

        adapter = new SearchCommunityListAdapter(searchEntities, this);
        listSearch.setAdapter(adapter);
        listSearch.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result reuses the intent that launched this screen, so it still carries the
                // "leaseType" extra beside the chosen community.
                Intent data = getIntent();
                SearchCommunity searchCommunity = searchEntities.get(position);
                // The cast needs SearchCommunity to be Parcelable; the caller reads it back under
                // the "SearchCommunity" key.
                data.putExtra("SearchCommunity", (Parcelable) searchCommunity);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void initSearchHistory() {
        //加载搜索历史
        if (!SharedPreferencesHelper.getString(this, "searchCommunityHistory").isEmpty()) {         //有搜索历史
            Gson gson = new Gson();
            // The TypeToken keeps the List<String> element type so Gson yields strings.
            List<String> histroyList = gson.fromJson(SharedPreferencesHelper.getString(this, "searchCommunityHistory"), new TypeToken<List<String>>() {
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
                searchMessage = inputText;
                // autoRefresh calls onRefresh, which reads the query from the title view again.
                smartRefreshLayout.autoRefresh();
            }

            @Override
            public void OnClickBack() {
                finish();
            }

            @Override
            public void OnClickClean() {
                showSearchList(false);
            }
        });


        btRemoveSearchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清楚搜索历史
                SharedPreferencesHelper.putString(SearchCommunityActivity.this, "searchCommunityHistory", "");
                // The empty string just stored makes initSearchHistory take its no-history branch.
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
    }

    @Override
    protected IPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void loadDataToView(Object list) {
        // The presenter must deliver a List of SearchCommunity here; the cast does not check
        // element types.
        List<SearchCommunity> searchEntityList = (List<SearchCommunity>) list;
        // Example: after a refresh currentPage is 1, and a page of 20 communities is appended and
        // moves it to 2. A null or empty page shows the no-data toast and leaves it at 1.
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
    public void onClick(View view) {
    }

    @Override
    public void loadSearchData(List<SearchEntity3> entity3List) {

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
        // A refresh starts a new result set: page 1, an empty list and the current box text.
        currentPage = 1;
        searchEntities.clear();
        adapter.notifyDataSetChanged();
        searchMessage = searchTitleView.getSearchStr();
        ((SearchPresenter) mPresenter).getSearchCommunity(leaseType, searchMessage, currentPage);
        // Shows the result list right after the request is sent, and loadDataToView appends rows
        // to it.
        showSearchList(true);
    }

    /**
     * Sends the same leaseType and saved query with currentPage, which only loadDataToView
     * advances.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        ((SearchPresenter) mPresenter).getSearchCommunity(leaseType, searchMessage, currentPage);
    }


}
