/*
 * A search screen that waits for typing to pause before querying, shows saved search history while
 * the field is empty, and pages results with pull-to-refresh and load-more. Before each edit, the
 * text watcher cancels and replaces the pending InactivityAsyncTask, and after the edit it starts
 * that task. If no further edit arrives within 800 ms, the task asks the presenter for page 1. The
 * presenter answers through loadSearchData, which uses the shared currentPage to decide whether to
 * replace or append results. History is kept as a JSON array in shared preferences under
 * "searchHistory".
 */
package com.torsatra.function.search.ui

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.torsatra.MainActivity
import com.torsatra.R
import com.torsatra.base.BaseActivity
import com.torsatra.function.search.adapter.SearchHistoryAdapter
import com.torsatra.function.search.adapter.SearchResultListAdapter
import com.torsatra.function.search.contract.SearchContrat
import com.torsatra.function.search.model.HistroyEntity
import com.torsatra.function.search.model.SearchEntity3
import com.torsatra.function.search.presenter.SearchPresenter3
import com.torsatra.function.tenant.model.SearchKeywordEntity
import com.torsatra.sp.SharedPreferencesHelper
import com.torsatra.until.DialogUtils
import com.torsatra.until.FirebaseAnalyticsUtils
import com.torsatra.until.GetLocationUtil
import com.torsatra.until.StatusBarUtils
import kotlinx.android.synthetic.main.activity_search3.*

