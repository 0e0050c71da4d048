/*
 * Shows system messages in a paged pull-to-refresh list. onCreate inflates the layout into the
 * base activity's container, binds the views, creates the list and adapter, then calls
 * autoRefresh, which runs onRefresh and so getHistoryMsg for page 1. Each response appends to
 * sysMsgList, which the adapter shares, and load-more stays enabled only while pageInfo reports a
 * next page. Tapping a row sends a read request; on success it marks the row read, opens either a
 * web page or a detail screen, and posts a sticky ChatEvent.
 */
package com.torsatra.function.message;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.common.CommonWebViewActivity;
import com.torsatra.function.chat.event.ChatEvent;
import com.torsatra.function.message.entity.SystemMessageEntity;
import com.torsatra.sp.SharedPreferencesHelper;
import com.torsatra.view.SlideRecyclerView;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 消息详情 -- 系统消息
 */

public class SysMessageListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.message_classification_recycler_view)
    SlideRecyclerView messageClassificationRecyclerView;
    /**
     * Shared by reference with the adapter; it is created in getIntentData, which must run before
     * initAdapter.
     */
    ArrayList<SystemMessageEntity> sysMsgList;
    private SysMessageListAdapter adapter;
    private int msgCode;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private boolean isLoadMore = false;
    /**
     * The 1-based page number sent as pageIndex. It is reset to 1 on refresh and incremented
     * before each load-more.
     */
    private int curPage = 1;

    @Override
    protected IPresenter initPresenter() {
        // No presenter is used; requests are made directly in this activity.
        return null;
    }

    @Override
    public void loadDataToView(Object respanse) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with attachToRoot false and then added to relContent explicitly.
        View view= LayoutInflater.from(this).inflate(R.layout.activity_message_classification_list,relContent,false);
        relContent.addView(view);
        // Binding must come after addView so that the bound ids can be found in the activity's
        // view hierarchy.
        ButterKnife.bind(this);
        // The order matters: getIntentData creates sysMsgList before initAdapter passes it to the
        // adapter, and initAdapter must run before any refresh calls notifyDataSetChanged.
        getIntentData();
        initAdapter();
        initTitle();

        // Load-more stays off until the first response reports hasNextPage.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Triggers onRefresh, which performs the first fetch.
        refreshLayout.autoRefresh();
    }

    private void getHistoryMsg() {
        // The visitorId stored in shared preferences is sent as text together with the token and
        // page.
        int visitorId = SharedPreferencesHelper.getInt(this, "visitorId");
        Call<BaseCallModel<ArrayList<SystemMessageEntity>>> call = RetrofitHelper.getInstance().getService(Service.class).
                getSystemMsgList(MySelfInfo.get().getToken(),visitorId+"", curPage + "");
        call.enqueue(new BaseCallBack<BaseCallModel<ArrayList<SystemMessageEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<ArrayList<SystemMessageEntity>>> response) {
                // A null dataSet appends nothing, but the indicators below are still stopped.
                if (response.body().dataSet != null) {
                    sysMsgList.addAll(response.body().dataSet);
                }
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // When pageInfo is absent, the load-more setting keeps its previous state.
                if (response.body().pageInfo != null) {
                    refreshLayout.setEnableLoadMore(response.body().pageInfo.hasNextPage);
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure or token expiry only the indicators are stopped; the list keeps the
                // rows it already had.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onTokenOverdue() {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initTitle() {
        // This screen uses titleBar3 and hides the default titleBar.
        titleBar3.setTitleStr(R.string.system_messages);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.GONE);
    }

    private void getIntentData() {
        sysMsgList = new ArrayList<>();
        // msgCode falls back to -1 when the intent carries no such extra.
        msgCode = getIntent().getIntExtra("msgCode",-1);
    }

    private void initAdapter() {
        adapter = new SysMessageListAdapter(sysMsgList, this);
        messageClassificationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageClassificationRecyclerView.setAdapter(adapter);
        // i is the tapped row's index in sysMsgList; the web view or detail screen opens only
        // after the server accepts the read request.
        adapter.setOnItemClickListener((adapter, view, i) ->{
            com.welvono.http.RetrofitHelper.getInstance().createService(Service.class)
                    .readMsg(MySelfInfo.get().getToken(),sysMsgList.get(i).msg_type,sysMsgList.get(i).id+"")
                    .enqueue(new BaseCallBack<BaseCallModel<Object>>() {
                        @Override
                        public void onSuccess(Response<BaseCallModel<Object>> response) {
                            // The item is looked up again by index when the response arrives, then
                            // set to 1 so the adapter hides its unread dot.
                            SystemMessageEntity entity = sysMsgList.get(i);
                            entity.isRead = 1;
                            adapter.notifyDataSetChanged();

                            // A non-null action is opened as a web page. Otherwise the subject,
                            // time and description are passed as extras to MessageDetailActivity.
                            if (entity.details.action != null) {
                                CommonWebViewActivity.start(SysMessageListActivity.this, entity.details.action, "");
                            } else {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName(SysMessageListActivity.this, MessageDetailActivity.class));
                                intent.putExtra("title", entity.details.subject);
                                intent.putExtra("msgTime", entity.createTime);
                                intent.putExtra("msgDetailContent", entity.details.description);
                                startActivity(intent);
                            }
                            // The event is posted as sticky with an empty list, so subscribers
                            // that register later still receive it.
                            EventBus.getDefault().postSticky(new ChatEvent(new ArrayList<>()));
                        }

                        @Override
                        public void onFailure(String error) {

                        }

                        @Override
                        public void onTokenOverdue() {

                        }
                    });
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The page is incremented before the request, so the first load-more asks for page 2.
        curPage++;
        getHistoryMsg();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        curPage = 1;
        // The list is cleared and the adapter notified before fetching, so old rows disappear at
        // once and page 1 is not appended to stale data.
        sysMsgList.clear();
        adapter.notifyDataSetChanged();
        getHistoryMsg();
    }
}
