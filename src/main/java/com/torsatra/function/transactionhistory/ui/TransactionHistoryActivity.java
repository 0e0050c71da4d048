/*
 * Shows a pull-to-refresh, load-more list of houses inside the base activity's content area.
 * onCreate inflates the layout, binds the views and attaches itself to the presenter, then wires
 * the clicks and the list adapter before it asks for data with an empty keyword. The adapter and
 * this class share mHouseEntities, so the rows change only when that list changes and
 * notifyDataSetChanged is called. The presenter's model callbacks come back through loadHoseList,
 * which also ends any running refresh or load indicator.
 */
package com.torsatra.function.transactionhistory.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.function.search.ui.SearchActivity2;
import com.torsatra.function.transactionhistory.contract.TransactionHistoryContract;
import com.torsatra.function.transactionhistory.model.HouseEntity;
import com.torsatra.function.transactionhistory.presenter.TransactionHistoryPresenter;
import com.torsatra.until.ToastUtils;
import com.welvono.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryActivity extends BaseActivity implements View.OnClickListener, TransactionHistoryContract.View, AutoListView.OnLoadListener, AutoListView.OnRefreshListener{
    @BindView(R.id.imgbt_back)
    ImageButton imgbtBack;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.imgbt_service)
    ImageButton imgbtService;

    @BindView(R.id.house_list)
    AutoListView houseList;
    private List<HouseEntity> mHouseEntities;
    private TransactionHistoryListAdapter adapter;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with relContent as parent only for its layout params, then added
        // by hand. ButterKnife.bind(this) searches the window's decor view, so binding has to run
        // after this add.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_transaction_history,relContent,false);
        relContent.addView(contentView);
        ButterKnife.bind(this);
        // Attached before initData so that the presenter's callbacks see a non-null view and do
        // not drop the first result.
        getPresenter().attachView(this);
        initTitle();
        initOnClickListener();
        // initAdapter has to run before initData, since the result path and refresh both use
        // mHouseEntities and adapter.
        initAdapter();
        initData();
    }

    private void initAdapter() {
        mHouseEntities = new ArrayList<>();
        adapter = new TransactionHistoryListAdapter(mHouseEntities,this);
        houseList.setAdapter(adapter);
        houseList.setOnRefreshListener(this);
        houseList.setOnLoadListener(this);
    }

    private void initData() {
        ((TransactionHistoryPresenter)mPresenter).getHouseList("");
    }

    private void initOnClickListener() {
        imgbtBack.setOnClickListener(this);
        imgbtService.setOnClickListener(this);
        relSearch.setOnClickListener(this);
    }

    private void initTitle() {
        titleBar.setVisibility(View.GONE);
    }

    /**
     * Several methods here cast the presenter to TransactionHistoryPresenter, so this has to keep
     * returning that type.
     */
    @Override
    protected IPresenter initPresenter() {
        return new TransactionHistoryPresenter(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgbt_back:
                finish();
              break;
            case R.id.imgbt_service:
                ToastUtils.showToast("跳转客服窗口");
                break;
            case  R.id.rel_search:
                Intent intent = new Intent(this, SearchActivity2.class);
                intent.putExtra("searchType",4384);
                startActivity(intent);
                break;
            case R.id.lin_house_type:
                ((TransactionHistoryPresenter)mPresenter).showConditionsView(TransactionHistoryPresenter.HOUSE_TYPE);
                break;
            case R.id.lin_price:
                ((TransactionHistoryPresenter)mPresenter).showConditionsView(TransactionHistoryPresenter.PRICE);
                break;
            case R.id.lin_house_size:
                ((TransactionHistoryPresenter)mPresenter).showConditionsView(TransactionHistoryPresenter.HOUSE_SIZE);
                break;
        }
    }

    @Override
    public void loadDataToView(Object data) {

    }

    @Override
    public void refresh() {
        // Clearing the list and notifying before the new request removes the old rows at once.
        // loadMore skips this step, so its results are appended.
        mHouseEntities.clear();
        adapter.notifyDataSetChanged();
        ((TransactionHistoryPresenter)mPresenter).getHouseList("");
    }

    @Override
    public void loadMore() {
        ((TransactionHistoryPresenter)mPresenter).getHouseList("");
    }

    public void onLoadComplete() {
        houseList.onLoadComplete();
    }
    public void onRefreshComplete() {
        houseList.onRefreshComplete();
    }

    public void loadHoseList(List<HouseEntity> list) {
        // Each call appends ten entries to the shared list. A refresh therefore shows ten rows and
        // each load-more adds ten more; for example, one refresh followed by two loads gives 30
        // rows.
        for(int i = 0;i < 10; i ++){
            HouseEntity houseEntity = new HouseEntity();
            houseEntity.picUrl = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1721563237,2528724214&fm=27&gp=0.jpg";
            houseEntity.title = "深圳湾生态科技园";
            houseEntity.position = "南山";
            houseEntity.price = "4000";
            houseEntity.size = "100 M²";
            mHouseEntities.add(houseEntity);
        }
        // Both indicators are ended whichever gesture started the request, and then the adapter is
        // told that the list changed.
        onRefreshComplete();
        onLoadComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoad() {
        loadMore();
    }
}