class SearchActivity3 : BaseActivity<SearchPresenter3>(), View.OnClickListener,
    SearchContrat.View, OnRefreshListener, OnLoadMoreListener {
    lateinit var smartRefreshLayout: SmartRefreshLayout
    // Holds the single pending debounce task; it is replaced before every edit because an
    // AsyncTask instance can be executed only once.
    private var inactivityAsyncTask: InactivityAsyncTask = InactivityAsyncTask()
    lateinit var searchResultList: ArrayList<SearchEntity3>
    lateinit var searchAdapter: SearchResultListAdapter

    lateinit var historyList: ArrayList<HistroyEntity>
    lateinit var historyAdapter: SearchHistoryAdapter
    // Page number sent to the presenter; text edits, refresh and the debounce set it to 1,
    // load-more increments it, and loadSearchData reads it to choose between replacing and
    // appending.
    var currentPage = 1

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rel_back -> {
                finish()
            }

            R.id.img_clean ->                     //清除搜索内容
                et_search.setText("")

            R.id.tv_find_near_me -> {
                var context: Context = this
                FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.SEARCH_RENT_NEAR_CLICKS)
                // With GPS on, a "nearMe" keyword entity goes back to the caller under result code
                // NEAR_ME_ACTIVIT and the screen closes; otherwise a dialog offers to open the
                // system location settings.
                if (GetLocationUtil.getInstance().chectGPSisOpen()) {
                    var data: Parcelable = SearchKeywordEntity("nearMe", "")
                    // The extra is put on the intent that launched this activity, and that same
                    // intent is returned as the result data.
                    intent.putExtra("nearMe", data)
                    setResult(MainActivity.NEAR_ME_ACTIVIT, intent)
                    finish()
                } else {
                    var msg = getString(R.string.map_tip)
                    DialogUtils.getTwoButtonTipDialog(
                        context, "",
                        msg, "", "", object : DialogUtils.DialogOnClickListener {
                            override fun onClickSure() {
                                val intent =
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivityForResult(intent, 0)
                            }

                            override fun onClickDismiss() {}
                        })
                }
            }

            R.id.tv_history -> {
                var context: Context = this
                FirebaseAnalyticsUtils.logEvent(context, FirebaseAnalyticsUtils.Event.CLEARSEARCH_RENT_CLICKS)
                //清除历史记录
                var title = getString(R.string.tips1)
                var msg = getString(R.string.clear_history)
                DialogUtils.getTwoButtonTipDialog(
                    context, title,
                    msg, "", "", object : DialogUtils.DialogOnClickListener {
                        override fun onClickSure() {
                            // Writing an empty string makes initSearchHistory treat history as
                            // absent the next time it runs.
                            SharedPreferencesHelper.putString(this@SearchActivity3, "searchHistory", "")
                            historyList.clear()
                            historyAdapter.notifyDataSetChanged()
                            tv_history.visibility = View.GONE
                        }

                        override fun onClickDismiss() {}
                    })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: views exist only after setContentView, and initAdapter must run
        // before initSearchHistory, because loading history touches the lateinit historyList and
        // historyAdapter.
        setContentView(R.layout.activity_search3)
        setStatusBar()
        initView() //初始化
        setOnClick()
        initAdapter()
        initSearchHistory()
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SEARCH_RENT_PAGEVIEW)
    }

    private fun initView() {
        smartRefreshLayout = findViewById<View>(R.id.refreshLayout) as SmartRefreshLayout
        smartRefreshLayout.setOnRefreshListener(this)
        smartRefreshLayout.setOnLoadMoreListener(this)
    }


    private fun initAdapter() {
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // A single divider decoration is shared by both lists.
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_line_gray_divider)!!)

        //历史记录列表
        historyList = ArrayList()
        historyAdapter = SearchHistoryAdapter(historyList, this)
        rey_history.layoutManager = LinearLayoutManager(this)
        rey_history.adapter = historyAdapter
        rey_history.addItemDecoration(decoration)

        //搜索结果列表
        searchResultList = ArrayList()
        searchAdapter = SearchResultListAdapter(searchResultList, this)
        rey_seach_result.layoutManager = LinearLayoutManager(this)
        rey_seach_result.adapter = searchAdapter
        rey_seach_result.addItemDecoration(decoration)
    }

    private fun initSearchHistory() {
        var content = SharedPreferencesHelper.getString(this, "searchHistory")
        // With no stored history, the clear-history label is hidden and the list is emptied.
        if (content == null || content.isEmpty()) {
            tv_history.visibility = View.GONE
            loadingHistoryTextview(ArrayList<HistroyEntity>())
            return
        }

        // Reads the preference again and parses it as a JSON array of HistroyEntity.
        val listData = Gson().fromJson<ArrayList<HistroyEntity>>(SharedPreferencesHelper.getString(this, "searchHistory"),
            object : TypeToken<ArrayList<HistroyEntity>>() {}.type);

        tv_history.visibility = View.VISIBLE
        loadingHistoryTextview(listData)
    }

    private fun setOnClick() {
        rel_back.setOnClickListener(this) // 返回
        img_clean.setOnClickListener(this) // 一键清空
        tv_find_near_me.setOnClickListener(this)
        tv_history.setOnClickListener(this)
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Cancelling with interrupt wakes the sleeping task, so no search fires for the
                // text being replaced; a fresh task is then created for afterTextChanged to start.
                if (inactivityAsyncTask != null) {
                    inactivityAsyncTask.cancel(true)
                }
                inactivityAsyncTask = InactivityAsyncTask()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit resets paging, so the next result batch replaces the list instead of
                // appending to it.
                currentPage = 1
                // An emptied field switches back to the history panel and reloads history from
                // preferences; the results list is cleared without notifying its adapter.
                if (s.isEmpty()) {
                    img_clean.visibility = View.GONE
                    tv_no_result.visibility = View.GONE
                    initSearchHistory()
                    lin_history.visibility = View.VISIBLE
                    lin_search_result.visibility = View.GONE
                    searchResultList.clear()
                } else {
                    img_clean.visibility = View.VISIBLE
                    lin_search_result.visibility = View.VISIBLE
                    lin_history.visibility = View.GONE
                    // Only the in-memory history list is cleared here; the stored preference stays
                    // as it was.
                    historyList.clear()
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Only non-empty text starts the countdown. For example, typing "ab" quickly
                // cancels the task started by "a", so only the task for "ab" survives 800 ms and
                // searches.
                if (s.length != 0) {
                    inactivityAsyncTask.execute()
                } else {
                    inactivityAsyncTask.cancel(true)
                }
            }
        })
    }

    //设置沉浸式
    private fun setStatusBar() {
        //沉浸式状态栏
        StatusBarUtils.setRootViewFitsSystemWindows(this, true)
        StatusBarUtils.setTranslucentStatus(this)
        // If dark status-bar text is not supported, a translucent black bar keeps light text
        // readable; otherwise the bar is white.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtils.setStatusBarColor(this, 0x55000000)
        } else {
            StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite))
        }
    }

    // Replaces the whole history list with the given entries and refreshes the adapter.
    override fun loadingHistoryTextview(conditions: List<HistroyEntity>) {
        historyList.clear()
        historyList.addAll(conditions)
        historyAdapter.notifyDataSetChanged()
    }

    override fun loadDataToView(data: Any?) {

    }


    override fun loadSearchData(searchEntities: List<SearchEntity3>) {
        FirebaseAnalyticsUtils.logEvent(this, FirebaseAnalyticsUtils.Event.SEARCH_RENT_SUCCESS)
        // Page 1 replaces the results and later pages append. For example, a 10-item page 2 after
        // a 10-item page 1 leaves 20 rows.
        if (currentPage == 1) {
            searchResultList.clear()
        }
        searchResultList.addAll(searchEntities)
        searchAdapter.notifyDataSetChanged()
        // The no-result label depends on the combined list, so an empty later page does not show
        // it while earlier rows remain.
        if (searchResultList.size <= 0) {
            tv_no_result.visibility = View.VISIBLE
        } else tv_no_result.visibility = View.GONE
    }

    override fun initPresenter(): SearchPresenter3 {
        return SearchPresenter3(this)
    }


    // Waits for typing to pause, then searches for the current text
    inner class InactivityAsyncTask : AsyncTask<Any?, Any?, Any?>() {
        /**
         * The 800 ms sleep runs off the UI thread. A cancel(true) during the sleep throws
         * InterruptedException, which is caught, so nothing is posted. The keyword is read on the
         * UI thread at firing time, not at the time of the edit.
         */
        override fun doInBackground(vararg objects: Any?): Any? {
            try {
                Thread.sleep(800)
                this@SearchActivity3.runOnUiThread(object : Runnable {
                    override fun run() {
                        val keyword = et_search.text.toString()
                        currentPage = 1
                        searchAdapter.searchWord = keyword
                        presenter.getSearchData(keyword, "" + currentPage)
                        // Marks the task as cancelled once the search has been posted, so
                        // AsyncTask routes completion to onCancelled instead of onPostExecute.
                        cancel(true)
                    }
                })
            } catch (e: InterruptedException) {
            }
            return null
        }
    }

    // Pull-to-refresh clears the visible rows at once and requests page 1 with the trimmed text.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        searchResultList.clear()
        searchAdapter.notifyDataSetChanged()
        var keyword = et_search.text.toString()
        presenter.getSearchData(keyword.trim(), "" + currentPage)
    }

    // The counter is incremented before the request, so loadSearchData sees a page above 1 and
    // appends.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        currentPage++;
        var keyword = et_search.text.toString()
        presenter.getSearchData(keyword.trim(), "" + currentPage)
    }
}
