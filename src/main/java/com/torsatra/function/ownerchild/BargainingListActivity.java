/*
 * Shows a paged list of bargaining entries for the user whose token is sent. onCreate inflates the
 * layout, binds the list, builds the adapter over a shared entities list and requests page 1.
 * initData is the single network path: its callback resets or appends to entities, moves curPage
 * forward and records hasNextPage. Pull-to-refresh drives it with page 1 and load-more with
 * curPage + 1, and tapping a row opens the house detail screen for that entry.
 */
package com.torsatra.function.ownerchild;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.ownerchild.adapter.BargainingListAdapter;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.function.ownerchild.entity.BargainingListEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.DisplayUtil;
import com.welvono.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BargainingListActivity extends BaseActivity implements AutoListView.OnRefreshListener, AutoListView.OnLoadListener {

    @BindView(R.id.listview)
    AutoListView listview;
    private BargainingListAdapter adapter;

    // 当前页
    public int curPage = 1;
    /**
     * Created once in initAdapter and handed to the adapter; the callback only clears and adds to
     * it and then calls notifyDataSetChanged.
     */
    private List<BargainingListEntity> entities;
    /**
     * Starts true so the first load-more is allowed, and is only updated when a response carries
     * pageInfo, so a reply without it keeps the previous value.
     */
    public boolean hasNextPage = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into relContent before ButterKnife.bind so the listview id exists when binding
        // looks it up; attachToRoot is false because addView attaches it on the next line.
        View content = LayoutInflater.from(this).inflate(R.layout.activity_my_houses, relContent, false);
        relContent.addView(content);
        ButterKnife.bind(this);
        titleBar.setTitleStr(R.string.bargaining_list);
        // initAdapter must run before initData, since the callback writes into entities and
        // notifies the adapter.
        initAdapter();
        initListView();
        initData(1);
    }

    /**
     * requestPage is sent as a string, and curPage only changes on a success whose dataSet is
     * non-null, so a failed or empty page leaves it as it was and the next load-more asks for the
     * same page. Example: with curPage 2, load-more requests 3; a success with data sets curPage
     * to 3, while a failure keeps 2.
     */
    private void initData(final int requestPage) {
        RetrofitHelper.getInstance().getService(Service.class).getBargainingListData(MySelfInfo.get().getToken(), "", requestPage + "").enqueue(new BaseCallBack<BaseCallModel<List<BargainingListEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<BargainingListEntity>>> response) {
                if (null != response.body().dataSet) {
                    // Page 1 replaces the list and any later page appends to it; when dataSet is
                    // null the old rows are kept even on refresh.
                    if (requestPage == 1) {
                        entities.clear();
                        curPage = 1;
                    } else {
                        curPage = requestPage;
                    }
                }
                // Both indicators are stopped on every outcome because the same call serves
                // refresh and load-more.
                listview.onRefreshComplete();
                listview.onLoadComplete();
                if (null != response.body().pageInfo)
                    hasNextPage = response.body().pageInfo.hasNextPage;
                if (null != response.body().dataSet)
                    entities.addAll(response.body().dataSet);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                listview.onRefreshComplete();
                listview.onLoadComplete();
                ToastUtils.showToast(message);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    private void initListView() {
        listview.setOnLoadListener(this);
        listview.setOnRefreshListener(this);
        listview.setDivider(getResources().getDrawable(R.drawable.bg_line_green_shade));
        listview.setDividerHeight(DisplayUtil.dp2px(this, 10));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the list's header; getItemAtPosition skips it.
                BargainingListEntity entity = (BargainingListEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent(BargainingListActivity.this, HouseInfActivity.class);
                intent.putExtra("houseId", entity.houseId);
                intent.putExtra("houseSellState", entity.leaseType);
                intent.putExtra("houseRoleType", 1);
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        entities = new ArrayList<BargainingListEntity>();
        adapter = new BargainingListAdapter(entities, this, false);
        listview.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        initData(1);
    }

    @Override
    public void onLoad() {
        // Once the server has reported no next page, the footer is removed and a toast is shown
        // instead of another request.
        if (!hasNextPage) {
            listview.removeFooterView(listview.footer);
            ToastUtils.showToast(R.string.load_complete);
            return;
        }
        initData(curPage + 1);
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object object) {

    }
}
