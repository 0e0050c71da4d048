/*
 * Searches through a SearchModel and saves what the user searched for, in two paths: general
 * search, whose results go to a SearchActivity2, and community search, whose results go to a
 * SearchCommunityActivity. Each search request first updates a history list, kept as a JSON string
 * array in shared preferences. It then sends the query with the current city and login token. The
 * model callbacks defined in the constructor hand results to the attached view and stop its
 * refresh or load-more spinner. setFluidLayoutData shows tags as clickable chips, and onClick
 * copies a chip's text into the active screen's search title bar.
 */
package com.torsatra.function.search.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsatra.R;
import com.torsatra.base.BasePresenter;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.search.contract.SearchContrat;
import com.torsatra.function.search.model.HistroyEntity;
import com.torsatra.function.search.model.SearchCommunity;
import com.torsatra.function.search.model.SearchEntity;
import com.torsatra.function.search.model.SearchEntity3;
import com.torsatra.function.search.model.SearchModel;
import com.torsatra.function.search.ui.SearchActivity2;
import com.torsatra.function.search.ui.SearchCommunityActivity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.welvono.until.DisplayUtil;
import com.welvono.view.FluidLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContrat.View, SearchContrat.Model>
        implements SearchContrat.Presenter, View.OnClickListener{



    /**
     * Never read or written after the constructor creates it empty.
     */
    private List<String> historyCondition;
    /**
     * The page last requested by getSearchData or getSearchCommunity. It can also be set from
     * outside.
     */
    private int curPage;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public SearchPresenter(Context context) {
        super();
        mContext = context;
        historyCondition = new ArrayList<>();
        // These callbacks cast mView to a concrete activity. The general-search callbacks need a
        // SearchActivity2, and the community callbacks need a SearchCommunityActivity; any other
        // attached view throws ClassCastException.
        mModel = new SearchModel() {

            @Override
            protected void getSearchDataSuccess(List<SearchEntity> dataList, Boolean list) {
                if (null != mView) {
                   mView.loadDataToView(dataList);
                    // The second argument says whether more pages exist. True turns load-more on
                    // and false turns it off, after the spinner is stopped.
                    if (((SearchActivity2)mView).smartRefreshLayout!=null) {
                        finishRefresh(((SearchActivity2)mView).smartRefreshLayout);
                        if (!list) {
                            ((SearchActivity2)mView).smartRefreshLayout.setEnableLoadMore(false);
                        } else {
                            ((SearchActivity2)mView).smartRefreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
            }

            @Override
            protected void getSearchResultSuccess(List<SearchEntity3> dataList, boolean list) {


            }

            @Override
            protected void getHistroyDataSuccess(HistroyEntity dataList) {


            }

            @Override
            protected void getSearchResultFailure(String message) {

            }

            @Override
            protected void getSeachDataFailure(String message) {
                // On failure, only the spinner is stopped. The list and the load-more setting stay
                // as they were.
                if (null != mView && ((SearchActivity2)mView).smartRefreshLayout!=null) {
                    finishRefresh(((SearchActivity2)mView).smartRefreshLayout);
                }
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
                // Mirrors the general-search success path, but on the community screen's refresh
                // layout.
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
     * Ends whichever gesture is running. Pull-to-refresh is checked first, and if neither refresh
     * nor load-more is active, nothing happens.
     */
    private void finishRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }



    public void getHotHistoryData(String keyWord) {
        mModel.getSearchHotAndHistory(keyWord);
    }

    /**
     * 查询搜索
     * @param keyWord
     * @param condition
     */
    public void getSearchData(String keyWord,String condition,int curPage) {
        // History update: a stored list of 20 or more first loses its last entry. Then any earlier
        // copy of the condition is removed, and the condition goes to the front. For example, with
        // 20 stored entries and a new term, the list goes 20 to 19 to 20; with a term already
        // present, it goes 20 to 19 to 18 to 19.
        this.curPage = curPage;
        Gson gson = new Gson();
        if (!SharedPreferencesHelper.getString(mContext,"searchHistory").isEmpty()){
            List<String> list = gson.fromJson(SharedPreferencesHelper.getString(mContext,"searchHistory"),new TypeToken<List<String>>() {}.getType());
            //超过二十个
            if (list.size()>=20){
                list.remove(list.size()-1);
            }
            for (String item : list) {
                if (item.equals(condition)){
                    // Removing during the for-each is followed at once by break, so the iterator
                    // is never advanced after the change.
                    list.remove(item);
                    break;
                }
            }
            list.add(0,condition);
            SharedPreferencesHelper.putString(mContext,"searchHistory",gson.toJson(list));
        }else {
            // With no stored history, the list starts with this single condition.
            List<String> list = new ArrayList<>();
            list.add(0,condition);
            SharedPreferencesHelper.putString(mContext,"searchHistory",gson.toJson(list));
        }

        String city = MySelfInfo.get().getCurCity();
        // The token stays null when the saved token is empty, so requests made while logged out
        // send no token.
        String token = null;
        if (!TextUtils.isEmpty(MySelfInfo.get().getToken())){
            token = MySelfInfo.get().getToken();
        }
        // Only the keyword, condition, current city, page number as text and token are filled in.
        // Every other argument is null.
        mModel.getSearchResult(keyWord,condition,null,null,null,null,null,null,null,null,null,null,null,null,null,null,city,null,null,null,null,null,null,null,null,null,curPage+"",null,null,null,null,token,null);
    }



    /**
     * 流式布局
     * @param context
     * @param fluidLayout
     * @param hoTDataBeanList
     */
    public void setFluidLayoutData(Context context, FluidLayout fluidLayout, List<HistroyEntity> hoTDataBeanList) {
        FluidLayout.LayoutParams childParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
        int margins = DisplayUtil.dp2px(mContext, 5);
        childParams.setMargins(margins, margins, margins, margins);
        // Old chips are cleared first, so calling this again replaces the tags instead of adding
        // to them.
        fluidLayout.removeAllViews();
        for (HistroyEntity item : hoTDataBeanList) {
            TextView button = new TextView(context);
            button.setTextColor(Color.parseColor("#123456"));
            button.setBackgroundResource(R.drawable.text_bg);
            button.setHeight(DisplayUtil.dp2px(context, 28));
            button.setGravity(Gravity.CENTER);
            button.setText(item.tag);
            // The presenter is the listener for every chip, and onClick reads the tapped chip's
            // text.
            button.setOnClickListener(this);
            fluidLayout.addView(button, childParams);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast is chosen by the Context type, not by mView. Any context that is not a
        // SearchActivity2 is treated as the community screen.
        if (mContext instanceof SearchActivity2) {
            if (null!=mView && ((SearchActivity2) mView).searchTitleView!=null) {
                ((SearchActivity2) mView).searchTitleView.setSearchStr("");
                ((SearchActivity2) mView).searchTitleView.setSearchStr(((TextView) v).getText().toString());
            }
        } else {
            if (null!=mView && ((SearchCommunityActivity) mView).searchTitleView!=null) {
                ((SearchCommunityActivity) mView).searchTitleView.setSearchStr("");
                ((SearchCommunityActivity) mView).searchTitleView.setSearchStr(((TextView) v).getText().toString());
            }
        }
    }

    /**
     * 关键字搜索小区及网红小区及本地小区
     * @param type
     * @param sourceString
     * @param page
     */
    public void getSearchCommunity(int type, String sourceString,int page){
        this.curPage = page;
        // Blank terms skip the history step but are still sent to the model. Community terms are
        // kept under their own key, with the same 20-entry and dedupe rule as general search.
        if (!TextUtils.isEmpty(sourceString)) {
            Gson gson = new Gson();
            if (!SharedPreferencesHelper.getString(mContext, "searchCommunityHistory").isEmpty()) {
                List<String> list = gson.fromJson(SharedPreferencesHelper.getString(mContext, "searchCommunityHistory"), new TypeToken<List<String>>() {
                }.getType());
                //超过二十个
                if (list.size() >= 20) {
                    list.remove(list.size() - 1);
                }
                for (String item : list) {
                    if (item.equals(sourceString)) {
                        list.remove(item);
                        break;
                    }
                }
                list.add(0, sourceString);
                SharedPreferencesHelper.putString(mContext, "searchCommunityHistory", gson.toJson(list));
            } else {
                List<String> list = new ArrayList<>();
                list.add(0, sourceString);
                SharedPreferencesHelper.putString(mContext, "searchCommunityHistory", gson.toJson(list));
            }
        }
        String city = MySelfInfo.get().getCurCity();
        String token = null;
        if (!TextUtils.isEmpty(MySelfInfo.get().getToken())){
            token = MySelfInfo.get().getToken();
        }
        mModel.getSearchCommunity(type,sourceString,page);


    }

    public void getSearchData(String searchTitle) {
        // Always requests the first page.
        mModel.getSearchResultNew(searchTitle,"1");
    }
}
