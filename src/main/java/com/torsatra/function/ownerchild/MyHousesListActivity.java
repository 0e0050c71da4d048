/*
 * Shows the owner's houses as a paged list, ten per request, with pull-to-refresh and load-more.
 * onRefresh and onLoadMore set isLoadMore and curPage, then call load. The response callback
 * replaces or appends entries, turns load-more on only when the server reports a next page, and
 * shows lineaEmpty when nothing is listed. Tapping a house opens HouseInfActivity for a result,
 * and a result carrying "modified" set to true triggers a new refresh. The title bar's right
 * button opens BaseOwnerFragmentActivity with bean code 9.
 */
package com.torsatra.function.ownerchild;

import android.content.Intent;
import android.os.Bundle;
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
import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.constant.KeyConstant;
import com.torsatra.function.houseinf.ui.HouseInfActivity;
import com.torsatra.function.ownerchild.adapter.MyHousesAdapter;
import com.torsatra.function.ownerchild.base.BaseOwnerFragmentActivity;
import com.torsatra.function.ownerchild.base.Service;
import com.torsatra.function.ownerchild.entity.MyHousesEntity;
import com.torsatra.until.ToastUtils;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * des:我的房屋
 */

public class MyHousesListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private MyHousesAdapter adapter;
    private List<MyHousesEntity> entities;
    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set by the refresh and load-more listeners before each request. The callback reads it to
     * decide between append and replace, and between finishLoadMore and finishRefresh.
     */
    private boolean isLoadMore;
    /**
     * Number of the last page requested. It is reset to 1 on refresh, raised before load-more and
     * lowered again when a load-more fails.
     */
    public int curPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_my_houses, relContent, false);
        relContent.addView(contentView);
        ButterKnife.bind(this);

        titleBar.setTitleStr(R.string.my_housing);
        titleBar.setRightStr(R.string.progress_inquiry);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        initAdapter();
        initListView();
        // This leads to onRefresh and load(1), so it must come after initAdapter because the
        // callback writes to entities and adapter.
        refreshLayout.autoRefresh();
    }

    private void load(int page) {
        RetrofitHelper.getInstance().getService(Service.class)
                .getMyHouse(MySelfInfo.get().getToken(), page + "", "10", "0").enqueue(new BaseCallBack<BaseCallModel<List<MyHousesEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<MyHousesEntity>>> response) {
                List<MyHousesEntity> list = response.body().dataSet;
                // A missing dataSet counts as empty, so a refresh that returns null clears the
                // list.
                if (list == null) list = new ArrayList<>();
                if (isLoadMore) {
                    entities.addAll(list);
                } else {
                    entities.clear();
                    entities.addAll(list);
                }
                BaseCallModel.PageInfo pageInfo = response.body().pageInfo;
                // A response without pageInfo disables load-more.
                boolean bl = pageInfo != null && pageInfo.hasNextPage;
                refreshLayout.setEnableLoadMore(bl);
                adapter.notifyDataSetChanged();
                // This calls the callback's own private finish helper below, not Activity.finish,
                // because the inner method shadows it.
                finish();
            }


            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
                // The rollback makes the next load-more ask for the same page again. For example,
                // if page 3 fails, curPage goes back to 2 and the next pull asks for 3 again.
                if (isLoadMore) curPage--;
                finish();
            }

            private void finish() {
                if (isLoadMore) refreshLayout.finishLoadMore();
                else refreshLayout.finishRefresh();
                // Runs after both success and failure, so the empty view always matches the list
                // as it stands.
                lineaEmpty.setVisibility(entities.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the extra is checked, not the request or result code. Closing the detail screen
        // without "modified" leaves the list as it was.
        if (data != null && data.getBooleanExtra("modified", false)) {
            refreshLayout.autoRefresh();
        }
    }

    private void initListView() {
        listview.setDivider(getResources().getDrawable(R.color.textBg));
        listview.setDividerHeight(DisplayUtil.dp2px(this, 10));
        listview.setOnItemClickListener((parent, view, position, id) -> {
            // Guards against a click on an empty list.
            if (entities.size() < 1) return;
            // Houses whose isCheck is 0 or 2 do nothing when tapped; any other value, such as 1 or
            // 3, opens the details.
            if (entities.get(position).isCheck != 0 && entities.get(position).isCheck != 2) {
                Intent intent = new Intent(MyHousesListActivity.this, HouseInfActivity.class);
                intent.putExtra("houseId", entities.get(position).id);
                intent.putExtra("houseRoleType", 1);
                intent.putExtra("houseSellState", entities.get(position).leaseType);
                MyHousesEntity entity = entities.get(position);
                // For example, isCheck 3 opens the details but with enable false, and isCheck 1
                // with houseStatus 4 or isLock 1 does the same. When enable is true, the extra is
                // left out.
                boolean enable = entity.houseStatus != 4
                        && entity.isCheck == 1
                        && entity.isLock != 1;
                if (!enable) intent.putExtra("enable", false);
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initAdapter() {
        entities = new ArrayList<>();
        adapter = new MyHousesAdapter(true, entities, this);
        listview.setAdapter(adapter);
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    public void loadDataToView(Object result) {

    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent(this, BaseOwnerFragmentActivity.class);
        intent.putExtra(KeyConstant.BEAN_CODE, 9);
        // The Intent is copied with its copy constructor before it is started.
        startActivity(new Intent(intent));
    }

    /**
     * 下拉
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isLoadMore = false;
        // A refresh always starts again from page 1 and clears the load-more state.
        curPage = 1;
        load(1);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        // The page is raised before the request, so load gets the page that is wanted next.
        curPage++;
        load(curPage);
    }
}
