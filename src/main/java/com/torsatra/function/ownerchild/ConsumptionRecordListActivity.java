/*
 * Lists the user's consumption records page by page, with pull-to-refresh and load-more, and opens
 * a record's detail on tap. A refresh resets to page 1 and replaces the list; a load-more moves to
 * the next page and appends to it. Both go through initData, which requests curPage with the
 * user's token and updates the list the adapter reads from. It enables load-more only while the
 * server reports another page, and it ends whichever animation started the request. The isLoadMore
 * flag, set by the two listener methods, tells the response handler which of these paths it is on.
 */
package com.torsatra.function.ownerchild;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.torsatra.function.ownerchild.adapter.ConsumptionRecordAdapter;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.function.ownerchild.entity.ExpenseCalendarEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 消费记录 ：消费记录列表
 */
public class ConsumptionRecordListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Page to request next. Starts at 1 and is changed by the listener methods before each
     * request.
     */
    private int curPage =1;
    /**
     * Records which gesture started the current request; the handler reads it when the response
     * arrives.
     */
    private boolean isLoadMore;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is shared with the adapter, so it is changed in place and never
     * replaced.
     */
    private List<ExpenseCalendarEntity> consumptionRecordEntities;
    private ConsumptionRecordAdapter adapter;

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_consumption_record_list, relContent, false);
        relContent.addView(view);
        ButterKnife.bind(this);
        // A transparent drawable as the divider hides the lines between rows.
        listview.setDivider(ContextCompat.getDrawable(this, R.color.transparency));
        titleBar.setTitleStr(R.string.consumption_record);
        initAdapter();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Triggers onRefresh, which loads the first page.
        refreshLayout.autoRefresh();
    }

    private void initData() {
        RetrofitHelper
                .getInstance()
                .getService(Service.class)
                .getExpenseCalendar(MySelfInfo.get().getToken(),""+curPage)
                .enqueue(new BaseCallBack<BaseCallModel<List<ExpenseCalendarEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<ExpenseCalendarEntity>>> response) {
                        // A null dataSet is treated as an empty page.
                        List<ExpenseCalendarEntity> dataList = response.body().dataSet;
                        if (dataList == null)
                            dataList = new ArrayList<>();

                        // Records are appended on load-more and replaced on refresh, so a pull
                        // shows only page 1.
                        if (isLoadMore) {
                            consumptionRecordEntities.addAll(dataList);
                        } else {
                            consumptionRecordEntities.clear();
                            consumptionRecordEntities.addAll(dataList);
                        }
                        BaseCallModel.PageInfo pageInfo =response.body().pageInfo;
                        // Missing page info counts as no next page, which turns load-more off.
                        boolean hasNextPage = pageInfo !=null ? pageInfo.hasNextPage :false;
                        refreshLayout.setEnableLoadMore(hasNextPage);
                        adapter.notifyDataSetChanged();
                        // Calls the callback's own private finish below, which shadows the
                        // activity's finish, so the screen stays open.
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        // Undoes the page step so the next load-more asks for the same page again.
                        // For example, a failed request for page 3 sets curPage back to 2, and the
                        // next pull-up requests 3 again.
                        if (isLoadMore) {
                            curPage--;
                        }
                        ToastUtils.showToast(message);
                        finish();
                    }

                    @Override
                    public void onTokenOverdue() {

                    }

                    // Ends only the animation that matches the current gesture. It then shows the
                    // empty-state view whenever the list holds no records.
                    private void finish(){
                        // 结束刷新状态
                        if (isLoadMore)
                            refreshLayout.finishLoadMore();
                        else
                            refreshLayout.finishRefresh();
                        lineaEmpty.setVisibility(consumptionRecordEntities.isEmpty()?View.VISIBLE:View.GONE);
                    }
                });
    }

    private void initAdapter() {
        //初始化实体类
        consumptionRecordEntities = new ArrayList<>();
        // The adapter reads straight from consumptionRecordEntities, so later in-place changes
        // appear after notifyDataSetChanged.
        adapter = new ConsumptionRecordAdapter(consumptionRecordEntities, this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ConsumptionRecordListActivity.this, ConsumptionRecordInfActivity.class);
                // Passes only the parcelled record and no order id, so the detail screen shows it
                // without a network request.
                intent.putExtra("consumptionRecordEntity", (Parcelable) consumptionRecordEntities.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadDataToView(Object data) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        // Resetting to 1 makes every refresh start over from the first page.
        curPage = 1;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Incremented before the request; on failure the callback steps it back.
        curPage++;
        initData();
    }
}
