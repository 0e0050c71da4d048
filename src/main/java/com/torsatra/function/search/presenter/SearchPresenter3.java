/*
 * Runs the result search for a SearchActivity3 through a SearchModel and sends results and
 * failures back to that screen. The model callbacks defined in the constructor hand results to the
 * view and stop the pull-to-refresh or load-more spinner. They also switch load-more on or off by
 * the has-more flag. Community callbacks cast the view to SearchCommunityActivity instead. Unlike
 * SearchPresenter, it keeps no search history.
 */
package com.torsatra.function.search.presenter;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.base.BasePresenter;
import com.torsatra.function.search.contract.SearchContrat;
import com.torsatra.function.search.model.HistroyEntity;
import com.torsatra.function.search.model.SearchCommunity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.search.model.SearchEntity3;
import com.torsatra.function.search.model.SearchModel;
import com.torsatra.function.search.ui.SearchActivity3;
import com.torsatra.function.search.ui.SearchCommunityActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter3 extends BasePresenter<SearchContrat.View, SearchContrat.Model>
        implements SearchContrat.Presenter{



    /**
     * Created empty and not used anywhere else in this class.
     */
    private List<String> historyCondition;
    /**
     * Only changed through setCurPage, because getSearchData does not record a page.
     */
    private int curPage;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public SearchPresenter3(Context context) {
        super();
        mContext = context;
        historyCondition = new ArrayList<>();

        // Each callback casts mView to the activity it serves. A view of another type throws
        // ClassCastException.
        mModel = new SearchModel() {

            @Override
            protected void getSearchDataSuccess(List<SearchEntity> dataList, Boolean list) {
                if (null != mView) {
                    mView.loadDataToView(dataList);
                    if (((SearchActivity3)mView).smartRefreshLayout!=null) {
                        finishRefresh(((SearchActivity3)mView).smartRefreshLayout);
                        if (!list) {
                            ((SearchActivity3)mView).smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            ((SearchActivity3)mView).smartRefreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
            }

            @Override
            protected void getSearchResultSuccess(List<SearchEntity3> dataList, boolean list) {
                if (null == mView) {
                    return;
                }
                // The list goes to loadSearchData, not loadDataToView, and then load-more follows
                // the has-more flag.
                mView.loadSearchData(dataList);
                    if (((SearchActivity3)mView).smartRefreshLayout!=null) {
                        finishRefresh(((SearchActivity3)mView).smartRefreshLayout);
                        if (!list) {
                            ((SearchActivity3)mView).smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            ((SearchActivity3)mView).smartRefreshLayout.setEnableLoadMore(true);
                        }
                    }

            }

            @Override
            protected void getHistroyDataSuccess(HistroyEntity dataList) {


            }

            @Override
            protected void getSearchResultFailure(String message) {
                if (null != mView ) {
                    // Steps the view's page counter back by one but never below 1. For example, a
                    // failure on page 3 leaves it at 2, and page 1 stays at 1. Then any running
                    // refresh or load-more is ended.
                    if (((SearchActivity3)mView).getCurrentPage()>1) {
                        ((SearchActivity3) mView).setCurrentPage((((SearchActivity3) mView).getCurrentPage()) - 1);
                    }
                    if (((SearchActivity3) mView).smartRefreshLayout != null) {
                        finishRefresh(((SearchActivity3) mView).smartRefreshLayout);
                    }
                }

            }

            @Override
            protected void getSeachDataFailure(String message) {

            }

            @Override
            protected void getSearchCommunityFailure(String message) {
                if (null != mView && ((SearchCommunityActivity)mView).smartRefreshLayout!=null) {
                    finishRefresh(((SearchCommunityActivity)mView).smartRefreshLayout);
                }
            }

            @Override
            protected void getHistroyDataFailure(String message) {

            }

            @Override
            protected void getSearchCommunitySuccess(List<SearchCommunity> dataList, boolean list) {
                if (null != mView) {
                    mView.loadDataToView(dataList);
                    if (((SearchCommunityActivity)mView).smartRefreshLayout!=null) {
                        finishRefresh(((SearchCommunityActivity)mView).smartRefreshLayout);
                        if (!list) {
                            ((SearchCommunityActivity) mView).smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            ((SearchCommunityActivity) mView).smartRefreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
            }
        };
    }

    /**
     * Refresh is checked before load-more, and nothing happens when neither is active.
     */
    private void finishRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }

    }



    /**
     * 查询搜索
     */
    public void getSearchData(String condition,String keyWord) {
        // Arguments are passed through in the same order: condition first, then keyWord.
        mModel.getSearchResultNew(condition,keyWord);
    }

}
