/*
 * Shows the order center as a paged list, ten per request, with pull-to-refresh and load-more.
 * Each onResume first makes sure the order status map is cached in UserConstant. If the map is
 * missing, it fetches the statuses behind a loading dialog and only then starts a refresh, which
 * calls onRefresh and loadData from page 1. The response callback replaces or appends entries,
 * enables load-more from pageInfo, and toggles lineaEmpty. Tapping an order that is not cancelled
 * opens the screen for its orderStatus: 0 opens payment, -3 opens client info, -2 opens the signed
 * contract, and any other status does nothing.
 */
package com.torsatra.function.ownerchild;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsatra.API;
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.common.dialog.LoadingDialog;
import com.torsatra.base.common.dialog.NiceDialogFactory;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.RxSchedulers;
import com.torsatra.base.net.base.BaseObserver;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.UserConstant;
import com.torsatra.entity.OrderStatus;
import com.torsatra.function.ownerchild.adapter.OrderListAdapter;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.function.ownerchild.entity.OrderEntity;
import com.torsatra.function.signcontract.ui.CompleteClientInfActivity;
import com.torsatra.function.signcontract.ui.PaymentActivity;
import com.torsatra.function.signcontract.ui.SignedContractActivity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * des:订单中心
 */

public class OrderListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private OrderListAdapter adapter;
    private List<OrderEntity> entityList;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Page of the last request. It is reset to 1 on refresh, raised before load-more, and lowered
     * again when a load-more fails.
     */
    private int curPage = 1;
    /**
     * Read by the callback to choose between append and replace, and between finishLoadMore and
     * finishRefresh.
     */
    private boolean isLoadMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created only when statuses have to be fetched. It is kept in a field so onFinish can dismiss
     * it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_list, relContent, false);
        relContent.addView(contentView);
        titleBar.setTitleStr(R.string.order_center);
        ButterKnife.bind(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from a payment or contract screen reloads
        // the list from page 1.
        initData();
    }

    private void initData() {
        //先初始化订单状态
        Map<Integer, OrderStatus> statuses = UserConstant.getOrderStatuses();
        // A null map means the statuses are not cached yet. The list refresh starts only in
        // onSuccess, so if the status request fails, no list request is made.
        if (statuses == null) {
            loadingDialog = NiceDialogFactory.createLoadingDialog();
            loadingDialog.show(getSupportFragmentManager());
            RetrofitHelper.getInstance().getService(API.class)
                    .getOrderStatus(MySelfInfo.get().getToken()).compose(RxSchedulers.compose())
                    .subscribe(new BaseObserver<List<OrderStatus>>() {
                        @Override
                        protected void onSuccess(List<OrderStatus> list) {
                            UserConstant.setOrderStatuses(list);
                            // Runs only after the statuses are stored, so the list is loaded after
                            // UserConstant holds them.
                            refreshLayout.autoRefresh();
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                            // The null check covers the case where no dialog was created.
                            if (loadingDialog != null) loadingDialog.dismiss();
                        }
                    });
        } else {
            refreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        RetrofitHelper.getInstance().getService(Service.class)
                .getOrderList(MySelfInfo.get().getToken(), "10", curPage + "")
                .enqueue(new BaseCallBack<BaseCallModel<List<OrderEntity>>>() {
                    @Override
                    public void onSuccess(Response<BaseCallModel<List<OrderEntity>>> response) {
                        List<OrderEntity> list = response.body().dataSet;
                        // A null dataSet counts as empty, so a refresh with no data clears the
                        // list.
                        if (list == null) list = new ArrayList<>();
                        if (isLoadMore) {
                            entityList.addAll(list);
                        } else {
                            entityList.clear();
                            entityList.addAll(list);
                        }
                        BaseCallModel.PageInfo pageInfo = response.body().pageInfo;
                        // Missing pageInfo disables load-more.
                        boolean bl = pageInfo != null && pageInfo.hasNextPage;
                        refreshLayout.setEnableLoadMore(bl);
                        adapter.notifyDataSetChanged();
                        // This calls the callback's private finish helper below, not
                        // Activity.finish.
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The rollback lets the next load-more request the same page again. For
                        // example, if page 2 fails, curPage returns to 1.
                        if (isLoadMore) curPage--;
                        ToastUtils.showToast(errorMsg);
                        finish();
                    }

                    private void finish() {
                        if (isLoadMore) refreshLayout.finishLoadMore();
                        else refreshLayout.finishRefresh();
                        // Runs on both success and failure, so the empty view always reflects the
                        // current list.
                        lineaEmpty.setVisibility(entityList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onTokenOverdue() {

                    }
                });
    }

    private void initAdapter() {
        entityList = new ArrayList<>();
        adapter = new OrderListAdapter(entityList, this, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            OrderEntity entity = entityList.get(position);
            // Any non-zero isCancel makes the row do nothing, whatever its orderStatus.
            if (entity.isCancel != 0) return;
            Intent intent = new Intent();
            // A single Intent is given its target component per case. Statuses other than 0, -3
            // and -2 have no case, so the Intent is never started.
            switch (entity.orderStatus) {
                case 0:
                    intent.setComponent(new ComponentName(this, PaymentActivity.class));
                    if (!TextUtils.isEmpty(entity.houseCode))
                        intent.putExtra("houseNo", entity.houseCode);
                    intent.putExtra("orderId", entity.id);
                    startActivity(intent);
                    break;
                case -3:
                    intent.setComponent(new ComponentName(this, CompleteClientInfActivity.class));
                    intent.putExtra("orderType", entity.orderType);
                    intent.putExtra("orderId", entity.id);
                    // Only the -3 branch passes orderStatus, so CompleteClientInfActivity receives
                    // -3 here.
                    intent.putExtra("orderStatus", entity.orderStatus);
                    startActivity(intent);
                    break;
                case -2:
                    intent.setComponent(new ComponentName(this, SignedContractActivity.class));
                    intent.putExtra("orderType", entity.orderType);
                    intent.putExtra("orderId", entity.id);
                    startActivity(intent);
                    break;
            }

        });

    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object result) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before loadData reads curPage; if the request fails, onFailure lowers
        // it again.
        curPage++;
        isLoadMore = true;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 and switches the callback to replace mode.
        curPage = 1;
        isLoadMore = false;
        loadData();
    }
}
